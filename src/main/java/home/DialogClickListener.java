package home;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.ORPlayerMainActivity;

/** Buttons of the home screen's dialogs: each closes its dialog; 1 (exit, yes) also leaves. */
public final class DialogClickListener implements View.OnClickListener {

    private final ORPlayerMainActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public DialogClickListener(ORPlayerMainActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (code == 1) {
            activity.finish();
        }
    }
}
