/*
 * Two window settings with many entry points: one turns off the window's fitting to the system
 * windows so content can draw beneath the bars, the other sets the controller so hidden bars
 * return briefly on a swipe. Each other method forwards to one of these two, so a change to either
 * setting reaches every caller.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/** Immersive full-screen: content under the system bars, and bars that come back on a swipe. */
public final class InsetsHelper {

    private InsetsHelper() {}

    public static void disableFitsSystemWindows(Window window) {
        // With false, the app's content is laid out behind the status and navigation bars instead
        // of being inset by them.
        window.setDecorFitsSystemWindows(false);
    }

    /**
     * Same effect as disableFitsSystemWindows; configureWindow below is another name for it.
     */
    public static void prepareWindow(Window window) {
        disableFitsSystemWindows(window);
    }

    public static void configureWindow(Window window) {
        disableFitsSystemWindows(window);
    }

    public static void configureInsets(WindowInsetsController controller) {
        // Sets only how the bars come back; nothing in this class hides them.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * This and every method below it only call configureInsets, so they all set the same swipe
     * behavior.
     */
    public static void finishInsets(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void configureInsetsController(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void applyBarsBehavior(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void applyBehavior(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void applyInsetsController(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void configureController(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void applyInsets(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void setBarsBehavior(WindowInsetsController controller) {
        configureInsets(controller);
    }

    public static void prepareInsetsController(WindowInsetsController controller) {
        configureInsets(controller);
    }
}
