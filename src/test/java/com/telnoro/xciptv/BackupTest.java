/*
 * Robolectric tests of the backup screen. One checks the device ID it derives from the stored MAC
 * and the saved account. The other runs a backup, then a restore that brings a changed setting
 * back.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * Preference key for the MAC; a different value stored under it gives a different device ID.
     */
    private static final String MAC_KEY = "ScKit-33df2fdfb24d5a5a2f294356ac4419d1";

    /** The MAC and the saved account that login leaves behind. */
    private static BackupActivity open(String mac) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the MAC is stored before the screen is built.
        prefs().edit().putString(MAC_KEY, mac).commit();
        new AccountDatabase(app, 0).save("ScXhc-0l22g1bak39d4m7roa0o346n591m3235", Encrypt.encrypt("user"), Encrypt.encrypt("secret"), Encrypt.encrypt("http://panel"));
        return Robolectric.buildActivity(BackupActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    private static void press(BackupActivity activity, int buttonId) throws InterruptedException {
        activity.findViewById(buttonId).performClick();
        // Waits until the progress bar is GONE, which these tests take as the end of the pressed
        // action.
        AppRunner.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void deviceIdAndShortCodeComeFromTheStoredMacAndAccount() {
        BackupActivity first = open("00:11:22:33:44:55");
        // The ID has 32 characters, and the short ID is its last six (from index 26), upper-cased.
        // The same MAC gives the same ID, and another MAC gives another.
        assertEquals(32, first.deviceID.length());
        assertEquals(first.deviceID.substring(26).toUpperCase(), first.shortDeviceID);
        assertEquals(first.deviceID, open("00:11:22:33:44:55").deviceID);
        assertNotEquals(first.deviceID, open("66:77:88:99:AA:BB").deviceID);

        // Same MAC, but an account saved under another user name: the ID changes, so the saved
        // account affects it as well as the MAC.
        prefs().edit().putString(MAC_KEY, "00:11:22:33:44:55").commit();
        new AccountDatabase(first, 0).save("ScXhc-0l22g1bak39d4m7roa0o346n591m3235", Encrypt.encrypt("other"), Encrypt.encrypt("secret"), null);
        assertNotEquals(first.deviceID, Robolectric.buildActivity(BackupActivity.class).setup().get().deviceID);
    }

    @Test
    public void backupSavesTheSettingsAndRestoreBringsThemBack() throws Exception {
        BackupActivity activity = open("00:11:22:33:44:55");
        prefs().edit().putString("language", "fr").commit();

        press(activity, R.id.btn_backup_save);
        assertEquals(activity.getString(R.string.backup_saved, activity.shortDeviceID), activity.stepLabel.getText().toString());
        // The export file is named after the short ID: backup_, then the six characters, then
        // .json.
        assertTrue(activity.lastExportedPath.endsWith("backup_" + activity.shortDeviceID + ".json"));

        // The setting is changed after the backup so that the restore can be seen putting the
        // saved value back.
        prefs().edit().putString("language", "de").commit();
        press(activity, R.id.btn_backup_restore);
        assertEquals("fr", prefs().getString("language", null));
        assertEquals(activity.getString(R.string.backup_restored, activity.shortDeviceID), activity.stepLabel.getText().toString());
    }
}
