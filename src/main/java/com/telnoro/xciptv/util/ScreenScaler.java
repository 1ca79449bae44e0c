package com.telnoro.xciptv.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen size in pixels and its scale against the 1920x1080 design. */
public class ScreenScaler {

    public final float width;
    public final float height;

    public ScreenScaler(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public float getScaleFactor() {
        return Math.min(width / 1920f, height / 1080f);
    }
}
