package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/** Stands in for the player's parsable byte array: a reader with a position over bytes. */
public class Ww {

    public byte[] a;
    private int position;
    private final int limit;

    public Ww(byte[] data) {
        this.a = data;
        this.limit = data.length;
    }

    public Ww(int size) {
        this(new byte[size]);
    }

    public String a(int length, Charset charset) {
        String value = new String(a, position, length, charset);
        position += length;
        return value;
    }

    /** Little-endian unsigned int. */
    public long B() {
        long value = (a[position] & 0xFFL) | (a[position + 1] & 0xFFL) << 8 | (a[position + 2] & 0xFFL) << 16 | (a[position + 3] & 0xFFL) << 24;
        position += 4;
        return value;
    }

    public int v() {
        return a[position++] & 0xFF;
    }

    /** Big-endian int. */
    public int q() {
        int value = (a[position] & 0xFF) << 24 | (a[position + 1] & 0xFF) << 16 | (a[position + 2] & 0xFF) << 8 | (a[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void i(int newPosition) {
        position = newPosition;
    }

    public int n() {
        return limit - position;
    }
}
