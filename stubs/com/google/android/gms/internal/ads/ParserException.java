package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stands in for the player's parser error: malformed input or an unsupported feature. */
public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    public static ParserException createForUnsupportedContainerFeature(String message) {
        return new ParserException(message, null);
    }
}
