package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stands in for the ads SDK's log calls. */
public final class ge {

    private ge() {}

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message) {
        Log.e("Ads", String.valueOf(message));
    }
}
