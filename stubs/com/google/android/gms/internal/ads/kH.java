package com.google.android.gms.internal.ads;

/** Stands in for the shrunk protobuf-lite raw message info: the default instance, field info text and objects. */
public final class kH {

    public final yG defaultInstance;
    public final String info;
    public final Object[] objects;

    public kH(yG defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
