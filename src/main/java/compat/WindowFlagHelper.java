/*
 * Sets a window's layout parameters so its content may extend into the display cutout on the short
 * edges. Each public method makes the same single change through applyCutoutMode.
 */
package compat;

import android.view.WindowManager;

/** Lets a full-screen window draw into the display cutout area. */
public final class WindowFlagHelper {

    private WindowFlagHelper() {}

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        // The field exists from API 28. The params object is changed in place and nothing is
        // returned.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void applyFlags(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }

    public static void apply(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }

    public static void applyLayoutFlags(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }

    public static void updateAttributes(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }
}
