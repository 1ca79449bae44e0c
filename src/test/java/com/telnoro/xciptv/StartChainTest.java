package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherPlaysTheVideoThenShowsTheLoginForm() throws Exception {
        Activity screen = AppRunner.start();

        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.userName).isShown());
        assertTrue(screen.findViewById(R.id.password).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loginBtn).getVisibility());
    }
}
