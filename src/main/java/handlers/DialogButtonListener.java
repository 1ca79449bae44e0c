package handlers;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** Multi-screen dialog buttons: 1 (exit dialog's confirm) closes the screen; 0 and 2 only close the dialog. */
public final class DialogButtonListener implements View.OnClickListener {

    private final MultiScreenActivityEXO activity;
    private final AlertDialog dialog;
    private final int mode;

    public DialogButtonListener(MultiScreenActivityEXO activity, AlertDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (mode == 1) {
            activity.finish();
        }
    }
}
