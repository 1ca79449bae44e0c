package com.google.android.gms.internal.ads;

import adclient.Status;

/** Stands in for an ads SDK error carrying a code and a status. */
public class StatusException extends Exception {

    public final int code;
    public final Status status;

    public StatusException(int code, Status status) {
        this.code = code;
        this.status = status;
    }
}
