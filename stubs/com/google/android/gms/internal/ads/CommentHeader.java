package com.google.android.gms.internal.ads;

/** Stands in for the player's Vorbis comment header: vendor and comments. */
public final class CommentHeader {

    public final String vendor;
    public final String[] comments;

    public CommentHeader(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
