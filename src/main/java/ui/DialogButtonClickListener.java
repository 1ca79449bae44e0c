/*
 * Handles the recording dialog's buttons. Each click first closes the dialog. Code 0 opens the
 * player screen with the recording's title and path as extras. Any other code treats first as a
 * type: a type equal to one decoded string deletes the recording named by second, and any other
 * type opens a rename dialog. Delete and rename both reload the list with the screen's default
 * filter.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.RadioPlayerActivity;
import com.telnoro.xciptv.RecordsActivity;

import stringkit.StringDecoder;

/**
 * The recording dialog's buttons. 0 (title, path): plays the file in the player screen. 1 (type,
 * title): deletes the recording when its type is the one whose button is relabelled, otherwise
 * asks for a new name and renames it.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    private final RecordsActivity activity;
    private final String first;
    private final String second;
    private final AlertDialog dialog;
    private final int code;

    public DialogButtonClickListener(RecordsActivity activity, String first, String second, AlertDialog dialog, int code) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before branching means the dialog closes whichever action follows.
        dialog.dismiss();
        if (code == 0) {
            Intent intent = new Intent(activity, RadioPlayerActivity.class);
            // second goes under the first decoded key and first under the second one. The third
            // extra is an empty string.
            intent.putExtra(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959"), second);
            intent.putExtra(StringDecoder.decode("ScKit-b1cdfcb23b88d4528b7bb1b5b28bd742", "ScKit-e40e8f9740ff7959"), first);
            intent.putExtra(StringDecoder.decode("ScKit-a250ffebce7796d720e997557b0add04", "ScKit-e40e8f9740ff7959"), "");
            activity.startActivity(intent);
        } else if (first.equals(StringDecoder.decode("ScKit-c4644538e99b065e6e6183d88505f39a", "ScKit-dd4a06e6ecc83304"))) {
            activity.recordsDb.delete(second);
            // Reloading with defaultFilter redraws the list without the deleted entry.
            activity.loadRecords(activity.defaultFilter);
        } else {
            EditText name = new EditText(activity);
            // The field starts with the current name. The new text is read only when OK is
            // pressed, and cancel has no listener, so it only closes the dialog.
            name.setText(second);
            new AlertDialog.Builder(activity).setTitle(R.string.rename_record).setView(name)
                    .setPositiveButton(android.R.string.ok, (renameDialog, which) -> {
                        activity.recordsDb.rename(second, name.getText().toString());
                        activity.loadRecords(activity.defaultFilter);
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
