/*
 * Tests of the menu screen's rules: which update screen it opens for each stored source, and the
 * daily check with and without a stored auto-update value. They also cover the ad banner box on a
 * 420 dpi screen and the copy of a stored server into the settings store. Most cases skip onCreate
 * and hand the menu its preferences directly.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import settings.AppSettings;

/**
 * The menu's update rules. The menu's onCreate cannot finish while hidden strings stay hidden (its
 * date pattern is one), so these run the rules on a menu whose preferences are set as onCreate sets them.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesRulesTest {

    /**
     * Preference key for the content source; XC is the source value expected to open the XC update
     * screen.
     */
    private static final String SOURCE = "ScKit-2336216241486dc370bacd7bcd3eb90a";
    private static final String XC = "ScKit-1d9f4ae00670029ef0293e994c04132c";

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    private static String openedFor(String source) {
        prefs().edit().putString(SOURCE, source).commit();
        // get() without create only instantiates the activity, so prefs must be assigned before
        // the rule runs.
        CategoriesActivity menu = Robolectric.buildActivity(CategoriesActivity.class).get();
        menu.prefs = prefs();
        menu.openUpdateScreen();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // null means the rule started nothing, as happens for an unknown source.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void updateScreenIsChosenByTheStoredSource() {
        assertEquals("com.telnoro.xciptv.updatecontents.XCUpdateContents", openedFor(XC));
        assertEquals("com.telnoro.xciptv.updatecontents.EZServerUpdateContents", openedFor("ScKit-9eb2740648c54abe8221923b77a4ae7a"));
        assertEquals("com.telnoro.xciptv.updatecontents.M3UUpdateContents", openedFor("ScKit-3ac29c0c0254ab92144792e2c364116f"));
        assertEquals("com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents", openedFor("ScKit-689a55a3ea37447944c4a993f582f998"));
        assertNull(openedFor("unknown"));
    }

    @Test
    public void dailyCheckWithoutATimestampStartsTheUpdateAndASetAutoUpdateSkipsIt() throws Exception {
        prefs().edit().putString(SOURCE, XC).commit();
        CategoriesActivity menu = Robolectric.buildActivity(CategoriesActivity.class).get();
        menu.prefs = prefs();
        // Code 21 runs the daily check on a thread of its own. join waits for it to end, and
        // idling the main looper runs any work it posted; with no stored timestamp, the XC update
        // screen opens.
        Thread check = new Thread(new androidx.activity.BackgroundRunnable(menu, 21));
        check.start();
        check.join();
        ShadowLooper.idleMainLooper();
        assertEquals("com.telnoro.xciptv.updatecontents.XCUpdateContents", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // An auto-update value of 1 makes the same check start nothing; the finally block puts 0
        // back even when the assertion fails.
        AppSettings.store().putInt(1, "ScKit-1ddb2ee54ffc53be514fb9a4852541052ff82050029a1b062e82e74cf420b67a");
        try {
            menu.checkDailyUpdate();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(menu).getNextStartedActivity());
        } finally {
            AppSettings.store().putInt(0, "ScKit-1ddb2ee54ffc53be514fb9a4852541052ff82050029a1b062e82e74cf420b67a");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "420dpi")
    public void adBannerBoxHoldsAStandardBannerOnAFractionalDensityUpToTheHiddenDatePattern() {
        ActivityController<CategoriesActivity> menu = Robolectric.buildActivity(CategoriesActivity.class);
        try {
            // The box is sized before onCreate stops, so its layout parameters can be read from
            // the half-created menu.
            menu.create();
        } catch (IllegalArgumentException hiddenPattern) {
            // onCreate stops at its hidden date pattern, after the banner box is sized
        }
        ViewGroup.LayoutParams box = menu.get().adBanner.getLayoutParams();
        assertEquals(840, box.width);
        assertEquals(131, box.height);
    }

    @Test
    public void storedServerIsCopiedToTheStoreOnlyWhenPresent() {
        String target = "ScKit-216c3974f610aa284f94407312b2cc90";
        // A marker value shows whether loadStoredCredentials overwrote the target. Without a
        // stored server the marker stays; once a server is committed, it replaces the marker.
        AppSettings.store().putString(target, "before");
        CategoriesActivity.loadStoredCredentials(RuntimeEnvironment.getApplication());
        assertEquals("before", AppSettings.store().getString(target, null));

        prefs().edit().putString("ScKit-fa1beb8a4ff6785c84ad51aaf4868f14", "http://panel").commit();
        CategoriesActivity.loadStoredCredentials(RuntimeEnvironment.getApplication());
        assertEquals("http://panel", AppSettings.store().getString(target, null));
    }
}
