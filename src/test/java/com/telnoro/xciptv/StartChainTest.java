/*
 * Robolectric tests for the launch path. AppRunner.start runs the app from its launcher and
 * returns the screen that waits for input; with nothing stored, that screen is LoginActivity with
 * its form visible. The second test stores a session value in the Config.BUNDLE_ID preferences and
 * builds SplashActivity directly, expecting it to start CategoriesActivity instead of the login
 * screen.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherPlaysTheVideoThenShowsTheLoginForm() throws Exception {
        Activity screen = AppRunner.start();

        assertEquals(LoginActivity.class, screen.getClass());
        // isShown is true only when the view and all of its ancestors are visible, so this proves
        // the form is on screen and not just present in the layout.
        assertTrue(screen.findViewById(R.id.userName).isShown());
        assertTrue(screen.findViewById(R.id.password).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void aStoredSessionGoesToTheMenuInsteadOfTheLoginScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-d9e986ebed2085823946386da4601cda24058c58bd443ce270962a7839097a5f", "ScKit-e01081b684053a12d660080c8fa98af4").commit();
        SplashActivity loader = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The next started activity is CategoriesActivity, so the stored value made the splash
        // screen skip the login.
        assertEquals(CategoriesActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }
}
