package lists;

import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.OpenVPNActivity;

import countries.CountryNames;
import model.ServerProfile;
import stringkit.StringDecoder;

/** List rows of a screen, told apart by code: 15 a VPN server chosen on the server screen. */
public final class ServerItemClickListener implements AdapterView.OnItemClickListener {

    private final Object target;
    private final int code;

    public ServerItemClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 15) {
            OpenVPNActivity activity = (OpenVPNActivity) target;
            ServerProfile row = activity.profile_info.get(position);
            activity.selected = position;
            // The same label the screen gives its selected server.
            activity.showServer(row.countryCode, CountryNames.nameFor(row.countryCode) + StringDecoder.decode("ScKit-2ba9cd0729a53744347f7babc356e7dc", "ScKit-6dd380c58691c9a1") + row.serverNumber + StringDecoder.decode("ScKit-9f033d8253baa0a0e83914b8d2ea6daa", "ScKit-6dd380c58691c9a1"));
            activity.deleteProfile(row.profileId);
        }
    }
}
