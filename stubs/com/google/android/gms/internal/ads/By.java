package com.google.android.gms.internal.ads;

/** Stands in for the shrunk single-character matcher. */
public final class By {

    public final char c;

    public By(char c) {
        this.c = c;
    }
}
