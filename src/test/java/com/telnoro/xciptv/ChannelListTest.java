/*
 * Robolectric tests of the channel list screen, run on a database of 30 News channels (one a
 * favourite) and one Sport channel. They cover paging, search and the favourites filter in the
 * grid, and playing a channel. They also cover the full list when no category is given, the
 * empty-category view with its delete dialog buttons, and reloading by retry or by broadcast. The
 * screen exposes its grid and list as static fields, which the tests poll through
 * AppRunner.waitFor.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import actions.DismissClickListener;
import channels.ChannelAdapter;

import java.util.HashMap;

import listeners.ConfirmClickListener;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.AccountDatabase;
import data.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    /** The extra the channel list reads its category from. */
    static final String CATEGORY_EXTRA = "ScKit-873038efab48d8781c2d48808e123b11";

    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabaseHelper db;

    @Before
    public void storeAccountAndChannels() throws Exception {
        // The account the screen reads its settings from, as a sign-in stores it.
        new AccountDatabase(context, 0).save("ScKit-2c5d5a90eae6ae68c05b99ca51b48f68", "u", "p", "s");
        db = new AppDatabaseHelper(context);
        // Names are zero-padded, News 00 to News 29, so the search below matches exactly News 10
        // to News 19; only News 03 is a favourite.
        for (int i = 0; i < 30; i++) {
            store(db, String.format("News %02d", i), "http://tv/news" + i, "News", i == 3);
        }
        store(db, "Sport One", "http://tv/sport1", "Sport", false);
    }

    /** Stores a channel row as the content update writes it. */
    static void store(AppDatabaseHelper db, String name, String url, String category, boolean favourite) throws Exception {
        // The table is created if absent so rows can be written first; each row is one JSON object
        // in the data column.
        db.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS channels (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        JSONObject row = new JSONObject().put("name", name).put("url", url).put("logo", "").put("category", category);
        // Only favourite rows get the favourite field; the other rows leave it out.
        db.getWritableDatabase().execSQL("INSERT INTO channels (data) VALUES (?)", new Object[]{(favourite ? row.put("favourite", true) : row).toString()});
    }

    private ChannelListActivity open(String category) throws Exception {
        Intent intent = new Intent(context, ChannelListActivity.class).putExtra(CATEGORY_EXTRA, category);
        return Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
    }

    private static int gridCount() {
        // Returns -1 while no adapter is set, so a wait for any count keeps polling until the grid
        // is bound.
        return ChannelListActivity.channelGrid.getAdapter() == null ? -1 : ChannelListActivity.channelGrid.getAdapter().getCount();
    }

    @Test
    public void categoryPagesSearchFavouritesAndPlay() throws Exception {
        ChannelListActivity screen = open("News");
        // 30 News channels at 24 per grid page make two pages, shown as 1/2, while the list holds
        // all 30.
        AppRunner.waitFor(() -> gridCount() == 24 && ChannelListActivity.channelListView.getAdapter() != null);
        assertEquals(30, ChannelListActivity.channelListView.getAdapter().getCount());
        TextView pages = screen.findViewById(R.id.textPages);
        assertEquals("1/2", pages.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutWait).getVisibility());

        // Page two holds the remaining 6; going back restores the page of 24.
        screen.findViewById(R.id.buttonNext).performClick();
        AppRunner.waitFor(() -> gridCount() == 6);
        assertEquals("2/2", pages.getText().toString());
        screen.findViewById(R.id.buttonPrev).performClick();
        AppRunner.waitFor(() -> gridCount() == 24);

        screen.findViewById(R.id.buttonSearch).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSearch).getVisibility());
        EditText search = screen.findViewById(R.id.editSearch);
        // Searching for News 1 leaves the ten channels News 10 to News 19.
        search.setText("News 1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> gridCount() == 10);

        // The favourites button narrows the grid to the one favourite; pressing it again brings
        // back a full page of 24.
        screen.findViewById(R.id.buttonFavourite).performClick();
        AppRunner.waitFor(() -> gridCount() == 1);
        screen.findViewById(R.id.buttonFavourite).performClick();
        AppRunner.waitFor(() -> gridCount() == 24);

        GridView grid = ChannelListActivity.channelGrid;
        // Position 2 of the first page is News 02, and its URL and name reach the player screen as
        // two extras.
        grid.performItemClick(null, 2, 2);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.telnoro.xciptv.RadioPlayerActivity", player.getComponent().getClassName());
        assertEquals("http://tv/news2", player.getStringExtra("ScKit-0839bd100a05be269fe518faf6f0b604"));
        assertEquals("News 02", player.getStringExtra("ScKit-b1cdfcb23b88d4528b7bb1b5b28bd742"));
    }

    @Test
    public void noCategoryListsEveryChannel() throws Exception {
        // With no category extra, the list holds all 31 stored channels.
        open(null);
        AppRunner.waitFor(() -> ChannelListActivity.channelListView.getAdapter() != null);
        assertEquals(31, ChannelListActivity.channelListView.getAdapter().getCount());
    }

    @Test
    public void emptyCategoryShowsTheStoredChannelsAndTheDeleteConfirmButtonsWork() throws Exception {
        // Films has no channels, so the blank layout appears and the result list shows all 31
        // stored channels.
        ChannelListActivity screen = open("Films");
        View empty = screen.findViewById(R.id.layoutBlank);
        AppRunner.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        ListView result = screen.findViewById(R.id.listResult);
        assertEquals(31, result.getAdapter().getCount());

        // The dialog's background colour is a hidden string, which Color.parseColor cannot read.
        assertThrows(IllegalArgumentException.class, () -> result.getOnItemLongClickListener().onItemLongClick(result, null, 30, 30));
        // Row 30 is the last row; deleting its URL below leaves no Sport channel, so it is Sport
        // One.
        String url = ((HashMap<String, String>) result.getAdapter().getItem(30)).get(ChannelAdapter.URL);
        View view = LayoutInflater.from(screen).inflate(R.layout.layout_dialog_remote, null);
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).show();

        // No keeps the channel.
        new DismissClickListener(5, screen, dialog).onClick(view.findViewById(R.id.buttonNo));
        assertFalse(dialog.isShowing());
        assertEquals(31, db.getChannels().size());

        // Yes deletes the pressed row's channel and lists the rest.
        dialog.show();
        // Code 1 deletes the row's URL through the screen's channel database and refreshes the
        // result list to the 30 that remain.
        new ConfirmClickListener(screen, dialog, screen.channelDatabase, url, 1).onClick(view.findViewById(R.id.buttonYes));
        assertFalse(dialog.isShowing());
        assertEquals(30, db.getChannels().size());
        assertEquals(30, result.getAdapter().getCount());
        assertTrue(db.getChannels("Sport", "", false).isEmpty());

        // OK hides the blank layout.
        screen.findViewById(R.id.buttonOk).performClick();
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void retryAndTheRefreshBroadcastLoadTheCategoryAgain() throws Exception {
        ChannelListActivity screen = open("Films");
        View empty = screen.findViewById(R.id.layoutBlank);
        AppRunner.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // A Films channel is added after the blank view shows, and retry reloads the category and
        // finds it.
        store(db, "Film A", "http://tv/filma", "Films", false);
        screen.findViewById(R.id.buttonRetry).performClick();
        AppRunner.waitFor(() -> gridCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());

        store(db, "Film B", "http://tv/filmb", "Films", false);
        // A local broadcast with this action also reloads the category, which picks up the second
        // Films channel.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ScKit-9fdf768cdc1e3c580fc3a857938a1fb10f5a0a7cc7fdea05fd31860a55ea4fc1"));
        AppRunner.waitFor(() -> gridCount() == 2);
    }
}
