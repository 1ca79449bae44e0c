package com.google.android.gms.internal.ads;

/** One saved ten-column row, field by field in column order. */
public final class MultiScreenRow {
    public Object column0, column1, url1, url2, url3, url4, title1, title2, title3, title4;
}
