package com.telnoro.xciptv;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: runs the app from its launcher and prints the screen that waits for the user. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppRunner.start();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRunner.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
