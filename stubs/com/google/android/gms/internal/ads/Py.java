package com.google.android.gms.internal.ads;

/** Stands in for a shrunk constant holder of the ads SDK. */
public final class Py {

    public static int a;

    private Py() {}
}
