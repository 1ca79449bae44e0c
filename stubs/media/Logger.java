package media;

import android.util.Log;

/** Stands in for the player's log calls. */
public final class Logger {

    private Logger() {}

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
