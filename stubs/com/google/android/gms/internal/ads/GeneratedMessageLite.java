package com.google.android.gms.internal.ads;

/**
 * Stands in for the shrunk protobuf-lite message base: the default-instance registration, and the
 * dynamic method.
 */
public abstract class GeneratedMessageLite {

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);
}
