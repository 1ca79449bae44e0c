package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stands in for an ads SDK local store; loads no ad, so it holds nothing to reset. */
public final class Zx {

    private static Zx instance;

    public final Store store = new Store();

    private Zx() {}

    public static synchronized Zx getInstance(Context context) {
        if (instance == null) {
            instance = new Zx();
        }
        return instance;
    }

    public void h() {
    }

    public static final class Store {
        public void b(String key) {
        }
    }
}
