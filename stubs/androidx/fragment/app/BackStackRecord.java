package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stands in for the shrunk fragment library's transaction: replace puts the fragment into the
 * container, commitInternal(false) commits it. Uses the platform's fragments.
 */
public final class BackStackRecord {

    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
