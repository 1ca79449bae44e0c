package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's response info attached to an error. */
public class Pi {

    public final String id;
    public final String extra;
    public final Gq response;
    public final String adapter;
    public final String source;

    public Pi(String id, String extra, Gq response, String adapter, String source) {
        this.id = id;
        this.extra = extra;
        this.response = response;
        this.adapter = adapter;
        this.source = source;
    }
}
