package com.google.android.gms.ads;

/** Stands in for the ads SDK's banner size class; only the banner size is used. */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
