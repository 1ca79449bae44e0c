package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stands in for the player's log calls inside the ads SDK. */
public final class Wu {

    private Wu() {}

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
