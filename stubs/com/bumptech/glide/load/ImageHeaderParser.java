package com.bumptech.glide.load;

/** Stands in for the image loader's header parser types: the image types a header tells. */
public interface ImageHeaderParser {

    enum ImageType {
        GIF,
        JPEG,
        PNG_A,
        PNG,
        UNKNOWN
    }
}
