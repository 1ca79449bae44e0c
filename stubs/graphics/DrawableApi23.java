package graphics;

import android.graphics.drawable.Drawable;

/** Stands in for the shrunk AndroidX DrawableCompat API 23 layout-direction calls. */
public final class DrawableApi23 {

    private DrawableApi23() {}

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean setLayoutDirection(Drawable drawable, int direction) {
        return drawable.setLayoutDirection(direction);
    }
}
