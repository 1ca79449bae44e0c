package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stands in for the player's log calls inside the ads SDK. */
public final class PlayerLog {

    private PlayerLog() {}

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
