package graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;

/** Stands in for the shrunk AndroidX DrawableCompat child lookups. */
public final class DrawableInternals {

    private DrawableInternals() {}

    public static Drawable getWrappedDrawable(InsetDrawable drawable) {
        return drawable.getDrawable();
    }

    public static Drawable getChild(DrawableContainer.DrawableContainerState state, int index) {
        return state.getChild(index);
    }
}
