package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A drawable resource of the app. */
public final class DrawableLoader {

    private DrawableLoader() {}

    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
