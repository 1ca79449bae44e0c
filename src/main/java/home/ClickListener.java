/*
 * Routes a home tile click by the code fixed at construction. Kinds of content open the channel
 * list through ChannelListActivity.listOf, which takes the activity and a kind constant. Other
 * tiles start their own screen with a plain intent, and theme and exit act in place. Any code
 * without a case does nothing.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.ChannelListActivity;
import com.telnoro.xciptv.ProgramRemindersActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.RecordsActivity;
import com.telnoro.xciptv.ServiceStatusActivity;
import com.telnoro.xciptv.SettingsMenuActivity;
import com.telnoro.xciptv.SportActivity;
import com.telnoro.xciptv.UsersHistoryActivity;
import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import theme.ThemeState;

/** The menu tiles' clicks, chosen by code. Films, series, radio, favourites, search and catch-up open the channel list on that kind. */
public final class ClickListener implements View.OnClickListener {

    private final CategoriesActivity activity;
    private final int code;

    public ClickListener(CategoriesActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The case labels are not in numeric order; each code, not its position, ties a tile to
        // its action, so a new tile needs its own case.
        switch (code) {
            case 0: // update
                activity.openUpdateScreen();
                break;
            case 1: // catch-up: the live channels, a row opens its past hours
                // The kind constant passed to listOf is the only thing that sets what the opened
                // list shows.
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.CATCHUP));
                break;
            case 2: // search
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.SEARCH));
                break;
            case 5: // films
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.FILMS));
                break;
            case 13: // favourites
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.FAVOURITES));
                break;
            case 15: // radio
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.RADIO));
                break;
            case 16: // series
                activity.startActivity(ChannelListActivity.listOf(activity, ChannelListActivity.SERIES));
                break;
            case 3: // settings
                activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
                break;
            case 6: // account
                activity.startActivity(new Intent(activity, ServiceStatusActivity.class));
                break;
            case 7: // guide
                activity.startActivity(new Intent(activity, EPGActivityXMLTV.class));
                break;
            case 8: // recordings
                activity.startActivity(new Intent(activity, RecordsActivity.class));
                break;
            case 9: // reminders
                activity.startActivity(new Intent(activity, ProgramRemindersActivity.class));
                break;
            case 10: // theme
                // The toggle happens first, so isDark() reads the new state: dark gives
                // switchbutton_scale and light gives switchbutton_scale2.
                ThemeState.toggle();
                activity.themeButton.setBackgroundResource(ThemeState.isDark() ? R.drawable.switchbutton_scale : R.drawable.switchbutton_scale2);
                break;
            case 11: // logout: the saved users, to sign in with another
                activity.startActivity(new Intent(activity, UsersHistoryActivity.class));
                break;
            case 12: // exit
                // Exit goes through the activity's back handling instead of finishing directly, so
                // whatever that handling does also runs.
                activity.onBackPressed();
                break;
            case 14: // live: every live channel, as no category is given
                activity.startActivity(ChannelListActivity.listOf(activity, null));
                break;
            case 17: // sport
                activity.startActivity(new Intent(activity, SportActivity.class));
                break;
            default:
                // 4 help has no screen.
                break;
        }
    }
}
