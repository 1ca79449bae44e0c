package com.bumptech.glide;

/** Stands in for the shrunk AndroidX Preconditions: the argument check the text compat calls use. */
public final class Preconditions {

    private Preconditions() {}

    public static int checkArgumentNonnegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
