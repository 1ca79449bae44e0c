package com.google.android.gms.internal.ads;

/** Stands in for the player's Vorbis comment metadata entry. */
public final class V0_2 {

    public final String key;
    public final String value;

    public V0_2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
