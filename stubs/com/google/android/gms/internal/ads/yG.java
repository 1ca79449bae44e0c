package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/** Stands in for the shrunk protobuf-lite message base: default instances by type, and the dynamic method. */
public abstract class yG {

    private static final Map<Class<?>, yG> DEFAULTS = new ConcurrentHashMap<>();

    public static void o(Class<?> type, yG defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static yG defaultFor(Class<?> type) {
        return DEFAULTS.get(type);
    }

    public abstract Object s(int method, yG arg);
}
