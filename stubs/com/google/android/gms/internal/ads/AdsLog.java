package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stands in for the ads SDK's log calls. */
public final class AdsLog {

    private AdsLog() {}

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void e(String message) {
        Log.e("Ads", String.valueOf(message));
    }
}
