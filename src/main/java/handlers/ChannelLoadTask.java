/*
 * Loads the live categories off the main thread and fills a two-level channel picker on the
 * multi-screen activity, whose fields it reads and writes directly. onPreExecute shows the
 * progress bar, doInBackground queries the database helper, and onPostExecute hides the bar, lists
 * the categories and wires their clicks. A category click reads that category's channels on the
 * main thread and lists them in the detail list. A channel click then titles the current pane,
 * hides the picker and the menus, and plays the channel in that pane.
 */
package handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnoro.xciptv.MultiScreenActivityEXO;

import java.util.ArrayList;

import model.ChannelItem;

/**
 * Fills the multi-screen channel picker: the live categories on the left; a chosen category
 * lists its channels on the right; a chosen channel plays in the current pane.
 */
public final class ChannelLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {

    private final MultiScreenActivityEXO activity;

    public ChannelLoadTask(MultiScreenActivityEXO activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        // This is the only step that runs on the background thread, so it reads the database and
        // touches no view.
        return activity.databaseHelper.getCategories();
    }

    @Override
    protected void onPostExecute(ArrayList<String> categories) {
        activity.progressBar.setVisibility(View.GONE);
        // The same list is kept on the activity and bound to the adapter, so row n on screen is
        // categories.get(n).
        activity.categories = categories;
        activity.channelList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, categories));
        activity.channelList.setOnItemClickListener((parent, view, position, id) -> showChannels(categories.get(position)));
        activity.channelList.requestFocus();
    }

    private void showChannels(String category) {
        // This runs on the main thread inside the click handler, so a large category blocks the
        // screen while it loads.
        ArrayList<ChannelItem> channels = activity.databaseHelper.getChannels(category, "", false);
        activity.channels = channels;
        ArrayList<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) {
            names.add(channel.name);
        }
        activity.channelDetailList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        activity.channelDetailList.setOnItemClickListener((parent, view, position, id) -> {
            ChannelItem channel = channels.get(position);
            int pane = activity.selectedPane;
            // selectedPane indexes the four title views, so pane 2 sets titleText3. A value
            // outside 0-3 throws ArrayIndexOutOfBoundsException before the picker is hidden.
            new TextView[]{activity.titleText1, activity.titleText2, activity.titleText3, activity.titleText4}[pane].setText(channel.name);
            activity.channelListFrame.setVisibility(View.GONE);
            activity.hideMenus();
            // pane is read once, at the top of the handler, so the title set above and the
            // playback started here use the same pane.
            activity.playInPane(pane, channel.url);
        });
    }
}
