/*
 * Deletes the channel with the url it was built with, using the database helper it was given, and
 * then refreshes the screen's list.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.ChannelListActivity;

import data.AppDatabaseHelper;

/** The delete-channel confirm dialog's Yes (1): deletes the channel, closes the dialog and lists the channels again. */
public final class ConfirmClickListener implements View.OnClickListener {

    private final ChannelListActivity activity;
    private final AlertDialog dialog;
    private final AppDatabaseHelper db;
    private final String url;

    public ConfirmClickListener(ChannelListActivity activity, AlertDialog dialog, AppDatabaseHelper db, String url, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.db = db;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The row is deleted before the list is rebuilt, so the list read afterwards no longer
        // contains it.
        db.deleteChannel(url);
        dialog.dismiss();
        // Reloads the whole list instead of removing a single row from the adapter.
        ChannelListActivity.populateChannelList(activity);
    }
}
