package wakeful;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

/** Stands in for the AndroidX legacy wakeful receiver: the wake locks it holds, by id. */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {

    public static final SparseArray<PowerManager.WakeLock> sActiveWakeLocks = new SparseArray<>();
    public static int mNextId = 1;
}
