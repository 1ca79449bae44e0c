package com.google.android.gms.internal.ads;

/** Stands in for the shrunk message builder; the first number selects the message type. */
public final class MessageBuilder {

    public final int type;
    public final int extra;

    public MessageBuilder(int type, int extra) {
        this.type = type;
        this.extra = extra;
    }
}
