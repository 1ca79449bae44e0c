package com.google.android.gms.internal.ads;

/** Stands in for an ads SDK error carrying a code and a message. */
public class CodedException extends Exception {

    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
