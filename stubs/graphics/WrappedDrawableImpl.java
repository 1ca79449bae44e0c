package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Stands in for AndroidX's API 14 drawable wrapper: draws the drawable it holds. */
public class WrappedDrawableImpl extends Drawable implements DrawableWrapperApi14 {

    public Drawable wrappedDrawable;

    public WrappedDrawableImpl(Drawable drawable) {
        this.wrappedDrawable = drawable;
    }

    /**
     * This wrapper forwards no bounds, unlike AndroidX.
     */
    @Override
    public void draw(Canvas canvas) {
        if (wrappedDrawable != null) {
            wrappedDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setColorFilter(filter);
        }
    }

    /**
     * Fixed TRANSLUCENT; AndroidX returns the wrapped drawable's opacity.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
