package com.google.android.gms.internal.ads;

/** Stands in for the shrunk single-character matcher. */
public final class CharMatcher {

    public final char match;

    public CharMatcher(char match) {
        this.match = match;
    }
}
