/*
 * Handles a long press on a channel row: reads the row's URL under ChannelAdapter.URL and passes
 * it, with the channel database, to ChannelListActivity's confirm dialog, which asks about
 * deleting that channel.
 */
package channels;

import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.ChannelListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** A long press on a channel row (0) asks whether to delete that channel. */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final ChannelListActivity activity;
    private final ArrayList rows;

    public ItemLongClickListener(ChannelListActivity activity, ArrayList rows, int code) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String url = ((HashMap<String, String>) rows.get(position)).get(ChannelAdapter.URL);
        ChannelListActivity.showConfirmDialog(activity, activity.channelDatabase, url);
        // Returning true consumes the press, so no normal item click follows.
        return true;
    }
}
