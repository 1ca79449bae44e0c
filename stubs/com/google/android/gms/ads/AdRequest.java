package com.google.android.gms.ads;

/** Stands in for the ads SDK's ad request. */
public final class AdRequest {

    public AdRequest(Builder builder) {}

    /** Stands in for the ads SDK's ad request builder. */
    public static final class Builder {

        public Builder(int unused) {}
    }
}
