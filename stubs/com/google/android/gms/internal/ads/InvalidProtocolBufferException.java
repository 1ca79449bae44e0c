package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's invalid stored-message error. */
public class InvalidProtocolBufferException extends Exception {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
