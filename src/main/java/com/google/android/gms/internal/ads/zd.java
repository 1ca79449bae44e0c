package com.google.android.gms.internal.ads;

/** One saved ten-column row, field by field in column order. */
public final class zd {
    public Object y, z, A, B, C, D, E, F, G, H;
}
