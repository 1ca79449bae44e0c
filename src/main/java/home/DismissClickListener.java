package home;

import android.app.AlertDialog;
import android.view.View;

/** A dialog button that only closes its dialog. */
public final class DismissClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
