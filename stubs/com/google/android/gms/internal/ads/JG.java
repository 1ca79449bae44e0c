package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's invalid stored-message error. */
public class JG extends Exception {

    public JG(String message) {
        super(message);
    }
}
