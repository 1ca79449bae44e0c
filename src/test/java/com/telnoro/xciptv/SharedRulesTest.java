package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.telnoro.xciptv.encryption.Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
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
    public void settingsStoreKeepsValuesAcrossCallersAndFallsBackToTheDefault() {
        AppSettings.getStore().put("mode", "m3u");
        assertEquals("m3u", AppSettings.getStore().get("mode", "xc"));
        assertEquals("xc", AppSettings.getStore().get("absent", "xc"));
    }
}
