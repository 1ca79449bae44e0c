package itemlisteners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.CatchupActivity;
import com.telnoro.xciptv.CatchupPlayerActivity;

import java.util.HashMap;

import stringkit.StringDecoder;

/** List rows by code: 2, an hour of the catch-up list, plays that hour of the channel. */
public final class CatchupItemClickListener implements AdapterView.OnItemClickListener {

    private final Object host;
    private final int code;

    public CatchupItemClickListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 2) {
            CatchupActivity activity = (CatchupActivity) host;
            HashMap row = (HashMap) activity.timeRows.get(position);
            // The player reads the channel id, the id its address ends with, the minutes (each row
            // is one hour), the row's start and the title under these keys.
            activity.startActivity(new Intent(activity, CatchupPlayerActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-01b9d57c0cef7cf416a1a39f87af2762", "ScKit-53f07fefb3d0b56e"), activity.channelId)
                    .putExtra(StringDecoder.decode("ScKit-12535ac49eec40e797b2006cf534934a", "ScKit-53f07fefb3d0b56e"), activity.channelId)
                    .putExtra(StringDecoder.decode("ScKit-712c593e5dc4cc1d28c7eaab6416f1c9", "ScKit-53f07fefb3d0b56e"), "60")
                    .putExtra(StringDecoder.decode("ScKit-76540e88f212fec600dff9d4f876e497", "ScKit-09f08ac720f7297c"),
                            (String) row.get(StringDecoder.decode("ScKit-36657329023f85fe09914c8cd093ef68", "ScKit-42520dc9da9c51ad")))
                    .putExtra(StringDecoder.decode("ScKit-2ba81705ced1f1da71c1725e121227b8", "ScKit-09f08ac720f7297c"), activity.channelName));
        }
    }
}
