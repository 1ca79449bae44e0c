/*
 * Loads the parental screen's channel, category and locked-item arrays from parentalLists in the
 * background. On the main thread it then copies each array's entries into the screen's name lists,
 * gives each ListView a simple one-line adapter and hides the progress bar.
 */
package ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telnoro.xciptv.ParentalControlActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Loads the channel, category and locked-item lists of the parental screen, then shows them. */
public final class DataLoadTask extends AsyncTask<Void, Void, Void> {

    private final ParentalControlActivity activity;

    /**
     * The second argument is accepted but not kept.
     */
    public DataLoadTask(ParentalControlActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        // Runs off the main thread, so the three arrays are only read in onPostExecute, after this
        // has returned.
        activity.channelsJson = activity.parentalLists.getArray("channels");
        activity.categoriesJson = activity.parentalLists.getArray("categories");
        activity.lockedJson = activity.parentalLists.getArray("locked");
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        show(activity.channelList, activity.channelsJson, activity.channels);
        show(activity.categoryList, activity.categoriesJson, activity.categories);
        show(activity.pinList, activity.lockedJson, activity.lockedItems);
        activity.progressBar.setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    private void show(ListView list, JSONArray items, List names) {
        for (int i = 0; i < items.length(); i++) {
            // optString(i) returns the entry as text, so a non-string entry such as the number 7
            // shows as "7".
            names.add(items.optString(i));
        }
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>(names)));
    }
}
