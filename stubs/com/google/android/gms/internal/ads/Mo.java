package com.google.android.gms.internal.ads;

/** Stands in for an ads SDK error carrying a code and a message. */
public class Mo extends Exception {

    public final int y;

    public Mo(int y, String message) {
        super(message);
        this.y = y;
    }
}
