/*
 * Handles side menu clicks by comparing the tapped row's title with fixed strings, since an
 * entry's position shifts with the entries shown. The position indexes activity.menuTitles, so
 * that array must hold the rows in the order the list shows them. The first matching title wins,
 * and a title that matches none does nothing.
 */
package home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.ChannelListActivity;
import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.MultiScreenActivityEXO;
import com.telnoro.xciptv.ORPlayerMainActivity;
import com.telnoro.xciptv.SettingsMenuActivity;

import stringkit.StringDecoder;

/**
 * The side menu (0): each entry is told by its title, since the entries shown vary. Home closes
 * the menu over the content, live TV, films, series and search open the channel list on that
 * kind, settings, multi-screen and profiles open their screens, exit asks to leave.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final ORPlayerMainActivity activity;
    private final int code;

    public MenuItemClickListener(ORPlayerMainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the list, so menuTitles must have at least as many entries as the
        // adapter has rows.
        String title = activity.menuTitles[position];
        if (title.equals(StringDecoder.decode("ScKit-e515e3183385e56fe5acab40d2ef0022", "ScKit-27abbe9ebd31b154"))) {
            // Home stays on this screen and only closes the menu over the content.
            activity.collapseMenu();
        } else if (title.equals(StringDecoder.decode("ScKit-e0e86f7ec88796351d0445c23e7fe3fb", "ScKit-7abbbf0b1b17ff8c"))) {
            activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-238aebdecfc3ed77b9fcd033acd02153", "ScKit-6accc6cf0181b898"))) {
            // The profiles entry starts the login screen.
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (title.equals(StringDecoder.decode("ScKit-b734b5f4ad14c43cb6e7d9d7ca9cf0da", "ScKit-d54b18f8e4fb26f2"))) {
            // A null kind lists every live channel, as the live tile does.
            activity.startActivity(ChannelListActivity.listOf(activity, null));
        } else if (title.equals(StringDecoder.decode("ScKit-733a19214178685645af4c582751fa7c", "ScKit-2032fd52b917d898"))) {
            activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.FILMS));
        } else if (title.equals(StringDecoder.decode("ScKit-4ed992f20f6ce98b7390aee0ee315aca", "ScKit-d54b18f8e4fb26f2"))) {
            activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.SERIES));
        } else if (title.equals(StringDecoder.decode("ScKit-87bd2366d2cf49b5522f2d8c83e7a7fb", "ScKit-8f2307e1bd43e2e8"))) {
            activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.SEARCH));
        } else if (title.equals(StringDecoder.decode("ScKit-cc512050ea63b3c8f988f385fde3393e", "ScKit-6accc6cf0181b898"))) {
            activity.startActivity(new Intent(activity, MultiScreenActivityEXO.class));
        } else if (title.equals(StringDecoder.decode("ScKit-d929e255fc44a1b7c737411dee72ee95", "ScKit-8f2307e1bd43e2e8"))) {
            // Exit does not finish here; showExitDialog asks first.
            activity.showExitDialog();
        }
    }
}
