package com.google.android.gms.internal.ads;

import java.util.List;

/** Stands in for the player's metadata: a list of entries. */
public final class Metadata {

    public final List entries;

    public Metadata(List entries) {
        this.entries = entries;
    }
}
