package androidx.fragment.app;

import android.app.FragmentManager;

/**
 * Stands in for the shrunk fragment library's fragment manager: it hands on to the platform's
 * FragmentManager of the activity.
 */
public final class I_2 {

    final FragmentManager manager;

    public I_2(FragmentManager manager) {
        this.manager = manager;
    }
}
