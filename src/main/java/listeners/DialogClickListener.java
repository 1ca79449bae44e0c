package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.ChannelPickerActivity;

/** The schedule dialog's buttons: 2 stores the picked channel's recording at the time shown, 3 closes. */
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
            activity.appStorage.addRecord(activity.extraA, activity.pendingValue, "", "", "", activity.summaryText.getText().toString());
        }
        dialog.dismiss();
    }
}
