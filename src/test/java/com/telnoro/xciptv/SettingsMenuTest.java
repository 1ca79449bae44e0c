/*
 * Robolectric tests for SettingsMenuActivity, whose grid entries depend on two stored flags and an
 * override value in AppSettings. open writes the flags and the language to the Config.BUNDLE_ID
 * preferences, builds the screen and keeps its controller. closeScreens then clears the override
 * and an address key, and destroys each screen that is still alive. The tests click grid entries
 * and check the next started activity, the stores an entry edits, the panel request made by the
 * update entry, the package-binding check and the close broadcast.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.PanelUrl;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;

import data.AccountDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    /**
     * The two flag values given to open. Their combination sets the entry count: both on gives 13,
     * first on and second off gives 14, and both off gives 15.
     */
    static final String FLAG_ON = "ScKit-ebf6b7220925b8833d166a50b7c13e2b";
    static final String FLAG_OFF = "ScKit-af97280d3341342bc72cef50fb657b1d";
    static final String OVERRIDE_KEY = "ScKit-bfa19961e1e5b231f0831ef6a4c2b604";

    /**
     * Controllers opened by the current test; closeScreens destroys the ones still alive.
     */
    private final List<ActivityController<SettingsMenuActivity>> opened = new ArrayList<>();

    /** The flags and language that login leaves stored. */
    ActivityController<SettingsMenuActivity> open(String first, String second) {
        // commit writes synchronously, so setup reads these values. The language is fixed to "en",
        // so the getString comparisons match the menu titles.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-debd6a182f5c7451cb8c2cae3dc87f39", first)
                .putString("ScKit-6d64c0931091fb915dd5bc6973aad16c6966d63b67df7b477d36d37b67d90b63", second)
                .putString("ScKit-f7cd5bf42f6b4a38c1f6e5490bfc2e1c", "en").commit();
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // grid and its listener exist when open returns.
        ActivityController<SettingsMenuActivity> screen = Robolectric.buildActivity(SettingsMenuActivity.class).setup();
        opened.add(screen);
        return screen;
    }

    @After
    public void closeScreens() {
        // Putting null clears both AppSettings values, so an override set by one test does not
        // change the menu in the next one.
        AppSettings.store().putString(OVERRIDE_KEY, null);
        AppSettings.store().putString("ScKit-25ed7824febb4705eb2ccc6e0866ad36", null);
        for (ActivityController<SettingsMenuActivity> screen : opened) {
            // Skips screens a test has already destroyed, as the broadcast test does, so none is
            // driven through pause, stop and destroy a second time.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    @Test
    public void gridEntriesFollowTheStoredFlagsAndTheOverride() {
        // With both flags on there are 13 entries, and the dashboard title is at index 1.
        SettingsMenuActivity both = open(FLAG_ON, FLAG_ON).get();
        assertEquals(13, ((GridView) both.findViewById(R.id.gridMenu)).getAdapter().getCount());
        assertEquals(both.getString(R.string.settings_dashboard), both.menuTitles[1]);

        // With the second flag off, there are 14 titles, and the tools entry (stlk_point with
        // settings_ic_tools) is at index 0.
        SettingsMenuActivity tools = open(FLAG_ON, FLAG_OFF).get();
        assertEquals(14, tools.menuTitles.length);
        assertEquals(tools.getString(R.string.stlk_point), tools.menuTitles[0]);
        assertEquals(R.drawable.settings_ic_tools, tools.menuIcons[0]);

        assertEquals(15, open(FLAG_OFF, FLAG_OFF).get().menuTitles.length);

        // With the override value set, both flags on still give 13 entries, but the series entry
        // is left out.
        AppSettings.store().putString(OVERRIDE_KEY, "ScKit-78698fc3205d530cefd4dbd4331de992");
        SettingsMenuActivity override = open(FLAG_ON, FLAG_ON).get();
        assertEquals(13, override.menuTitles.length);
        assertFalse(Arrays.asList(override.menuTitles).contains(override.getString(R.string.series_point)));
    }

    @Test
    public void clickingAnEntryOpensItsScreen() {
        SettingsMenuActivity activity = open(FLAG_ON, FLAG_ON).get();
        GridView grid = activity.findViewById(R.id.gridMenu);

        // performItemClick with a null view calls the grid's item listener with the position. With
        // both flags on, positions 0, 4 and 3 open the other-settings, parental-control and login
        // screens. getNextStartedActivity removes each intent it returns, so every assertion sees
        // only the intent from the click just before it.
        grid.performItemClick(null, 0, 0);
        assertEquals(OtherSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        grid.performItemClick(null, 4, 4);
        assertEquals(ParentalControlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        grid.performItemClick(null, 3, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Finds the dashboard position by its title rather than by a fixed index, and expects that
        // entry to open PlayerSettingsActivity with a fixed string extra.
        int dashboard = java.util.Arrays.asList(activity.menuTitles).indexOf(activity.getString(R.string.settings_dashboard));
        grid.performItemClick(null, dashboard, dashboard);
        android.content.Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("ScKit-d1d33c7df524163baf1d92b1b91a4a51", settings.getStringExtra("ScKit-3eef264fc3502fd9c179eb0a24637c92"));
    }

    /**
     * Clicks the entry with the given title and returns the class name of the activity it started,
     * or null if it started none; the intent is removed from the queue as it is read.
     */
    private static String clicked(SettingsMenuActivity activity, int titleId) {
        int position = Arrays.asList(activity.menuTitles).indexOf(activity.getString(titleId));
        ((GridView) activity.findViewById(R.id.gridMenu)).performItemClick(null, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void refreshEntryOpensTheUpdateScreenOfTheStoredSource() {
        SettingsMenuActivity activity = open(FLAG_ON, FLAG_ON).get();
        // The stored source value chooses which update screen the refresh entry opens; this value
        // leads to M3UUpdateContents.
        activity.prefs.edit().putString("ScKit-2336216241486dc370bacd7bcd3eb90a", "ScKit-3ac29c0c0254ab92144792e2c364116f").commit();
        assertEquals("com.telnoro.xciptv.updatecontents.M3UUpdateContents", clicked(activity, R.string.refresh_data));
    }

    @Test
    public void deleteUrlRemovesTheSavedServerAddress() {
        SettingsMenuActivity activity = open(FLAG_ON, FLAG_ON).get();
        // The address is stored both in the preferences and in AppSettings. delete_url must remove
        // the preference key and leave the AppSettings value empty or absent, and it must start no
        // screen.
        activity.prefs.edit().putString("ScKit-1c93da06c813574fdc6aa04764a87f53", "http://panel.test/").commit();
        AppSettings.getStore().put("ScKit-310a37af23db2f0ea9420241abf46ea1", "http://panel.test/");

        assertNull(clicked(activity, R.string.delete_url));
        assertFalse(activity.prefs.contains("ScKit-1c93da06c813574fdc6aa04764a87f53"));
        assertEquals("", AppSettings.getStore().get("ScKit-310a37af23db2f0ea9420241abf46ea1", ""));
    }

    @Test
    public void deleteAccountRemovesTheCurrentModesAccountAndOpensTheLoginScreen() {
        // Two accounts are saved in AccountDatabase(…, 0). Deleting the account removes only the
        // one under the current mode, keeps "other", and opens the login screen.
        AccountDatabase accounts = new AccountDatabase(RuntimeEnvironment.getApplication(), 0);
        String mode = "ScKit-86a1a70fa633f80b610e64c2165f6b37";
        accounts.save(mode, Encrypt.encrypt("bob"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://panel.test/"));
        accounts.save("other", Encrypt.encrypt("eve"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://panel.test/"));

        assertEquals(LoginActivity.class.getName(), clicked(open(FLAG_ON, FLAG_ON).get(), R.string.dlt_point));
        assertNull(accounts.find(mode));
        assertNotNull(accounts.find("other"));
    }

    @Test
    public void updateEntryAsksThePanelAndHandlesItsReply() throws Exception {
        try (TestServer panel = new TestServer()) {
            // The panel answers /app with an empty JSON object. PanelUrl._panelUrl is a static
            // field the screen reads for the request, so it is set before the screen is opened.
            panel.answer("/app", 200, "{}");
            PanelUrl._panelUrl = panel.url() + "/app";
            SettingsMenuActivity activity = open(FLAG_ON, FLAG_ON).get();

            ((GridView) activity.findViewById(R.id.gridMenu)).performItemClick(null, 8, 8);
            // Position 8 is the update entry when both flags are on. The loading dialog shows
            // while the request is pending; once the dialog is dismissed, the server must have
            // logged exactly that GET.
            assertTrue(activity.loadingDialog.isShowing());

            AppRunner.waitFor(() -> !activity.loadingDialog.isShowing());
            assertEquals("GET /app", panel.requests.get(0));
        }
    }

    @Test
    public void packageBindingCheckClosesTheScreenForAnotherPackage() {
        Context app = RuntimeEnvironment.getApplication();
        // This key holds an encrypted package name. When it does not match Config.BUNDLE_ID, the
        // screen finishes during setup; when it matches, the screen stays open.
        String key = "ScKit-1d059eb491d817d79556832e26bb5241";
        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString(key, Encrypt.encrypt("other.package")).commit();
        assertTrue(open(FLAG_ON, FLAG_ON).get().isFinishing());

        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString(key, Encrypt.encrypt(Config.BUNDLE_ID)).commit();
        assertFalse(open(FLAG_ON, FLAG_ON).get().isFinishing());
    }

    @Test
    public void appBroadcastClosesTheScreenUntilItIsDestroyed() {
        Intent close = new Intent("ScKit-3732c996823a557d3d41239c9b8b0d1744d9a4195a245b87d5230fc709bccd80");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The screen goes through pause and resume before the broadcast, so the test also shows
        // that the close receiver is still working after that cycle.
        ActivityController<SettingsMenuActivity> screen = open(FLAG_ON, FLAG_ON).pause().resume();

        // LocalBroadcastManager.sendBroadcast returns true when a receiver matched. It delivers
        // the intent through the main looper, so idling the looper is needed before the screen can
        // finish.
        assertTrue(broadcasts.sendBroadcast(close));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());

        screen.pause().stop().destroy();
        // After destroy, sendBroadcast finds no receiver and returns false, so the screen
        // unregisters its receiver when it is destroyed.
        assertFalse(broadcasts.sendBroadcast(close));
    }
}
