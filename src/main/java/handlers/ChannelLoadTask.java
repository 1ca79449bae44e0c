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

    private final MultiScreenActivityEXO a;

    public ChannelLoadTask(MultiScreenActivityEXO activity) {
        this.a = activity;
    }

    @Override
    protected void onPreExecute() {
        a.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        return a.databaseHelper.getCategories();
    }

    @Override
    protected void onPostExecute(ArrayList<String> categories) {
        a.progressBar.setVisibility(View.GONE);
        a.categories = categories;
        a.channelList.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, categories));
        a.channelList.setOnItemClickListener((parent, view, position, id) -> showChannels(categories.get(position)));
        a.channelList.requestFocus();
    }

    private void showChannels(String category) {
        ArrayList<ChannelItem> channels = a.databaseHelper.getChannels(category, "", false);
        a.channels = channels;
        ArrayList<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) {
            names.add(channel.name);
        }
        a.channelDetailList.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, names));
        a.channelDetailList.setOnItemClickListener((parent, view, position, id) -> {
            ChannelItem channel = channels.get(position);
            int pane = a.selectedPane;
            new TextView[]{a.titleText1, a.titleText2, a.titleText3, a.titleText4}[pane].setText(channel.name);
            a.channelListFrame.setVisibility(View.GONE);
            a.hideMenus();
            a.playInPane(pane, channel.url);
        });
    }
}
