/*
 * Runs one backup or restore off the main thread. onPreExecute shows the spinner and step text,
 * doInBackground reads or writes the JSON file and returns null or a failure message, and
 * onPostExecute hides the spinner and shows either a done line or a message dialog. Only
 * string-valued preferences pass through the file.
 */
package backup;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.telnoro.xciptv.BackupActivity;
import com.telnoro.xciptv.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

/**
 * Backs the user's settings up to a file named by the device's short code, or restores them from
 * the file of a given code. Progress and success show on the screen; a failure in a dialog.
 */
public final class BackupTask extends AsyncTask<Void, Void, String> {

    private final BackupActivity activity;
    private final boolean restore;
    private final File file;

    public BackupTask(BackupActivity activity, boolean restore, String code) {
        this.activity = activity;
        this.restore = restore;
        // The file sits in the app's external files folder, so code AB12 names backup_AB12.json
        // there.
        this.file = new File(activity.getExternalFilesDir(null), "backup_" + code + ".json");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.stepLabel.setText(restore ? R.string.backup_restoring : R.string.backup_saving);
    }

    /** Null when done, else the reason it failed. */
    @Override
    protected String doInBackground(Void... nothing) {
        try {
            if (restore) {
                if (!file.exists()) {
                    return activity.getString(R.string.backup_not_found);
                }
                // The whole file is read as UTF-8 and parsed as one JSON object; malformed text
                // ends in the JSONException branch.
                JSONObject saved = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                SharedPreferences.Editor editor = activity.apiPreferences.edit();
                // Each saved key is written back as a string and overwrites the current value;
                // keys not in the file keep their values, since the editor is not cleared first.
                for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    editor.putString(key, saved.getString(key));
                }
                editor.commit();
            } else {
                JSONObject saved = new JSONObject();
                for (Map.Entry<String, ?> entry : activity.apiPreferences.getAll().entrySet()) {
                    // Only String values are saved, so int, boolean, long, float and string-set
                    // preferences are left out of the backup.
                    if (entry.getValue() instanceof String) {
                        saved.put(entry.getKey(), entry.getValue());
                    }
                }
                // Creates the folder when it is missing; if it still cannot be written,
                // Files.write throws IOException and the generic error is returned.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), saved.toString().getBytes(StandardCharsets.UTF_8));
                // Recorded only after the write succeeded.
                activity.lastExportedPath = file.getPath();
            }
            return null;
        } catch (IOException | JSONException e) {
            return activity.getString(R.string.error_occurred);
        }
    }

    @Override
    protected void onPostExecute(String failure) {
        activity.progressBar.setVisibility(View.GONE);
        if (failure != null) {
            activity.stepLabel.setText("");
            BackupActivity.showMessage(activity, failure);
        } else {
            // On success the done text is formatted with this device's short code.
            activity.stepLabel.setText(activity.getString(restore ? R.string.backup_restored : R.string.backup_saved, activity.shortDeviceID));
        }
    }
}
