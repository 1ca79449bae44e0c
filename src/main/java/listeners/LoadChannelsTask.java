/*
 * Reads the categories on a background thread, then on the UI thread sets both of the picker's
 * list adapters and registers itself as the item listener for both lists. The channel rows for a
 * category are read by showChannels on the calling thread, once at start and again on each
 * category tap. A channel tap copies that channel's name and url into the activity's fields before
 * opening the dialog whose buttons read them.
 */
package listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import channels.ChannelAdapter;

import com.telnoro.xciptv.ChannelPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.ChannelItem;

/**
 * Fills the picker's two lists from the local database: the categories, and the channels of the
 * category picked (the first at the start). Picking a channel opens the schedule dialog for it.
 */
public final class LoadChannelsTask extends AsyncTask<Void, Void, ArrayList<String>> implements AdapterView.OnItemClickListener {

    private final ChannelPickerActivity activity;

    public LoadChannelsTask(ChannelPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... unused) {
        // Only this database read runs off the UI thread.
        return activity.databaseHelper.getCategories();
    }

    @Override
    protected void onPostExecute(ArrayList<String> categories) {
        // Kept on the activity so that a category tap can map its position back to the category
        // name.
        activity.categories = categories;
        activity.categoryList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, categories));
        activity.categoryList.setOnItemClickListener(this);
        activity.channelList.setOnItemClickListener(this);
        activity.progressBar.setVisibility(View.GONE);
        // With no categories, the empty string is passed on as the category.
        showChannels(categories.isEmpty() ? "" : categories.get(0));
    }

    private void showChannels(String category) {
        // A fresh list replaces the previous one, so rows from the previously shown category are
        // not kept.
        activity.channels = new ArrayList();
        for (ChannelItem channel : activity.databaseHelper.getChannels(category, "", false)) {
            // Rows use ChannelAdapter's keys so that the adapter and the channel tap below read
            // the same fields.
            HashMap<String, String> row = new HashMap<>();
            row.put(ChannelAdapter.NAME, channel.name);
            row.put(ChannelAdapter.URL, channel.url);
            row.put(ChannelAdapter.LOGO, channel.logo);
            activity.channels.add(row);
        }
        activity.channelList.setAdapter(new ChannelAdapter(0, activity, activity.channels));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same listener serves both lists, so the list that was tapped is found by comparing
        // the parent view.
        if (parent == activity.categoryList) {
            showChannels((String) activity.categories.get(position));
        } else {
            HashMap<String, String> row = (HashMap<String, String>) activity.channels.get(position);
            // These must be set before showDialog, because DialogClickListener reads channelName
            // and channelUrl when the recording is saved.
            activity.channelName = row.get(ChannelAdapter.NAME);
            activity.channelUrl = row.get(ChannelAdapter.URL);
            ChannelPickerActivity.showDialog(activity);
        }
    }
}
