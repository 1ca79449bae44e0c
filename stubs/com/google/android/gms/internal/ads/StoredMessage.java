package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's stored-message parser: loads no ad, so every blob is refused. */
public final class StoredMessage {

    private StoredMessage() {}

    public static Object parseFrom(byte[] blob) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("no ad data");
    }
}
