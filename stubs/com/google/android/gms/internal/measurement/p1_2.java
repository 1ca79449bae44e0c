package com.google.android.gms.internal.measurement;

/**
 * Stands in for a shrunk Google Play services helper. There are no Play services here, so f()
 * answers true: the caller keeps its stored device token and fetches none.
 */
public final class p1_2 {

    private p1_2() {}

    public static boolean f() {
        return true;
    }
}
