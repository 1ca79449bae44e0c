/*
 * Loads a font through Resources.getFont, which needs API 26 and throws for an id that is not
 * found.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

/** Loads a font resource. */
public final class FontHelper {

    private FontHelper() {}

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
