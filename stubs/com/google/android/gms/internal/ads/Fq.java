package com.google.android.gms.internal.ads;

import adclient.Status;

/** Stands in for an ads SDK error carrying a code and a status. */
public class Fq extends Exception {

    public final int y;
    public final Status z;

    public Fq(int y, Status z) {
        this.y = y;
        this.z = z;
    }
}
