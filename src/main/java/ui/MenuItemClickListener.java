package ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.OtherSettingsActivity;
import com.telnoro.xciptv.ParentalControlActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.SettingsMenuActivity;

import requests.ApiRequest;

import stringkit.StringDecoder;

/**
 * The settings grid (3). Entries are told by their titles, since the grid's layout varies: the
 * account entries open the login screen, the PIN entry the parental control, the other-settings
 * entry its list, and the update entry asks the panel for the app's latest version.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final SettingsMenuActivity activity;
    private final int code;

    public MenuItemClickListener(SettingsMenuActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = activity.menuTitles[position];
        if (title.equals(activity.getString(R.string.add_url)) || title.equals(activity.getString(R.string.change_profile))
                || title.equals(activity.getString(R.string.edit_provider_point))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (title.equals(activity.getString(R.string.change_password_point))) {
            activity.startActivity(new Intent(activity, ParentalControlActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-1701f98f294e0db6ac408349b0faea28", "ScKit-77748b3494816d27"))
                || title.equals(StringDecoder.decode("ScKit-e34bce675911d893787a9b4c92085bb5", "ScKit-3b94f909600f8213"))) {
            activity.startActivity(new Intent(activity, OtherSettingsActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-76c7ab223840d3c3842daa228b458d02", "ScKit-77748b3494816d27"))
                || title.equals(StringDecoder.decode("ScKit-1fe4214224c8fe2196fe44766cdda256", "ScKit-3b94f909600f8213"))) {
            activity.loadingDialog.show();
            new ApiRequest(activity, activity, StringDecoder.decode("ScKit-35aba016c92d761c6658c5ebbf819f42", "ScKit-7d48b86171385d43"), SettingsMenuActivity.papi());
        }
    }
}
