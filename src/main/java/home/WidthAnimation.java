/*
 * Each frame sets the view's layout width to a value between the starting and target widths and
 * asks for a new layout; the starting width is read once, when the animation is built.
 */
package home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Animates a view's width from its current width to the target. */
public final class WidthAnimation extends Animation {

    private final View view;
    private final int start;
    private final int target;

    public WidthAnimation(View view, int target) {
        this.view = view;
        // This is the width the layout params hold, not the measured width, so the animation
        // starts from whatever value the params carry at construction.
        this.start = view.getLayoutParams().width;
        this.target = target;
    }

    @Override
    protected void applyTransformation(float time, Transformation transformation) {
        // Time runs from 0 to 1, so from 100 to 300 at 0.5 gives 100 + 200 × 0.5 = 200; the cast
        // drops any fraction.
        view.getLayoutParams().width = (int) (start + (target - start) * time);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
