/*
 * Dispatches the VPN screen's buttons by code to connecting, opening the add-config form, leaving
 * the screen, or saving typed credentials; unknown codes do nothing.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.OpenVPNActivity;
import com.telnoro.xciptv.OpenVPNAddConfigActivity;

import model.ServerProfile;

/** The VPN screen's buttons: 0 connect, 1 edit (add a config), 2 logo (back), 3 save the credentials. */
public final class VpnButtonListener implements View.OnClickListener {

    private final OpenVPNActivity activity;
    private final int code;

    public VpnButtonListener(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                activity.importAndConnect();
                break;
            case 1:
                activity.startActivity(new Intent(activity, OpenVPNAddConfigActivity.class));
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                // Credentials go to the profile at activity.selected in profile_info, keyed by its
                // profileId, and only when that list has entries; the profile list is refreshed in
                // both cases.
                if (!activity.profile_info.isEmpty()) {
                    ServerProfile row = activity.profile_info.get(activity.selected);
                    activity.dbHelper.updateCredentials(row.profileId, activity.editText_profile.getText().toString(),
                            activity.editText_username.getText().toString(), activity.editText_password.getText().toString());
                }
                activity.refreshProfileList();
                break;
            default:
                break;
        }
    }
}
