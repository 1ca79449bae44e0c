package com.bumptech.glide;

/** Stands in for the image loader's missing-component error. */
public class ComponentLookupException extends RuntimeException {

    public ComponentLookupException(String message) {
        super(message);
    }
}
