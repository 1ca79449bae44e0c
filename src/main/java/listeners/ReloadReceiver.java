/*
 * When built with code 14, a broadcast makes the channel list check its permissions and load the
 * channels again; any other code ignores broadcasts.
 */
package listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.ChannelListActivity;

/** Local broadcasts for a screen: 14 (channel list) reloads its channels. */
public final class ReloadReceiver extends BroadcastReceiver {

    private final Activity activity;
    private final int code;

    public ReloadReceiver(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 14) {
            // The cast holds only if the activity given with code 14 is a ChannelListActivity.
            ChannelListActivity.checkPermissionsAndLoad((ChannelListActivity) activity);
        }
    }
}
