package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import channels.ChannelAdapter;

import com.telnoro.xciptv.RadioPlayerActivity;
import com.telnoro.xciptv.SettingsMenuActivity;

import data.AppDatabaseHelper;

import model.ChannelItem;

import stringkit.StringDecoder;

/**
 * Clicks with a target: 2, a channel row of the list given, opens that channel in the player;
 * 14, the reminder dialog's play button, closes the dialog and opens the selected reminder's
 * channel (found by name in the local database); 17, the guide's no-credentials dialog button,
 * closes the dialog and opens the settings; 15, a series' season button, lists that season's episodes.
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final int code;
    private final Activity activity;
    private final Object target;

    public ItemClickListener(int code, Object activity, Object target) {
        this.code = code;
        this.activity = (Activity) activity;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 2) {
            HashMap<String, String> row = (HashMap<String, String>) ((ArrayList) target).get(position);
            play(row.get(ChannelAdapter.URL), row.get(ChannelAdapter.NAME), row.get(ChannelAdapter.LOGO));
        }
    }

    private void play(String url, String name, String logo) {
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
            String name = listener.CountryItemClickListener.selected.get(ui.ReminderAdapter.CHANNEL);
            for (ChannelItem channel : new AppDatabaseHelper(activity).getChannels(null, name, false)) {
                if (channel.name.equals(name)) {
                    play(channel.url, channel.name, channel.logo);
                    return;
                }
            }
        }
        if (code == 17) {
            ((AlertDialog) target).dismiss();
            activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
        }
        if (code == 15) {
            showSeason((com.telnoro.xciptv.SeriesActivity) activity, ((View) target).getTag());
        }
    }

    /**
     * A season button lists its season's episodes. Its tag is the season's episode list, index or
     * id, as the series screen chose when it made the buttons.
     */
    private static void showSeason(com.telnoro.xciptv.SeriesActivity series, Object tag) {
        boolean byEpisodes = settings.AppSettings.instance().getString(StringDecoder.decode("ScKit-129d564e7818c5f4de0ed2b06c329dae", "ScKit-d671677ec78fef44"),
                StringDecoder.decode("ScKit-675a6904bc41bd2d7ebbdfd422b6f95d", "ScKit-d671677ec78fef44")).equals(StringDecoder.decode("ScKit-593433c9ff846d39f14aa87d40088977", "ScKit-d671677ec78fef44"));
        boolean byIndex = !byEpisodes && series.sortMode.equals(StringDecoder.decode("ScKit-f5935b27fc241eeb8891747e34dba454", "ScKit-d671677ec78fef44"));
        for (int i = 0; tag != null && i < series.seasonItems.size(); i++) {
            HashMap season = (HashMap) series.seasonItems.get(i);
            String id = (String) season.get(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"));
            String episodes = (String) season.get(StringDecoder.decode("ScKit-ead6ba162d234bfec66b54b6256af5c9", "ScKit-d671677ec78fef44"));
            if (tag.equals(byEpisodes ? episodes : byIndex ? String.valueOf(i) : id)) {
                try {
                    series.selectedSeasonId = id;
                    series.showEpisodes(new org.json.JSONArray(episodes));
                } catch (org.json.JSONException ignored) {
                }
                return;
            }
        }
    }
}
