package graphics;

import android.graphics.drawable.Drawable;

/** Stands in for AndroidX's API 21 drawable wrapper. */
public class DrawableWrapperImpl extends WrappedDrawableImpl {

    public DrawableWrapperImpl(Drawable drawable) {
        super(drawable);
    }

    public static void initialize() {
    }
}
