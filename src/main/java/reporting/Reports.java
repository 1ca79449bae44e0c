package reporting;

import android.util.Log;

import tracking.ErrorTracker;

/** Sends an error report through the screen's tracker. */
public final class Reports {

    private Reports() {}

    public static void report(ErrorTracker tracker, String message, Object extra, Object context) {
        Log.e(tracker.source, message);
    }
}
