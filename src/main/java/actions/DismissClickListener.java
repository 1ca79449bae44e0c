package actions;

import android.app.AlertDialog;
import android.view.View;

/** A dialog's No or Close button (5): closes the dialog. */
public final class DismissClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DismissClickListener(int code, Object activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
