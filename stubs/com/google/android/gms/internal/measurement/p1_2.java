package com.google.android.gms.internal.measurement;

/** Stands in for a shrunk Play services measurement check; it reports false (no services). */
public final class p1_2 {

    private p1_2() {}

    public static boolean f() {
        return false;
    }
}
