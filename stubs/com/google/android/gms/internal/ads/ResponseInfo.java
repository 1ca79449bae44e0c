package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's response info attached to an error. */
public class ResponseInfo {

    public final String id;
    public final String extra;
    public final AdResponse response;
    public final String adapter;
    public final String source;

    public ResponseInfo(String id, String extra, AdResponse response, String adapter, String source) {
        this.id = id;
        this.extra = extra;
        this.response = response;
        this.adapter = adapter;
        this.source = source;
    }
}
