package com.bumptech.glide;

/** Stands in for the shrunk AndroidX Preconditions: the argument check the text compat calls use. */
public final class f_2 {

    private f_2() {}

    public static int d(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
