package com.google.android.gms.internal.ads;

/** Stands in for the shrunk protobuf-lite raw message info: the default instance, field info text and objects. */
public final class RawMessageInfo {

    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
