package ui;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.ProgramRemindersActivity;

import org.json.JSONArray;
import org.json.JSONException;

import settings.AppSettings;

import stringkit.StringDecoder;

/** The reminder dialog's delete button (3): removes the reminder from the store, closes the dialog and lists the rest. */
public final class DialogButtonListener implements View.OnClickListener {

    private final ProgramRemindersActivity activity;
    private final String id;
    private final AlertDialog dialog;

    public DialogButtonListener(ProgramRemindersActivity activity, String id, AlertDialog dialog, int code) {
        this.activity = activity;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String key = StringDecoder.decode("ScKit-001c0aad71e29107f3a27ee56292fcb5", "ScKit-db19790bcc82308d");
        JSONArray kept = new JSONArray();
        try {
            JSONArray stored = new JSONArray(AppSettings.getInstance().getString(key, "[]"));
            for (int i = 0; i < stored.length(); i++) {
                if (!id.equals(stored.getJSONObject(i).optString("id"))) {
                    kept.put(stored.get(i));
                }
            }
        } catch (JSONException e) {
            // A damaged store is replaced by the reminders read before the damage.
        }
        AppSettings.getInstance().putString(key, kept.toString());
        dialog.dismiss();
        activity.loadReminders();
    }
}
