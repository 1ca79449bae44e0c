package com.google.android.gms.internal.ads;

/** Stands in for a shrunk protobuf-lite enum verifier: VERIFIER holds it. */
public final class HI {

    public static final Object VERIFIER = new Object();

    private HI() {}
}
