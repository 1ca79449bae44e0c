package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource in the context's theme. */
public final class DrawableHelper {

    private DrawableHelper() {}

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
