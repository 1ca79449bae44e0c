package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/** Stands in for the player's parsable byte array: a reader with a position over bytes. */
public class ParsableByteArray {

    public byte[] data;
    private int position;
    private final int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    /** Little-endian unsigned int. */
    public long readLittleEndianUnsignedInt() {
        long value = (data[position] & 0xFFL) | (data[position + 1] & 0xFFL) << 8 | (data[position + 2] & 0xFFL) << 16 | (data[position + 3] & 0xFFL) << 24;
        position += 4;
        return value;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Big-endian int. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    /**
     * Any value is accepted here, while ExoPlayer's setPosition throws IllegalArgumentException
     * outside 0 to limit.
     */
    public void setPosition(int newPosition) {
        position = newPosition;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
