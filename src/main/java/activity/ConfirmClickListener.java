package activity;

import android.app.AlertDialog;
import android.view.View;

import data.AppDatabaseHelper;

/**
 * Yes of the confirm dialog: closes it. The action on the named entry needs the content tables,
 * which the update screens define; it is not run.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public ConfirmClickListener(AlertDialog dialog, String action, AppDatabaseHelper database, String name) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
