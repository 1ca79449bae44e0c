package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stands in for the player's parser error: malformed input or an unsupported feature. */
public class yd extends IOException {

    public yd(String message, Throwable cause) {
        super(message, cause);
    }

    public static yd a(String message, Throwable cause) {
        return new yd(message, cause);
    }

    public static yd b(String message) {
        return new yd(message, null);
    }
}
