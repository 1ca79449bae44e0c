package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import channels.ChannelAdapter;

import com.telnoro.xciptv.CatchupActivity;
import com.telnoro.xciptv.ChannelListActivity;
import com.telnoro.xciptv.MovieInfoActivity;
import com.telnoro.xciptv.RadioPlayerActivity;
import com.telnoro.xciptv.SeriesActivity;
import com.telnoro.xciptv.SettingsMenuActivity;

import data.AppDatabaseHelper;

import listener.ReminderItemClickListener;

import model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONException;

import settings.AppSettings;

import stringkit.StringDecoder;

import ui.ReminderAdapter;

/**
 * Clicks with a target: 2, a row of the channel list's rows given, opens a film's or a series'
 * screen, or a channel's past hours when the list was opened for catch-up, and any other channel
 * in the player;
 * 14, the reminder dialog's play button, closes the dialog and opens the selected reminder's
 * channel (found by name in the local database); 17, the guide's no-credentials dialog button,
 * closes the dialog and opens the settings; 15, a series' season button, lists that season's episodes.
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final int code;
    private final Activity activity;
    private final Object target;

    public ItemClickListener(int code, Activity activity, Object target) {
        this.code = code;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 2) {
            HashMap<String, String> row = (HashMap<String, String>) ((ArrayList) target).get(position);
            String name = row.get(ChannelAdapter.NAME), url = row.get(ChannelAdapter.URL), logo = row.get(ChannelAdapter.LOGO);
            String kind = activity.getIntent().getStringExtra(ChannelListActivity.KIND);
            // Each screen reads the row's name, stream and logo under its own keys.
            if (ChannelListActivity.FILMS.equals(kind)) {
                activity.startActivity(new Intent(activity, MovieInfoActivity.class)
                        .putExtra(StringDecoder.decode("ScKit-16ca071d1cf24491323b5948c0d013fe", "ScKit-42fd60c12fd38512"), name)
                        .putExtra(StringDecoder.decode("ScKit-d748c06cc4983d6732185552565f6f4c", "ScKit-42fd60c12fd38512"), url)
                        .putExtra(StringDecoder.decode("ScKit-ca3db538d5aafd84626e08a6ac8c656a", "ScKit-6c5bbbb7d2cdc3cf"), logo));
            } else if (ChannelListActivity.SERIES.equals(kind)) {
                activity.startActivity(new Intent(activity, SeriesActivity.class)
                        .putExtra(StringDecoder.decode("ScKit-b12e750f6cb547a09a57a9acc665ebe4", "ScKit-a5a698ccfedf0ec0"), name)
                        .putExtra(StringDecoder.decode("ScKit-e8c4be42c454cbede8aa91688653b2eb", "ScKit-a5a698ccfedf0ec0"), url)
                        .putExtra(StringDecoder.decode("ScKit-127309e2019a08fafbde97fd1a1104e0", "ScKit-a5a698ccfedf0ec0"), logo));
            } else if (ChannelListActivity.CATCHUP.equals(kind)) {
                activity.startActivity(new Intent(activity, CatchupActivity.class)
                        .putExtra(StringDecoder.decode("ScKit-15f596a97e93fe23ece5e3d93b38cac1", "ScKit-2744b909a01d1abd"), name)
                        .putExtra(StringDecoder.decode("ScKit-cbbcb15aa701d946aa061ce85ff34b7e", "ScKit-2744b909a01d1abd"), url)
                        .putExtra(StringDecoder.decode("ScKit-0b1823e5566fd3ee7932cea76777e5fc", "ScKit-2744b909a01d1abd"), logo));
            } else {
                play(activity, url, name, logo);
            }
        }
    }

    static void play(Activity activity, String url, String name, String logo) {
        // The player reads the stream under its first key, the title under the second and the logo under the third.
        activity.startActivity(new Intent(activity, RadioPlayerActivity.class)
                .putExtra(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959"), url)
                .putExtra(StringDecoder.decode("ScKit-b1cdfcb23b88d4528b7bb1b5b28bd742", "ScKit-e40e8f9740ff7959"), name)
                .putExtra(StringDecoder.decode("ScKit-a250ffebce7796d720e997557b0add04", "ScKit-e40e8f9740ff7959"), logo));
    }

    @Override
    public void onClick(View view) {
        if (code == 14) {
            ((AlertDialog) target).dismiss();
            String name = ReminderItemClickListener.selected.get(ReminderAdapter.CHANNEL);
            for (ChannelItem channel : new AppDatabaseHelper(activity).getChannels(null, name, false)) {
                if (channel.name.equals(name)) {
                    play(activity, channel.url, channel.name, channel.logo);
                    return;
                }
            }
        }
        if (code == 17) {
            ((AlertDialog) target).dismiss();
            activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
        }
        if (code == 15) {
            showSeason((SeriesActivity) activity, ((View) target).getTag());
        }
    }

    /**
     * A season button lists its season's episodes. Its tag is the season's episode list, index or
     * id, as the series screen chose when it made the buttons.
     */
    private static void showSeason(SeriesActivity series, Object tag) {
        boolean byEpisodes = AppSettings.instance().getString(StringDecoder.decode("ScKit-129d564e7818c5f4de0ed2b06c329dae", "ScKit-d671677ec78fef44"),
                StringDecoder.decode("ScKit-675a6904bc41bd2d7ebbdfd422b6f95d", "ScKit-d671677ec78fef44")).equals(StringDecoder.decode("ScKit-593433c9ff846d39f14aa87d40088977", "ScKit-d671677ec78fef44"));
        boolean byIndex = !byEpisodes && series.sortMode.equals(StringDecoder.decode("ScKit-f5935b27fc241eeb8891747e34dba454", "ScKit-d671677ec78fef44"));
        for (int i = 0; tag != null && i < series.seasonItems.size(); i++) {
            HashMap season = (HashMap) series.seasonItems.get(i);
            String id = (String) season.get(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"));
            String episodes = (String) season.get(StringDecoder.decode("ScKit-ead6ba162d234bfec66b54b6256af5c9", "ScKit-d671677ec78fef44"));
            if (tag.equals(byEpisodes ? episodes : byIndex ? String.valueOf(i) : id)) {
                try {
                    series.selectedSeasonId = id;
                    series.showEpisodes(new JSONArray(episodes));
                } catch (JSONException ignored) {
                }
                return;
            }
        }
    }
}
