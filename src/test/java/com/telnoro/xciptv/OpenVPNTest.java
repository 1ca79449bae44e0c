/*
 * Tests for the VPN server screen and its helper screens. openServerScreen stores two encrypted
 * settings that pick the list mode and the form mode. It wires OpenVPNService's binder so the
 * activity's bind succeeds, then builds OpenVPNActivity. addServer writes ServerProfile rows
 * through AppStorage before the screen reads them. The tests cover importing a config and driving
 * LaunchVPN and the service to connected and back, selecting and saving in the server list, the
 * panel list with its fallback, the country picker result, and the add-config form.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;
import model.ServerProfile;
import profile.VpnProfileData;
import data.AppStorage;
import vpn.ProfileStore;
import vpn.VpnStatusRegistry;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNTest {

    // Stored values as the app keeps them: its setting keys and values, and the row markers.
    private static final String MODE_KEY = "ScKit-cf5a2b67661be2577970f31799a24d42";
    /**
     * Value under MODE_KEY that makes the screen show the locally stored list; any other value,
     * "panel" here, makes it fetch the list from the panel.
     */
    private static final String LOCAL_MODE = "ScKit-f6676cf7b78fdf84863102bb6ef79acd";
    /**
     * Setting key that holds the form mode, stored encrypted.
     */
    private static final String FORM_KEY = "ScKit-46184970406750cef70abc1ae260fec1";
    /**
     * Form mode under FORM_KEY that shows the save button; "fields" hides it.
     */
    private static final String SAVE_MODE = "ScKit-45d03d88d84f34a9d57bef402b00f588";
    /**
     * Auth type written into every row added by addServer.
     */
    private static final String CREDENTIALS = "ScOzu-2v886j72511s09z98724q042f678omu6";
    /**
     * A row whose favorite field holds this is the one the screen selects on start.
     */
    private static final String CHOSEN = "ScKit-655a2836b60ef04829912d8c064eebea";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses local mode, the mode most tests need.
     */
    private ActivityController<OpenVPNActivity> openServerScreen(boolean saveMode) {
        return openServerScreen(true, saveMode);
    }

    private ActivityController<OpenVPNActivity> openServerScreen(boolean localMode, boolean saveMode) {
        // The values are stored encrypted, and commit writes them synchronously so the activity
        // sees them in onCreate.
        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString(MODE_KEY, Encrypt.encrypt(localMode ? LOCAL_MODE : "panel"))
                .putString(FORM_KEY, Encrypt.encrypt(saveMode ? SAVE_MODE : "fields")).commit();
        // Robolectric does not bind services by itself; registering the created service's binder
        // for this component lets the activity's bindService connect to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                Robolectric.buildService(OpenVPNService.class).create().get().onBind(null));
        return Robolectric.buildActivity(OpenVPNActivity.class).setup();
    }

    /**
     * Every row gets server number "1", the CREDENTIALS auth type and username "stored", so a test
     * can tell edited rows from untouched ones. The storage is closed right after the insert.
     */
    private static void addServer(String country, String name, String favorite, String configPath) {
        ServerProfile row = new ServerProfile();
        row.countryCode = country;
        row.name = name;
        row.serverNumber = "1";
        row.favorite = favorite;
        row.authType = CREDENTIALS;
        row.configPath = configPath;
        row.username = "stored";
        AppStorage storage = new AppStorage(RuntimeEnvironment.getApplication(), 0);
        storage.addProfile(row);
        storage.close();
    }

    /**
     * Creates missing parent directories, writes the text, and returns the file so calls can
     * chain.
     */
    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    @Test
    public void importedProfileConnectsThroughTheEngineAndDisconnects() throws Exception {
        // The config names a key file by a path relative to external storage.
        write(new File(Environment.getExternalStorageDirectory(), "keys/client.key"), "KEY");
        // A minimal client config with an inline CA block, a key file given by a relative path,
        // and auth-user-pass, so the import must ask for a username and password.
        File config = write(new File(app.getFilesDir(), "home.ovpn"),
                "client\nremote vpn.test 1194 udp\n<ca>\nCERT\n</ca>\nkey keys/client.key\nauth-user-pass\n");
        addServer("de", "Frankfurt", "", config.getPath());
        ActivityController<OpenVPNActivity> controller = openServerScreen(false);
        OpenVPNActivity screen = controller.get();

        screen.editText_profile.setText(config.getPath());
        screen.editText_username.setText("alice");
        screen.editText_password.setText("secret");
        screen.btn_connect.performClick();

        // The import stores the profile; the connect step looks it up under another hidden name,
        // finds none and starts nothing. The engine is then started as launchVpn would.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The imported profile is read back by the name of the first entry in profileStore. The
        // parsed server and key file name show the import read the config.
        VpnProfileData profile = ProfileStore.getInstance(app).getProfile(screen.profileStore.profiles.values().iterator().next().name);
        assertEquals("vpn.test", profile.server);
        assertEquals("keys/client.key", profile.clientKeyFilename);
        // The launch intent carries the profile's uuid under the extra key this test passes to
        // LaunchVPN.
        Intent launch = new Intent(app, LaunchVPN.class).putExtra("ScKit-cddbacb255f49810db8e33914a84bbde3ed4b83e057aa83792f3421037fa67c0963c3d58760919265147bd65c27e0a9e", profile.uuid.toString());

        LaunchVPN launcher = Robolectric.buildActivity(LaunchVPN.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        // LaunchVPN can start more than one service, so intents are skipped until the one carrying
        // EXTRA_PROFILE.
        Intent start = shadowOf(app).getNextStartedService();
        while (!start.hasExtra(OpenVPNService.EXTRA_PROFILE)) {
            start = shadowOf(app).getNextStartedService();
        }
        // Creating and starting the service brings the status to CONNECTED. idleMainLooper
        // delivers the posted status updates to the screen.
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(VpnStatusRegistry.isConnected());
        assertEquals("CONNECTED", screen.status.getText().toString());
        // The log keeps one line per state, the traffic line shows zero bytes, and the save button
        // is hidden because this screen was opened in the "fields" form mode.
        assertEquals("CONNECTING\nCONNECTED\n", screen.logView.getText().toString());
        assertEquals("In 0 B, out 0 B", screen.info_text.getText().toString());
        assertEquals(View.GONE, screen.btn_save.getVisibility());

        // Disconnecting and idling returns the status to NOPROCESS; destroying the controller ends
        // the binding.
        screen.btn_disconnect.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(VpnStatusRegistry.isConnected());
        assertEquals("NOPROCESS", screen.status.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void serverListShowsTheChosenServerAndItsDispatchersWork() {
        // Two rows, the second marked as the chosen one.
        addServer("de", "Frankfurt", "", "/a.ovpn");
        addServer("fr", "Paris", CHOSEN, "/b.ovpn");
        ActivityController<OpenVPNActivity> controller = openServerScreen(true);
        OpenVPNActivity screen = controller.get();
        ListView list = screen.server_list;

        // Each row's second child shows the country name for the stored code, then " - " and the
        // server name.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Germany - Frankfurt", ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString());
        // The marked row is the chosen one, and the form is filled from it.
        assertTrue(screen.btn_connect.getText().toString().startsWith("France"));
        assertEquals(View.VISIBLE, screen.btn_save.getVisibility());
        assertEquals("/b.ovpn", screen.editText_profile.getText().toString());

        // Clicking row 0 moves the selection, and the connect button now names Germany.
        list.performItemClick(row, 0, 0);
        assertTrue(screen.btn_connect.getText().toString().startsWith("Germany"));

        screen.editText_username.setText("bob");
        // Save writes the edited username into the selected row only; the other row keeps
        // "stored".
        screen.btn_save.performClick();
        ArrayList<ServerProfile> rows = screen.dbHelper.getProfiles(false);
        assertEquals("bob", rows.get(0).username);
        assertEquals("stored", rows.get(1).username);

        // Checking the switch stores a value in the screen's preferences at once.
        screen.switch_on.setChecked(true);
        assertEquals("ScKit-b91974ca8dec6054dc5f314bac94cefb", screen.prefs.getString("ScKit-f88f07fe2830c7bc211a7713bf13601b", null));

        // Edit opens the add-config screen, and the menu button finishes the server screen.
        screen.btn_edit.performClick();
        assertEquals(OpenVPNAddConfigActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.menuButton.performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void panelServerListReplacesTheOneStoredBeforeAndAFailedPanelShowsTheStoredList() throws Exception {
        addServer("de", "Frankfurt", "", "/a.ovpn");
        try (TestServer panel = new TestServer()) {
            // The request path the screen builds: hidden parts, two unset settings and the hashed app key.
            panel.answer("/ScKit-7zlg9a74537w676x25znp69tzrx1v3681987lh50242aw6g89k17e539ig1kgb648n662l4265nh182l46230m4182809246null"
                            + "ScTlr-890864hw2au30v5n3tj331160j6t9c88yztnIuPtf-b2b8492393ka03dz111krp3tf7av274f" + Methods.hashHex(Config.appKey),
                    200, "[{'countryCode':'no','name':'Oslo','serverNumber':'2'}]");
            // Points the static panel base URL at the test server. The reply adds one server,
            // Oslo, after the stored Frankfurt row.
            com.PanelUrl._panelUrl = panel.url() + "/";
            ActivityController<OpenVPNActivity> controller = openServerScreen(false, false);
            AppRunner.waitFor(() -> controller.get().server_list.getAdapter() != null);
            // A pause and resume asks again; the second reply replaces the first, the added server stays.
            controller.get().server_list.setAdapter(null);
            controller.pause().resume();
            AppRunner.waitFor(() -> controller.get().server_list.getAdapter() != null);
            // Two rows, not three, shows that the second reply replaced Oslo instead of adding it
            // again.
            assertEquals(2, controller.get().server_list.getAdapter().getCount());
            assertEquals("Frankfurt", controller.get().dbHelper.getProfiles(false).get(0).name);
            assertEquals("Oslo", controller.get().dbHelper.getProfiles(false).get(1).name);
            controller.pause().stop().destroy();

            // No answer is set under /gone/, so the fetch fails and the screen shows the rows
            // already stored, still two.
            com.PanelUrl._panelUrl = panel.url() + "/gone/";
            ActivityController<OpenVPNActivity> again = openServerScreen(false, false);
            AppRunner.waitFor(() -> again.get().server_list.getAdapter() != null);
            assertEquals(2, again.get().server_list.getAdapter().getCount());
            again.pause().stop().destroy();
        }
    }

    @Test
    public void countryListHandsBackTheChosenCountry() {
        // 247 entries. Adapter position 58 holds countryNames[2], so adapter positions and
        // countryNames indexes differ, yet clicking position 5 hands back countryNames[5].
        OpenVPNCountryListActivity screen = Robolectric.buildActivity(OpenVPNCountryListActivity.class).setup().get();

        assertEquals(247, screen.countryList.getAdapter().getCount());
        assertEquals(screen.countryNames[2], screen.countryList.getAdapter().getItem(58));
        screen.countryList.performItemClick(null, 5, 5);

        // The chosen name comes back as RESULT_OK in EXTRA_TEXT, and the picker finishes; in a
        // second instance the back button also finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.countryNames[5], shadowOf(screen).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());

        OpenVPNCountryListActivity again = Robolectric.buildActivity(OpenVPNCountryListActivity.class).setup().get();
        again.backButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void addedConfigIsStoredAndListedOnTheServerScreen() throws Exception {
        // The picked file sits under external storage so the form's browser can reach it.
        File picked = write(new File(Environment.getExternalStorageDirectory(), "profiles/office.ovpn"), "remote office.test\n");
        OpenVPNAddConfigActivity form = Robolectric.buildActivity(OpenVPNAddConfigActivity.class).setup().get();
        // The auth section stays hidden until the mode button shows it along with the certificate
        // section.
        assertEquals(View.GONE, form.authLayout.getVisibility());

        form.modeButton.performClick();
        assertEquals(View.VISIBLE, form.authLayout.getVisibility());
        assertEquals(View.VISIBLE, form.certLayout.getVisibility());

        // Browse opens a file dialog that lists folders with a trailing slash. Clicking
        // "profiles/" then the file closes the dialog and puts the absolute path in the form.
        form.browseButton.performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        ListView files = findList(browser.getWindow().getDecorView());
        files.performItemClick(null, indexOf(files, "profiles/"), 0);
        files.performItemClick(null, indexOf(files, "office.ovpn"), 0);
        assertFalse(browser.isShowing());
        assertEquals(picked.getAbsolutePath(), form.pathInput.getText().toString());

        form.nameInput.setText("Office");
        form.serverInput.setText("office.test");
        ((RadioButton) form.findViewById(R.id.tcpRadio)).setChecked(true);
        form.saveButton.performClick();
        assertTrue(form.isFinishing());

        // The form's profile is the first stored row, and a server screen in local mode then lists
        // exactly one server.
        ServerProfile stored = new AppStorage(app, 0).getProfiles(false).get(0);
        assertEquals("Office", stored.name);
        assertEquals("TCP", stored.protocol);
        assertEquals(picked.getAbsolutePath(), stored.configPath);
        ActivityController<OpenVPNActivity> controller = openServerScreen(false);
        assertEquals(1, controller.get().server_list.getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    /**
     * Searches the dialog's view tree with AppRunner.find and casts the ListView it returns.
     */
    private static ListView findList(View view) {
        return (ListView) AppRunner.find(view, ListView.class);
    }

    /**
     * Linear search comparing each adapter item to the name; a missing entry fails the test with
     * its name instead of clicking a wrong row.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
