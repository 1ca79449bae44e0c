/*
 * Robolectric tests that follow the home menu's tiles and side-menu entries to the screens they
 * open. Each test inserts JSON rows through AppDatabaseHelper. `tile()` then fires
 * home.ClickListener with a code on a bare CategoriesActivity and launches the intent it started
 * as a ChannelListActivity. `choose()` clicks a row of the static channelGrid and returns the
 * intent that started. `player()` checks that the intent targets RadioPlayerActivity and reads its
 * stream extra. ChannelListActivity.channelGrid is static, so every helper reads the grid of the
 * most recently built list.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import data.AppDatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringkit.StringDecoder;

/** The menus' films, radio, favourites and search entries, followed to the screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class ContentEntriesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * All tests share this helper on the application context, and each test inserts its own rows.
     */
    private final AppDatabaseHelper db = new AppDatabaseHelper(context);

    /**
     * Builds the smallest row the inserts accept, with an empty logo and the All category. Tests
     * add flags such as radio or favourite with a further put.
     */
    static JSONObject row(String name, String url) throws Exception {
        return new JSONObject().put("name", name).put("url", url).put("logo", "").put("category", "All");
    }

    /** The channel list the tile opens, once its grid shows the given number of rows. */
    static ChannelListActivity tile(int code, int rows) throws Exception {
        // The menu is only built, never set up. The listener's intent is then taken from the
        // menu's shadow.
        CategoriesActivity menu = Robolectric.buildActivity(CategoriesActivity.class).get();
        new home.ClickListener(menu, code).onClick(null);
        // The list is launched with the menu's intent, so that intent's extras decide which rows
        // the grid lists.
        ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The wait ends only when the grid holds exactly the expected number of rows, so a partly
        // loaded grid is not used.
        AppRunner.waitFor(() -> ChannelListActivity.channelGrid.getAdapter() != null && ChannelListActivity.channelGrid.getAdapter().getCount() == rows);
        return list;
    }

    /** What a click on the grid's row opens. */
    static Intent choose(Activity list, int position) {
        // Clicks without a view, using the position as the row id.
        ChannelListActivity.channelGrid.performItemClick(null, position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    private static String player(Intent intent) {
        assertEquals(RadioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the url extra, which the tests compare with the stream url they stored.
        return intent.getStringExtra(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959"));
    }

    @Test
    public void filmsTileListsTheStoredFilmsAndAFilmsPlayPlaysItsStream() throws Exception {
        // One channel and two films are stored. The films tile, code 5, lists only the two films,
        // so row 1 is Film B.
        db.insertChannels(new JSONArray().put(row("News", "http://127.0.0.1:1/news")));
        db.insertItems(new JSONArray().put(row("Film A", "http://127.0.0.1:1/a.mp4")).put(row("Film B", "http://127.0.0.1:1/b.mp4")));
        Intent info = choose(tile(5, 2), 1);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Film B", info.getStringExtra(StringDecoder.decode("ScKit-16ca071d1cf24491323b5948c0d013fe", "ScKit-42fd60c12fd38512")));
        assertEquals("http://127.0.0.1:1/b.mp4", info.getStringExtra(StringDecoder.decode("ScKit-d748c06cc4983d6732185552565f6f4c", "ScKit-42fd60c12fd38512")));

        // The film screen is built from the list's intent. Its play button starts the player with
        // the same stream.
        MovieInfoActivity film = Robolectric.buildActivity(MovieInfoActivity.class, info).setup().get();
        film.playButton.performClick();
        Intent station = shadowOf(film).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/b.mp4", player(station));
        RadioPlayerActivity playing = Robolectric.buildActivity(RadioPlayerActivity.class, station).setup().get();
        // Pressing play on the player leaves its media player playing the film's uri.
        playing.playButton.performClick();
        assertTrue(playing.mediaPlayer.isPlaying());
        assertEquals("http://127.0.0.1:1/b.mp4", playing.mediaPlayer.getMedia().getUri().toString());
    }

    @Test
    public void radioTileListsTheStationsMarkedRadioAndARowPlaysIt() throws Exception {
        // Only the two rows flagged radio appear under code 15, so row 1 is Radio Two.
        db.insertChannels(new JSONArray().put(row("News", "http://127.0.0.1:1/news")).put(row("Radio One", "http://127.0.0.1:1/r1").put("radio", true))
                .put(row("Radio Two", "http://127.0.0.1:1/r2").put("radio", true)));
        assertEquals("http://127.0.0.1:1/r2", player(choose(tile(15, 2), 1)));
    }

    @Test
    public void favouritesTileShowsTheFavouriteChannelsAndSearchTileOpensTheSearchPanel() throws Exception {
        // Only News is a favourite, so the favourites tile, code 13, shows one row.
        db.insertChannels(new JSONArray().put(row("News", "http://127.0.0.1:1/news").put("favourite", true)).put(row("Sport", "http://127.0.0.1:1/sport")));
        assertEquals("http://127.0.0.1:1/news", player(choose(tile(13, 1), 0)));

        // Code 2 lists both channels and shows the search panel. Typing Spo and pressing search
        // narrows the grid to the one Sport row.
        ChannelListActivity search = tile(2, 2);
        assertEquals(View.VISIBLE, search.searchPanel.getVisibility());
        EditText field = search.findViewById(R.id.editSearch);
        field.setText("Spo");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> ChannelListActivity.channelGrid.getAdapter().getCount() == 1);
        assertEquals("http://127.0.0.1:1/sport", player(choose(search, 0)));
    }

    @Test
    public void homeSideMenusFilmsSeriesAndSearchEntriesOpenTheListOnTheirKind() throws Exception {
        // The activity is only built, and its menu titles are replaced by three entries. Positions
        // 0, 1 and 2 must then open the list with the films, series and search kinds in the KIND
        // extra.
        ORPlayerMainActivity screen = Robolectric.buildActivity(ORPlayerMainActivity.class).get();
        screen.menuTitles = new String[]{"ScKit-733a19214178685645af4c582751fa7c", "ScKit-4ed992f20f6ce98b7390aee0ee315aca", "ScKit-87bd2366d2cf49b5522f2d8c83e7a7fb"};
        home.MenuItemClickListener entries = new home.MenuItemClickListener(screen, 0);
        String[] kinds = {ChannelListActivity.FILMS, ChannelListActivity.SERIES, ChannelListActivity.SEARCH};
        for (int i = 0; i < kinds.length; i++) {
            entries.onItemClick(null, null, i, i);
            Intent list = shadowOf(screen).getNextStartedActivity();
            assertEquals(ChannelListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(kinds[i], list.getStringExtra(ChannelListActivity.KIND));
        }
    }
}
