package androidx.fragment.app;

/**
 * Stands in for the shrunk fragment library's fragment manager: it hands on to the platform's
 * FragmentManager of the activity.
 */
public final class FragmentManager {

    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
