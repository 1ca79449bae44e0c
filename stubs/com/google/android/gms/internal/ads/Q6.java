package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's stored-message parser: loads no ad, so every blob is refused. */
public final class Q6 {

    private Q6() {}

    public static Object E(byte[] blob) throws JG {
        throw new JG("no ad data");
    }
}
