package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stands in for the shrunk fragment library's transaction: j puts the fragment into the
 * container (replace), d(false) commits it. Uses the platform's fragments.
 */
public final class a_2 {

    private final FragmentTransaction transaction;

    public a_2(I_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void j(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
