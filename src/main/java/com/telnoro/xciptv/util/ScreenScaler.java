package com.telnoro.xciptv.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The display's size in pixels and the factor the screens scale their sizes by. */
public final class ScreenScaler {

    public final float width;
    public final float height;

    public ScreenScaler(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** Sizes are worked out from the display's own pixels, so they are used as they are. */
    public float scale() {
        return 1f;
    }
}
