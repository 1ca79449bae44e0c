package actions;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.SettingsMenuActivity;

/** OK of the settings grid's message dialog (5): closes the dialog. */
public final class ActionClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public ActionClickListener(SettingsMenuActivity activity, String type, AlertDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
