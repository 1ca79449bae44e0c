package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's flag keys. */
public final class FlagKeys {

    public static final String j7 = "j7";
    public static final String m7 = "m7";
    public static final String q5 = "q5";
    public static final String z2 = "z2";
    public static final String A2 = "A2";

    private FlagKeys() {}
}
