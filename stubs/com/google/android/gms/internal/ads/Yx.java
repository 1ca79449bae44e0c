package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

/** Stands in for an ads SDK local store; loads no ad, so it holds nothing to reset. */
public final class Yx {

    private static Yx instance;

    private Yx() {}

    public static synchronized Yx getInstance(Context context) {
        if (instance == null) {
            instance = new Yx();
        }
        return instance;
    }

    public void g() throws IOException {
    }

    public void d(boolean value) {
    }
}
