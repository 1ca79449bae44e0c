package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

/** Stands in for the player's default extractor input over bytes: peek ahead, skip forward. */
public class DefaultExtractorInput implements ExtractorInput {

    private final byte[] data;
    private int position;
    private int peek;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    /** Peeks length bytes; at the end it returns false when allowEnd, or throws. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEnd) throws IOException {
        if (peek + length > data.length) {
            if (allowEnd && peek == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, peek, target, offset, length);
        peek += length;
        return true;
    }

    public void skipFully(int length) throws IOException {
        if (position + length > data.length) {
            throw new EOFException();
        }
        position += length;
        peek = position;
    }
}
