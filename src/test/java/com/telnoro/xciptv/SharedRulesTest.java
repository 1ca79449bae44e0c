package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Methods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void encryptHidesTheValueAndDecryptGivesItBack() {
        String secret = Encrypt.encrypt("pass wörd");
        assertNotEquals("pass wörd", secret);
        assertEquals("pass wörd", Encrypt.decrypt(secret));
        assertNull(Encrypt.decrypt("not encrypted"));
    }

    @Test
    public void deviceChecksAskThePlatformForFreeformWindowsAndMultiWindowMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(Methods.isFreeformDevice());
        assertFalse(Methods.isInMultiWindow(activity));

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT, true);
        shadowOf(activity).setInMultiWindowMode(true);
        assertTrue(Methods.isFreeformDevice());
        assertTrue(Methods.isInMultiWindow(activity));
    }

    @Test
    public void settingsStoreKeepsValuesAcrossCallersAndFallsBackToTheDefault() {
        AppSettings.getStore().put("mode", "m3u");
        assertEquals("m3u", AppSettings.getStore().get("mode", "xc"));
        assertEquals("xc", AppSettings.getStore().get("absent", "xc"));
    }
}
