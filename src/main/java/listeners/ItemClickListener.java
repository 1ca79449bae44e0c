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
 * closes the dialog and opens the settings.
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
    }
}
