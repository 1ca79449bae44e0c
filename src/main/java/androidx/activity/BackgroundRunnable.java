/*
 * Runs a background step chosen by the code given at construction; code 21 asks the categories
 * screen to check for its daily update, and other codes do nothing.
 */
package androidx.activity;

import com.telnoro.xciptv.CategoriesActivity;

/** The app's background runnables, chosen by code. */
public final class BackgroundRunnable implements Runnable {

    private final Object host;
    private final int code;

    public BackgroundRunnable(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            // The host must be a CategoriesActivity for this code, or the cast throws.
            case 21:
                ((CategoriesActivity) host).checkDailyUpdate();
                break;
            default:
                break;
        }
    }
}
