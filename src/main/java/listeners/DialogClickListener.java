/*
 * Adds a recording entry built from the channel picked in the picker and the time shown in the
 * summary, then starts the recording service; every button closes the dialog.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.ChannelPickerActivity;
import com.telnoro.xciptv.services.RecordingServices;
import com.telnoro.xciptv.util.ApiCompat;

import model.RecordItem;

/**
 * The schedule dialog's buttons: 2 stores the picked channel's recording at the time shown and
 * starts the recording service, 3 closes.
 */
public final class DialogClickListener implements View.OnClickListener {

    private final ChannelPickerActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public DialogClickListener(ChannelPickerActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 2) {
            RecordItem record = new RecordItem();
            // channelName and channelUrl are the values LoadChannelsTask stored on the activity
            // when a channel row was tapped.
            record.name = activity.channelName;
            record.url = activity.channelUrl;
            // The date is taken as the text the summary shows, not as parsed numbers.
            record.date = activity.summaryText.getText().toString();
            activity.appStorage.add(record);
            // The entry is added first, so the store already holds it when the service is started.
            ApiCompat.startForegroundService(activity, new Intent(activity, RecordingServices.class));
        }
        // Runs for every code, so 3, or any other code, only closes the dialog.
        dialog.dismiss();
    }
}
