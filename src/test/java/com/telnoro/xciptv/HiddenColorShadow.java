package com.telnoro.xciptv;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Dialog backgrounds are hidden strings that stay opaque in this build, so Color.parseColor would
 * refuse them; for tests only, such a value gives a grey and every other one parses as usual.
 */
@Implements(Color.class)
public class HiddenColorShadow extends ShadowColor {

    @Implementation
    protected static int parseColor(String value) {
        return value.startsWith("ScKit-") ? Color.DKGRAY : reflector(ColorReflector.class).parseColor(value);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String value);
    }
}
