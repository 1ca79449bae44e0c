/*
 * Queries ChannelListActivity's database for one kind of content off the main thread and binds the
 * result, as row maps, to either the side list or the paged grid. The page, search text and
 * favourites flag are static and shared by all tasks. The channel list's buttons and search field
 * change them before starting a reload, and the fresh constructors reset them when the task is
 * built, not when it runs.
 */
package channels;

import android.os.AsyncTask;
import android.view.View;

import com.telnoro.xciptv.ChannelListActivity;

import formats.MessageFormat;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ItemClickListener;

import model.ChannelItem;

/**
 * Loads the category's channels (or the films, series or radio stations the list's kind names)
 * from the local database. The grid tasks show one page of them (or the empty panel when there
 * are none); the list tasks show them all in the side list. Every
 * constructor but the reload (an int) starts afresh: first page, no search, favourites only for
 * the favourites task.
 */
public class LoadTask extends AsyncTask<Void, Void, ArrayList<ChannelItem>> {

    public static final int PAGE_SIZE = 24;

    /**
     * Zero-based page index; it can be out of range between tasks and is clamped in onPostExecute.
     */
    public static int page;
    public static String search = "";
    public static boolean favourites;

    private final ChannelListActivity activity;
    private final boolean list;

    /**
     * Because the statics are reset here, just building a fresh task changes what any later reload
     * shows.
     */
    private LoadTask(ChannelListActivity activity, boolean list, boolean favouritesOnly) {
        this.activity = activity;
        this.list = list;
        page = 0;
        search = "";
        favourites = favouritesOnly;
    }

    public LoadTask(ChannelListActivity activity) {
        this(activity, false, false);
    }

    public LoadTask(ChannelListActivity activity, Object unused) {
        this(activity, false, false);
    }

    public LoadTask(ChannelListActivity activity, MessageFormat unused) {
        this(activity, false, false);
    }

    public LoadTask(ChannelListActivity activity, ProviderLoadTask unused) {
        this(activity, false, false);
    }

    public LoadTask(ChannelListActivity activity, FavouriteLoadTask unused) {
        this(activity, false, true);
    }

    public LoadTask(ChannelListActivity activity, ChannelLoadTask unused) {
        this(activity, true, false);
    }

    public LoadTask(ChannelListActivity activity, ReminderLoadTask unused) {
        this(activity, true, false);
    }

    public LoadTask(ChannelListActivity activity, EpgLoadTask unused) {
        this(activity, true, false);
    }

    /** Reloads the grid with the current page, search and favourites choice. */
    public LoadTask(ChannelListActivity activity, int code) {
        this.activity = activity;
        // A reload always fills the grid, never the side list.
        this.list = false;
    }

    @Override
    protected ArrayList<ChannelItem> doInBackground(Void... unused) {
        String kind = activity.getIntent().getStringExtra(ChannelListActivity.KIND);
        // Films read the items table, series the series table, and every other kind, radio
        // included, the channels table.
        String table = ChannelListActivity.FILMS.equals(kind) ? "items" : ChannelListActivity.SERIES.equals(kind) ? "series" : "channels";
        // Filters by the current category name and by the static search and favourites values as
        // they are when the task runs.
        return activity.channelDatabase.getChannels(table, activity.channelName, search, favourites, ChannelListActivity.RADIO.equals(kind));
    }

    @Override
    protected void onPostExecute(ArrayList<ChannelItem> channels) {
        // Each channel becomes a HashMap under the adapter's NAME, URL and LOGO keys, the shape
        // ChannelAdapter and ItemLongClickListener read.
        ArrayList rows = new ArrayList();
        for (ChannelItem channel : channels) {
            HashMap<String, String> row = new HashMap<>();
            row.put(ChannelAdapter.NAME, channel.name);
            row.put(ChannelAdapter.URL, channel.url);
            row.put(ChannelAdapter.LOGO, channel.logo);
            rows.add(row);
        }
        activity.loadingPanel.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.INVISIBLE);
        // List tasks put every channel in the side list and stop here; paging applies only to the
        // grid.
        if (list) {
            ChannelListActivity.channelListView.setAdapter(new ChannelAdapter(0, activity, rows));
            ChannelListActivity.channelListView.setOnItemClickListener(new ItemClickListener(2, activity, rows));
            return;
        }
        // The full list is kept on the activity, even though the grid shows only one page.
        activity.channelList = rows;
        activity.titleText.setText(activity.channelName);
        // With no channels the activity's populate step runs, and the code below still sets an
        // empty grid with the count 1/1.
        if (rows.isEmpty()) {
            ChannelListActivity.populateChannelList(activity);
        }
        // Ceiling division with at least one page: 25 channels give (25+23)/24 = 2 pages, 24 give
        // 1, and 0 give 1.
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        // Clamps page to 0..pages-1, which undoes a next press past the end or a previous press
        // before the start: page 2 with 2 pages becomes 1.
        page = Math.max(0, Math.min(page, pages - 1));
        // With 25 channels, page 1 is items 24 to 25, one channel; copying the subList detaches
        // the page from the full list.
        ArrayList shown = new ArrayList(rows.subList(page * PAGE_SIZE, Math.min(rows.size(), (page + 1) * PAGE_SIZE)));
        activity.countText.setText((page + 1) + "/" + pages);
        ChannelListActivity.channelGrid.setAdapter(new ChannelAdapter(0, activity, shown));
        // The click listener gets the same page list, so a clicked position indexes into the shown
        // page.
        ChannelListActivity.channelGrid.setOnItemClickListener(new ItemClickListener(2, activity, shown));
    }
}
