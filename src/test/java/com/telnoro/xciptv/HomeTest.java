/*
 * Robolectric tests for two behaviours of the main activity. The first checks that the static
 * restorePreference copies a value from the preferences file named by Config.BUNDLE_ID into the
 * AppSettings store, and does so only when that file holds the value. The second checks which
 * system bars behaviour the activity sets when it gains window focus, in a freeform multi-window
 * setup and outside multi-window.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.WindowInsetsController;

import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void restorePreferenceCopiesTheStoredValueOnlyWhenPresent() {
        Context app = RuntimeEnvironment.getApplication();
        String setting = "ScKit-d112ccae431ab1e745f6f91b08181b97";
        // The store starts with kept. The first restore runs while the preferences file holds
        // nothing, so kept must survive.
        AppSettings.store().putString(setting, "kept");

        ORPlayerMainActivity.restorePreference(app);
        assertEquals("kept", AppSettings.store().getString(setting, null));

        // commit writes synchronously, so the second restore sees stored and copies it over kept.
        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString("ScKit-61193913e80aa16422344d7d46f689a4", "stored").commit();
        ORPlayerMainActivity.restorePreference(app);
        assertEquals("stored", AppSettings.store().getString(setting, null));
    }

    @Test
    public void homeKeepsTheBarsOnlyInAFreeformWindowInMultiWindowMode() {
        ORPlayerMainActivity home = Robolectric.buildActivity(ORPlayerMainActivity.class).get();
        // The controller is read once from the decor view. Both checks read the behaviour the
        // activity set on it.
        WindowInsetsController bars = home.getWindow().getDecorView().getWindowInsetsController();
        // Freeform support plus multi-window mode leave the default behaviour. Leaving
        // multi-window switches the bars to show transiently on swipe.
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT, true);
        shadowOf(home).setInMultiWindowMode(true);
        home.onWindowFocusChanged(true);
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, bars.getSystemBarsBehavior());

        shadowOf(home).setInMultiWindowMode(false);
        home.onWindowFocusChanged(true);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
    }
}
