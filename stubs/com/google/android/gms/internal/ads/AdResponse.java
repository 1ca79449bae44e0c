package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's response record the error info is built from. */
public class AdResponse {

    public String id;
    public String adapter;
    public String source;
}
