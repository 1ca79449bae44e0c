package handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnoro.xciptv.MultiScreenActivityEXO;

import java.util.ArrayList;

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
        return a.adapterA.categories();
    }

    @Override
    protected void onPostExecute(ArrayList<String> categories) {
        a.progressBar.setVisibility(View.GONE);
        a.itemsA = categories;
        a.channelList.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, categories));
        a.channelList.setOnItemClickListener((parent, view, position, id) -> showChannels(categories.get(position)));
        a.channelList.requestFocus();
    }

    private void showChannels(String category) {
        ArrayList<String[]> channels = a.adapterB.channels(category);
        a.itemsB = channels;
        ArrayList<String> names = new ArrayList<>();
        for (String[] channel : channels) {
            names.add(channel[0]);
        }
        a.channelDetailList.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, names));
        a.channelDetailList.setOnItemClickListener((parent, view, position, id) -> {
            String[] channel = channels.get(position);
            int pane = a.offset5;
            new TextView[]{a.titleText1, a.titleText2, a.titleText3, a.titleText4}[pane].setText(channel[0]);
            a.channelListFrame.setVisibility(View.GONE);
            a.hideMenus();
            a.playInPane(pane, channel[1]);
        });
    }
}
