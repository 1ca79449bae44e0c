/*
 * Robolectric tests for the login screen, run against a local TestServer. Each test starts
 * LoginActivity through AppRunner and fills its static input fields. It clicks the login button,
 * then waits on the server's recorded request lines or on what the screen stored: AccountDatabase
 * rows, the SharedPreferences file named by Config.BUNDLE_ID, or the AppSettings store. setUp
 * makes a fresh server and resets one AppSettings entry before every test. tearDown closes the
 * server.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;

import data.AccountDatabase;

import models.SavedAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Local HTTP server that records each incoming request line in requests and replies as
     * configured by answer; a new one is made for every test.
     */
    private TestServer panel;
    /**
     * The app's own preferences file; tests seed values here before starting the screen and read
     * back what the screen wrote.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        panel = new TestServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // The settings store outlives a test; a fresh process starts in the direct-login mode.
        AppSettings.getStore().put("ScKit-755cb504ac28fb52cfe9094de7f1ceef", "ScKit-d801ccf6cff8132670d1f533c1ef7be9");
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so the server's socket is not held into the next
        // test.
        panel.close();
    }

    /**
     * Works only because AppRunner.start returns the LoginActivity it launched and the input
     * fields are static, so the text lands in the instance just created. The password holds a
     * space so encoding of the request can be checked. The activity is returned so callers can
     * inspect its progress dialog or finishing state.
     */
    private LoginActivity typeAndLogin(String server) throws Exception {
        LoginActivity login = (LoginActivity) AppRunner.start();
        LoginActivity.extraField.setText(server);
        LoginActivity.usernameField.setText("Alice");
        LoginActivity.passwordField.setText("Se cret");
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void signInSendsTheTypedCredentialsAndSavesTheAccount() throws Exception {
        // A "*" path gives every request this same 200 body, so the test does not depend on which
        // path the login uses.
        panel.answer("*", 200, "{\"ScKit-d2a7f0bc28537402f6c7a1a903b8cc39\":{"
                + "\"ScKit-974ae67b18d9118d58ce4b81513892c8\":\"ScKit-ca1e4f5cc78e96ad424ed803cefe55e1\","
                + "\"ScKit-5023f635667cd511733eb4e769b8d12a\":\"ScKit-59970f00b14fa05ed5006c9105e45f89\","
                + "\"ScKit-4833e95a35f310810e43a9ca28c82e0d\":\"1\",\"ScKit-7f8dcebeee161bd535412a6708f121ba\":\"2\","
                + "\"ScKit-87da923ebcbc075b5fc7f25f4f589f5e\":\"Active\",\"ScKit-47529970de62f16c0d8441d68aad7aa2\":\"Alice\","
                + "\"ScKit-bd6a1b2111a08e17574005e570e0cee3\":\"5\",\"ScSvp-19l5e5302ax7zyon430c272gh63mxsv6\":\"Se cret\"},"
                + "\"ScKit-bc6cbe398040854cd4f04ff7a1cb7abb\":{\"ScKit-193d3e73d193398dad68a9536b31d9f0\":\"a\","
                + "\"ScKit-29ff994ba2584dc82e1866e75478c4a9\":\"b\",\"ScKit-c7d0544909b09700bb89bb41c0a732c8\":\"c\","
                + "\"ScKit-baadda661db65c6328f08311ebe39f0b\":\"d\",\"ScKit-2ea4193b1cb02ddbeb4007d33219866f\":\"e\","
                + "\"ScKit-54ebe733011b6846bf4c02a866335449\":\"42\",\"ScKit-011a5c370caf13f69f30db0955da7691\":\"f\","
                + "\"ScKit-5558c8a4d9602204b90dedcd3a2dfc1b\":\"g\"}}");
        typeAndLogin(panel.url() + "/");
        // waitFor polls until the condition holds; exactly one recorded request means the login
        // was sent once.
        AppRunner.waitFor(() -> panel.requests.size() == 1);
        // The loader's first value for the upper-case flag leaves the credentials as typed. The
        // hidden charset name stops the URL-encoding (URLEncoder refuses it), so the request line
        // ends at the password's space; the cases reach the panel as typed.
        assertTrue(panel.requests.get(0), panel.requests.get(0).contains("AliceScKit-744052f5756ea7db093924da70493357Se"));

        // The account is saved after the reply arrives, so the test polls find until the row
        // exists. Its fields are stored encrypted and must be decrypted before comparing; extra
        // keeps the server address with its trailing slash exactly as typed.
        AccountDatabase accounts = new AccountDatabase(RuntimeEnvironment.getApplication(), 0);
        String mode = AppSettings.getStore().get("ScKit-7b4c034c2c41b3589093ec71b1f93edd", "ScKit-93b5fa5778e3d0a64f8ec0d6c776dbe0");
        AppRunner.waitFor(() -> accounts.find(mode) != null);
        SavedAccount saved = accounts.find(mode);
        assertEquals("Alice", Encrypt.decrypt(saved.username));
        assertEquals("Se cret", Encrypt.decrypt(saved.password));
        assertEquals(panel.url() + "/", Encrypt.decrypt(saved.extra));
    }

    @Test
    public void activationPostsTheUserThenSendsTheAccountRequestToTheAddressTheServerGives() throws Exception {
        // With this preference set before the screen starts, the login becomes a two-step
        // exchange: the first reply carries a nested address that the second request must send on.
        prefs.edit().putString("ScKit-d4ba38b9342bdc719e4b0220a10ff02f", "ScKit-f040aa01f6fa51cc9c5c765e88db31bd").commit();
        panel.answer("*", 200, "{\"ScKit-0b9511dac326c4507cd431ba71d6faf1\":{\"ScKit-b05f3c5d29f14879b579f601df0bea94\":"
                + "{\"ScKit-611a1052a6f132e5522823dc925ad278\":\"http://account.test/\"}}}");
        typeAndLogin(panel.url() + "/");

        // First a POST carrying the username. Then a POST whose body holds the address from the
        // first reply, with its slashes written as \/ because it travels inside a JSON string. The
        // address is also kept, encrypted, in the preferences.
        AppRunner.waitFor(() -> panel.requests.size() == 2);
        assertTrue(panel.requests.get(0), panel.requests.get(0).startsWith("POST ") && panel.requests.get(0).contains("Alice"));
        assertTrue(panel.requests.get(1), panel.requests.get(1).startsWith("POST ") && panel.requests.get(1).contains("http:\\/\\/account.test\\/"));
        assertEquals("http://account.test/", Encrypt.decrypt(prefs.getString("ScKit-81bcdb12f606398a06dfa232a5ec7456", null)));
    }

    @Test
    public void anEmptyFieldOrARefusedLoginClosesTheProgress() throws Exception {
        // All fields are left empty and no answer is configured. The screen must still hide its
        // progress dialog and send nothing.
        LoginActivity empty = (LoginActivity) AppRunner.start();
        empty.findViewById(R.id.loginBtn).performClick();
        AppRunner.waitFor(() -> !empty.progressDialog.isShowing());
        assertTrue(panel.requests.isEmpty());

        // A 500 reply counts as a refused login: the dialog closes after exactly one request, and
        // the screen stays open rather than finishing.
        panel.answer("*", 500, "denied");
        LoginActivity refused = typeAndLogin(panel.url() + "/");
        AppRunner.waitFor(() -> !refused.progressDialog.isShowing());
        assertEquals(1, panel.requests.size());
        assertFalse(refused.isFinishing());
    }

    @Test
    public void aSavedAccountIsPutBackIntoTheFields() throws Exception {
        // The preference names row "xc", and a row saved under that name with encrypted values is
        // shown decrypted in the fields as soon as the screen starts.
        prefs.edit().putString("ScKit-c712e5c8e1df3c4a82247ac5951960ec", "xc").commit();
        new AccountDatabase(RuntimeEnvironment.getApplication(), 0).save("xc", Encrypt.encrypt("bob"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://panel.test/"));

        AppRunner.start();

        assertEquals("bob", LoginActivity.usernameField.getText().toString());
        assertEquals("pw", LoginActivity.passwordField.getText().toString());
        assertEquals("http://panel.test/", LoginActivity.extraField.getText().toString());
    }

    @Test
    public void continueAndAlternateButtonsAndTheCodeLayout() throws Exception {
        // An alternate server address plus a second setting. With these, the start screen hides
        // frameLayout1 and shows the login_code text. The alternate button copies the address into
        // extraField and stores it under another key.
        prefs.edit().putString("ScKit-72d8b39156e67322dd3eaaab48a05cc4", "http://alt.test/")
                .putString("ScKit-7e90a36454bd4131535a5d9dae2d1ec0", "ScKit-154b81f4e7d816e2e57ba720756d9132").commit();
        LoginActivity login = (LoginActivity) AppRunner.start();

        assertEquals(View.GONE, login.findViewById(R.id.frameLayout1).getVisibility());
        assertEquals(login.getString(R.string.login_code), ((TextView) login.findViewById(R.id.mainTxt1)).getText().toString());

        login.findViewById(R.id.otherLoginBtn).performClick();
        assertEquals("http://alt.test/", LoginActivity.extraField.getText().toString());
        assertEquals("http://alt.test/", prefs.getString("ScKit-1c93da06c813574fdc6aa04764a87f53", null));

        login.findViewById(R.id.btnContinue).performClick();
        // Continue starts SplashActivity, read here from the intent Robolectric recorded, and
        // finishes the login screen.
        assertEquals(SplashActivity.class.getName(), shadowOf((Activity) login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
