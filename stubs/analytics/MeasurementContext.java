/*
 * Writes issues as warnings, activity as verbose, to Android's log.
 */
package analytics;

import android.util.Log;

/** Stands in for the measurement SDK's context: its two logs. */
public final class MeasurementContext {

    public final IssueLog issueLog = new IssueLog();
    public final ActivityLog activityLog = new ActivityLog();

    public static final class IssueLog {
        public void log(String message) {
            Log.w("Measurement", message);
        }
    }

    public static final class ActivityLog {
        public void log(String message) {
            Log.v("Measurement", message);
        }

        public void logValue(String value, String message) {
            Log.v("Measurement", message + " " + value);
        }
    }
}
