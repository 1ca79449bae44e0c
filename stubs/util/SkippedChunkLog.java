package util;

import android.util.Log;

/** Stands in for the player's log call for a skipped chunk. */
public final class SkippedChunkLog {

    private SkippedChunkLog() {}

    public static void log(String prefix, int type, String suffix) {
        Log.w("SkippedChunkLog", prefix + type + suffix);
    }
}
