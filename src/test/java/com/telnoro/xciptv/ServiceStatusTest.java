/*
 * Robolectric tests for ServiceStatusActivity, which fills its text views from an account saved in
 * AccountDatabase, from the Config.BUNDLE_ID preferences and from a mode value in AppSettings. The
 * @Before method saves the account and two shared preference values before every test. Each test
 * adds its own values and only then builds the activity, because the screen reads them during
 * setup. The third test switches the AppSettings mode and puts the first value back in finally, so
 * tests that run later are not affected.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AccountDatabase;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ServiceStatusTest {

    /**
     * A millisecond value that the tests also pass through Methods.unixMillisToLocalString, so the
     * expected text follows the same time zone as the screen.
     */
    private static final String EXPIRY = "1893456000000";
    private SharedPreferences prefs;

    @Before
    public void storedAccount() {
        Context app = RuntimeEnvironment.getApplication();
        // Saves an account under a mode key with the panel URL already run through Encrypt.encrypt
        // once; the server line check below expects one more encryption of that stored value.
        new AccountDatabase(app, 0).save("ScKit-0fb75fee182adaf9cf756c8deb6ad27d", "user", "pass", Encrypt.encrypt("http://panel"));
        prefs = app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // commit writes synchronously, so these values are stored before any activity is built.
        prefs.edit()
                .putString("ScKit-25965d6f6e5de91a379e5d22fcb243b1", EXPIRY)
                .putString("ScKit-54b3303dd76c24dcd39fa60bc997da43", "ScKit-d4fe31ebca9a2cecd1b71610011a606f")
                .commit();
    }

    private static String text(ServiceStatusActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void statusShowsTheStoredAccountValues() {
        prefs.edit()
                .putString("ScKit-f3f5c08fce7481e88b2f39d62e661d1d", "1234")
                .putString("ScKit-09c36c90bed817445291866cc8d55639", "ScKit-d4fe31ebca9a2cecd1b71610011a606f")
                .putString("ScKit-2458ad4579106489f6b81db77db4afcc", "00:11:22:33:44:55")
                .putString("ScFul-3sv259z051v41308fu61u792c54fp74z", "a new password")
                .putString("ScKit-a1c3f25e504dd7ab3e0c7b412fdcd7ab", "2")
                .commit();

        ServiceStatusActivity screen = Robolectric.buildActivity(ServiceStatusActivity.class).setup().get();

        // The expiry millis are shown as local text, the MAC address as stored, and a password
        // value other than the one used in the next test gives password_changed.
        assertEquals(Methods.unixMillisToLocalString(EXPIRY), text(screen, R.id.loginInfoText));
        assertEquals("00:11:22:33:44:55", text(screen, R.id.macAddressText));
        assertEquals("ScKit-d5d431e7230425394760d025905638e8", text(screen, R.id.pinStatusText));
        assertEquals(screen.getString(R.string.false_txt), text(screen, R.id.parentalStatusText));
        assertEquals(screen.getString(R.string.password_changed), text(screen, R.id.passwordStatusText));
        // The expiry line is the stored "2" followed by a fixed suffix.
        assertEquals("2ScKit-bf7e64415ebdccef2874d9c4a936754f", text(screen, R.id.expiryText));
        // The server line must begin with Encrypt.encrypt applied to the already encrypted stored
        // URL; startsWith allows more text after it.
        assertTrue(text(screen, R.id.serverUrlText).startsWith(Encrypt.encrypt(Encrypt.encrypt("http://panel"))));
        assertEquals("0ScKit-8ba6d76fbd9b37af4e328347065f719c0", text(screen, R.id.statusLine));
    }

    @Test
    public void absentOrMatchingValuesShowTheDefaultLines() {
        // Only the password key is set, to the value the screen treats as unchanged. The keys from
        // the first test stay unset here, so the remaining lines show their defaults.
        prefs.edit().putString("ScFul-3sv259z051v41308fu61u792c54fp74z", "ScKit-9bdf3182ea56eb73475cad2c4d766a17").commit();

        ServiceStatusActivity screen = Robolectric.buildActivity(ServiceStatusActivity.class).setup().get();

        assertEquals(screen.getString(R.string.password_default), text(screen, R.id.passwordStatusText));
        assertEquals("ScKit-5831d33e34bc84e2616b8e65971857dd", text(screen, R.id.pinStatusText));
        assertEquals(screen.getString(R.string.true_txt), text(screen, R.id.parentalStatusText));
        assertEquals("ScKit-e6cf5c7b808e9be76c5a6a4ae1fa59be", text(screen, R.id.macAddressText));
        assertEquals("ScKit-754fe0835235034af627847738df6758", text(screen, R.id.expiryText));
    }

    @Test
    public void secondAccountModeFillsTheExpiryLineInTheBackground() throws Exception {
        // With this AppSettings mode, loginInfoText is filled by background work rather than
        // during setup, so the test polls with AppRunner.waitFor instead of asserting at once.
        AppSettings.getStore().put("ScKit-b4a404e5404a49ad99a5365cf076a2b3", "ScKit-5ba19ce9624badde6714b4d7402e5996");
        try {
            ServiceStatusActivity screen = Robolectric.buildActivity(ServiceStatusActivity.class).setup().get();

            AppRunner.waitFor(() -> text(screen, R.id.loginInfoText).equals(Methods.unixMillisToLocalString(EXPIRY)));
            // The MAC line still shows its default, because no MAC value is stored in this test.
            assertEquals("ScKit-e6cf5c7b808e9be76c5a6a4ae1fa59be", text(screen, R.id.macAddressText));
        } finally {
            // Restores the first mode value even if an assertion failed, because
            // AppSettings.getStore() is shared with later tests.
            AppSettings.getStore().put("ScKit-b4a404e5404a49ad99a5365cf076a2b3", "ScKit-f654581eb3d343073fc5192ea4fb5220");
        }
    }
}
