/* Stand-in for LibVLC's engine object: keeps its options and user agent, decodes nothing. */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    public final List<String> options;
    public String userAgent;
    private boolean released;

    public LibVLC(Context context, ArrayList<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void setUserAgent(String name, String http) {
        userAgent = http;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
