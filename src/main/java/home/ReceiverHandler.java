package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.CategoriesActivity;

/** The menu's receivers (0 the app's update notice, 1 the network change): both rebuild the menu. */
public final class ReceiverHandler extends BroadcastReceiver {

    private final CategoriesActivity activity;

    public ReceiverHandler(CategoriesActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshMenu();
    }
}
