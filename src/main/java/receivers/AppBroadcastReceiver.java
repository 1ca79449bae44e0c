package receivers;

import android.content.BroadcastReceiver;

/** The app's receivers registered at run time through ApiCompat. */
public abstract class AppBroadcastReceiver extends BroadcastReceiver {
}
