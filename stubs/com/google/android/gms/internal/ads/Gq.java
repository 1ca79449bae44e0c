package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's response record the error info is built from. */
public class Gq {

    public String e;
    public String d;
    public String c;
}
