/*
 * Robolectric tests of UsersHistoryActivity: its list of saved accounts, the list's refresh on a
 * local broadcast, and which mode buttons the screen shows. Accounts are saved through
 * AccountDatabase with every field encrypted, and each row is read back through the list adapter
 * as plain text. The second test changes the static Config.appMode, which other tests in the same
 * process share, so it restores the old value in a finally block.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import data.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
public class UsersHistoryTest {

    private static View row(ListView list, int position) {
        // Asks the adapter for a fresh row with no recycled view, so the test can read rows
        // without laying out the ListView.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void storedAccountsAreListedAndAChangeNoticeRefreshesTheList() {
        Context app = RuntimeEnvironment.getApplication();
        AccountDatabase accounts = new AccountDatabase(app, 0);
        // Each field is stored encrypted, yet the rows below are expected to show the plain name
        // and address.
        accounts.save("xc", Encrypt.encrypt("anna"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://one"));

        UsersHistoryActivity screen = Robolectric.buildActivity(UsersHistoryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.historyList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("anna", rowText(list, 0, R.id.history_title));
        assertEquals("http://one", rowText(list, 0, R.id.history_subtitle));

        accounts.save("m3u", Encrypt.encrypt("ben"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://two"));
        // Sending this action asks the open screen to reload the list from the database.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ScKit-1fbc06e0ebd8d54716ba2b22045d8dd9ae66e033f2854be981942539b7b82430"));
        // Local broadcasts are delivered on the main looper, so it must run before the new count
        // can be seen.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getCount());
        // The newest account comes first: ben was saved second but sits at position 0.
        assertEquals("ben", rowText(list, 0, R.id.history_title));

        screen.firstbtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockModeShowsOnlyTheModesButtonAndOnlyWhenTheStoredValueIsTheLock() {
        String lock = "ScKit-f1e2cf13a6f8398bcccf00da795f7ec8";
        String before = Config.appMode;
        Config.appMode = lock;
        try {
            Context app = RuntimeEnvironment.getApplication();
            String key = "ScKit-05e093818e7492e417af6b72c678bef9c8328ad83192a073aeaaa985a3ff82ed";
            // commit writes at once, so the stored value is in place before the activity reads it
            // during setup.
            app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString(key, lock).commit();
            UsersHistoryActivity locked = Robolectric.buildActivity(UsersHistoryActivity.class).setup().get();
            assertEquals(View.VISIBLE, locked.firstbtn.getVisibility());
            assertEquals(View.GONE, locked.secondbtn.getVisibility());
            assertEquals(View.GONE, locked.fourthbtn.getVisibility());

            // Any stored value other than the lock hides the first button, as the next activity
            // shows.
            app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString(key, "other").commit();
            UsersHistoryActivity other = Robolectric.buildActivity(UsersHistoryActivity.class).setup().get();
            assertEquals(View.GONE, other.firstbtn.getVisibility());
        } finally {
            Config.appMode = before;
        }
    }
}
