package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.OtherSettingsActivity;
import com.telnoro.xciptv.ParentalControlActivity;
import com.telnoro.xciptv.PlayerSettingsActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.RecordsActivity;
import com.telnoro.xciptv.SettingsMenuActivity;

import org.json.JSONObject;

import requests.ApiRequest;

import settings.AppSettings;

import stringkit.StringDecoder;

/**
 * List item clicks. Code 2: a recording in RecordsActivity opens its action dialog. Code 3: the
 * settings grid; entries are told by their titles, since the grid's layout varies: the account
 * entries open the login screen, the player-settings entries the player settings, the PIN entry
 * the parental control, the other-settings entry its list, the update entry asks the panel
 * for the app's latest version, the refresh entry opens the content update, and the delete
 * entries remove the stored server address or the current account.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final Activity owner;
    private final int code;

    public MenuItemClickListener(Activity activity, int code) {
        this.owner = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 2) {
            RecordsActivity records = (RecordsActivity) owner;
            JSONObject record = records.recordsJson.optJSONObject(position);
            records.recordName = record.optString(RecordKeys.NAME);
            records.recordUrl = record.optString(RecordKeys.URL);
            records.recordPath = record.optString(RecordKeys.PATH);
            records.recordStatus = record.optString(RecordKeys.STATUS);
            records.recordDate = record.optString(RecordKeys.DATE);
            records.showConfirmDialog(records.recordName, records.recordPath, record.optString(RecordKeys.TYPE));
            return;
        }
        SettingsMenuActivity activity = (SettingsMenuActivity) owner;
        String title = activity.menuTitles[position];
        if (title.equals(activity.getString(R.string.add_url)) || title.equals(activity.getString(R.string.change_profile))
                || title.equals(activity.getString(R.string.edit_provider_point))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (title.equals(activity.getString(R.string.settings_dashboard)) || title.equals(activity.getString(R.string.playing_screen_type))) {
            // The player settings show their first panel for the dashboard, the second otherwise.
            String panel = title.equals(activity.getString(R.string.settings_dashboard))
                    ? StringDecoder.decode("ScKit-d1d33c7df524163baf1d92b1b91a4a51", "ScKit-e2b0591c6a19decb") : title;
            activity.startActivity(new Intent(activity, PlayerSettingsActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-3eef264fc3502fd9c179eb0a24637c92", "ScKit-e2b0591c6a19decb"), panel));
        } else if (title.equals(activity.getString(R.string.change_password_point))) {
            activity.startActivity(new Intent(activity, ParentalControlActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-1701f98f294e0db6ac408349b0faea28", "ScKit-77748b3494816d27"))
                || title.equals(StringDecoder.decode("ScKit-e34bce675911d893787a9b4c92085bb5", "ScKit-3b94f909600f8213"))) {
            activity.startActivity(new Intent(activity, OtherSettingsActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-76c7ab223840d3c3842daa228b458d02", "ScKit-77748b3494816d27"))
                || title.equals(StringDecoder.decode("ScKit-1fe4214224c8fe2196fe44766cdda256", "ScKit-3b94f909600f8213"))) {
            activity.loadingDialog.show();
            new ApiRequest(activity, activity, StringDecoder.decode("ScKit-35aba016c92d761c6658c5ebbf819f42", "ScKit-7d48b86171385d43"), SettingsMenuActivity.panelUrl());
        } else if (title.equals(activity.getString(R.string.refresh_data))) {
            CategoriesActivity.openUpdateScreen(activity, activity.prefs);
        } else if (title.equals(activity.getString(R.string.delete_url))) {
            // The server address that LoginActivity.saveServerUrl keeps in both places.
            activity.prefs.edit().remove(StringDecoder.decode("ScKit-1c93da06c813574fdc6aa04764a87f53", "ScKit-2ed17cb23f202161")).commit();
            AppSettings.getStore().put(StringDecoder.decode("ScKit-310a37af23db2f0ea9420241abf46ea1", "ScKit-2ed17cb23f202161"), null);
        } else if (title.equals(activity.getString(R.string.dlt_point))) {
            // The account of the mode this screen read its own account for.
            activity.accountDatabase.delete(AppSettings.getStore().get(StringDecoder.decode("ScKit-be2d833605c34dcc3fa7955f760d9ccb", "ScKit-7d48b86171385d43"), StringDecoder.decode("ScKit-86a1a70fa633f80b610e64c2165f6b37", "ScKit-7d48b86171385d43")));
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
