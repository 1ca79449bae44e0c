package com.google.android.gms.internal.ads;

/** Stands in for the shrunk protobuf-lite message base: the default-instance registration, and the dynamic method. */
public abstract class yG {

    public static void o(Class<?> type, yG defaultInstance) {
    }

    public abstract Object s(int method, yG arg);
}
