/* Stand-in for LibVLC's Media: the address and options to play. */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    public Boolean hwDecoder;

    public Media(LibVLC libVlc, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoder = enabled;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Empty here, unlike LibVLC, which frees the native media.
     */
    public void release() {
    }
}
