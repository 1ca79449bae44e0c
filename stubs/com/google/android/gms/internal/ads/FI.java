package com.google.android.gms.internal.ads;

/** Stands in for a shrunk protobuf-lite enum verifier: a holds it. */
public final class FI {

    public static final Object a = new Object();

    private FI() {}
}
