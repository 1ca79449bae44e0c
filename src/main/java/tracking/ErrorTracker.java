package tracking;

import android.content.Context;

/** Error reporter of one screen: reports are written to the log under the screen's name. */
public final class ErrorTracker {

    public final String source;

    public ErrorTracker(Context context) {
        this.source = context.getClass().getSimpleName();
    }
}
