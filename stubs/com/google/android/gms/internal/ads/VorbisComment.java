package com.google.android.gms.internal.ads;

/** Stands in for the player's Vorbis comment metadata entry. */
public final class VorbisComment {

    public final String key;
    public final String value;

    public VorbisComment(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
