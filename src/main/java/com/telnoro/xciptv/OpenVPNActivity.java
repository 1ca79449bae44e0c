/*
 * Shows the stored VPN server profiles, fills the credential fields from the chosen profile and
 * starts a connection by opening LaunchVPN with that profile's uuid. onCreate finds the views and
 * creates prefs, queue, dbHelper and profileStore; the other methods assume these fields are set.
 * onResume then either queues a panel request through queue or rebuilds the server list from
 * dbHelper, and refreshProfileList ends in updateFormVisibility. Between onStart and onStop the
 * activity is registered with VpnStatusRegistry for state and byte-count callbacks and bound to
 * OpenVPNService. Those callbacks post their view work to the UI thread.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import errors.ResponseErrorHandler;

import ui.RowAdapter;
import ui.VpnResponseListener;
import ui.VpnButtonListener;

import data.AppStorage;

import http.HttpQueue;

import requests.TextRequest;

import checks.Checks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.PanelUrl;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import actions.ButtonClickListener;

import countries.CountryNames;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import vpn.ByteCountListener;
import vpn.ConnectionLevel;
import vpn.ProfileStore;
import vpn.VpnServiceControl;
import vpn.VpnStateListener;
import vpn.VpnStatusRegistry;

import lists.ServerItemClickListener;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import model.ServerProfile;

import network.QueueFactory;

import connection.VpnServiceConnection;

import profile.VpnProfileData;

import stringkit.StringDecoder;

import switches.SwitchChangeListener;

import tasks.CounterRunnable;
import tasks.StateRunnable;

/**
 * Implements both VpnStatusRegistry callback interfaces so that it can register itself in onStart.
 * Each callback that touches the UI passes its work to runOnUiThread, so views are updated on the
 * main thread whichever thread delivers the event.
 */
public class OpenVPNActivity extends Activity implements VpnStateListener, ByteCountListener {
    public ImageButton menuButton;
    public SharedPreferences prefs;
    public static final int DEFAULT_MODE = 0;
    public HttpQueue queue;
    public ListView server_list;
    /**
     * Index into profile_info of the row shown on btn_connect and server_image. refreshProfileList
     * resets it to 0 before scanning for a favorite.
     */
    public int selected = 0;
    /**
     * Raw list of HashMap rows, one per profile, handed to RowAdapter. It is replaced, not
     * cleared, on each refresh.
     */
    public ArrayList profile_array;
    public EditText editText_profile, editText_username, editText_password;
    public ImageView server_image;
    public LinearLayout layout_username, layout_password, configTypeLayout;
    /**
     * Alias of this, used wherever a Context or the activity itself is passed.
     */
    public OpenVPNActivity context = this;
    public ProfileStore profileStore;
    public Switch switch_on;
    public Button btn_edit;
    public Button btn_connect;
    public Button btn_save;
    public TextView txtSummary;
    public Button btn_disconnect;
    public FrameLayout waitscreen;
    public TextView info_text;
    /**
     * Created in onCreate. getProfiles(false) feeds the list, and getProfiles(true) feeds the
     * form, whose index 0 is the profile the form is built from.
     */
    public AppStorage dbHelper;
    /**
     * Rebuilt on every refreshProfileList from dbHelper.getProfiles(false). Its order matches
     * profile_array, so list positions and selected index both lists.
     */
    public ArrayList<ServerProfile> profile_info = new ArrayList();
    /**
     * Refilled by updateFormVisibility. Only element 0 is read, and only after a size check.
     */
    public ArrayList<ServerProfile> profilesChosenFirst = new ArrayList();
    public boolean connecting;
    public TextView status, logView;
    /**
     * 1 makes requestPanelData use secondaryPanelUrl(); any other value keeps primaryPanelUrl().
     */
    public int panelSource = 0;

    @Override
    public final void onStateChanged(final String state, String logmessage, int localizedResId, ConnectionLevel level, Intent data) {
        // The tag and message prefixes are decoded at each call. The state, the log message and
        // the level are logged before the UI update is posted.
        String tag = StringDecoder.decode("ScKit-3f67e086f7d7aba3ab744599a22bc947", "ScKit-63cbd653ce9c8b01");
        Log.d(tag, StringDecoder.decode("ScKit-651a9f0751e38405fd344204ccbe8c0454b386870f29651df07a3cd679449529", "ScKit-63cbd653ce9c8b01") + state);
        Log.d(tag, StringDecoder.decode("ScKit-34ddc41be0e15135b92013e46be88ff08bac62b31439750115979ab3ef629898", "ScKit-63cbd653ce9c8b01") + logmessage);
        Log.d(tag, StringDecoder.decode("ScKit-b766aec32d81b0451553406904f8386d905adf43f94a4f4256bc89d1ec6083bcaa21b3b12bf1c663e57235e3ef8b8692", "ScKit-63cbd653ce9c8b01") + level);

        // StateRunnable gets selector 21, this activity and the raw state string. The view changes
        // run later on the UI thread, not inside this callback.
        runOnUiThread(new StateRunnable(21, this, state));

    }

    /**
     * The body is empty, so registry log lines do not reach logView through this path.
     */
    @Override
    public final void onLogMessage(String message) {


    }

    @Override
    public final void onByteCountUpdated(long downTotal, long upTotal, long downDiff, long upDiff) {

        // Only the running totals go to CounterRunnable (selector 1). The per-interval diffs are
        // dropped.
        runOnUiThread(new CounterRunnable(this, downTotal, upTotal, 1));
    }


    /**
     * Called only from stopVpn. If it is still null there, the resulting exception is caught and
     * logged, not thrown.
     */
    public VpnServiceControl vpnService;


    /**
     * The same instance is bound in onStart and unbound in onStop. unbindService identifies the
     * binding by this object, so replacing it would break the unbind.
     */
    public final VpnServiceConnection serviceConnection = new VpnServiceConnection(this, 1);


    /**
     * Looks up the profile under a fixed decoded key and writes the password field into
     * authPassword on that in-memory profile, then starts LaunchVPN with the profile uuid as an
     * extra and a decoded action. If getProfile returns null, the assignment throws; when called
     * from importAndConnect, that exception is swallowed there.
     */
    public final void launchVpnWithPassword() {
        profileStore = ProfileStore.getInstance(this);
        VpnProfileData profile = profileStore.getProfile(StringDecoder.decode("ScKit-bfcf17f0a28aba4647df56954f367cb7", "ScKit-d31332e3a8f26492"));

        profile.authPassword = editText_password.getText().toString();

        Intent vpnIntent = new Intent(getApplicationContext(), LaunchVPN.class);
        vpnIntent.putExtra(StringDecoder.decode("ScKit-dffd562b4443fffd3bddd500e01ba1ea644405f917560ef4d3d44f77ad69bbc920061750b78db89b580a17e7aafd96ee", "ScKit-d31332e3a8f26492"), profile.uuid.toString());
        vpnIntent.setAction(StringDecoder.decode("ScKit-350373bb28cf6505af847c8323b4d7a420961948fd57d610bcaa2f4ebdeebb13", "ScKit-d31332e3a8f26492"));
        startActivity(vpnIntent);
    }

    /**
     * Same flow as launchVpnWithPassword, but the username and password fields go into the
     * profile's username and password instead of authPassword.
     */
    public final void launchVpnWithCredentials() {
        profileStore = ProfileStore.getInstance(this);
        VpnProfileData profile = profileStore.getProfile(StringDecoder.decode("ScKit-bfcf17f0a28aba4647df56954f367cb7", "ScKit-d31332e3a8f26492"));

        profile.username = editText_username.getText().toString();
        profile.password = editText_password.getText().toString();

        Intent vpnIntent = new Intent(getApplicationContext(), LaunchVPN.class);
        vpnIntent.putExtra(StringDecoder.decode("ScKit-dffd562b4443fffd3bddd500e01ba1ea644405f917560ef4d3d44f77ad69bbc920061750b78db89b580a17e7aafd96ee", "ScKit-d31332e3a8f26492"), profile.uuid.toString());
        vpnIntent.setAction(StringDecoder.decode("ScKit-350373bb28cf6505af847c8323b4d7a420961948fd57d610bcaa2f4ebdeebb13", "ScKit-d31332e3a8f26492"));
        startActivity(vpnIntent);
    }

    /**
     * Starts LaunchVPN for the same stored profile without copying any credentials from the form.
     * It suits the auth type that needs none.
     */
    public final void launchVpn() {
        profileStore = ProfileStore.getInstance(this);
        VpnProfileData profile = profileStore.getProfile(StringDecoder.decode("ScKit-bfcf17f0a28aba4647df56954f367cb7", "ScKit-d31332e3a8f26492"));

        Intent vpnIntent = new Intent(getApplicationContext(), LaunchVPN.class);
        vpnIntent.putExtra(StringDecoder.decode("ScKit-cddbacb255f49810db8e33914a84bbde3ed4b83e057aa83792f3421037fa67c0963c3d58760919265147bd65c27e0a9e", "ScKit-4b53406c448ccf68"), profile.uuid.toString());
        vpnIntent.setAction(StringDecoder.decode("ScKit-571a3268aa6c0cd4f64ee9d382580a9b0305d0b8e2e88131d03bd354aef08360", "ScKit-4b53406c448ccf68"));
        startActivity(vpnIntent);
    }

    /**
     * Resolves a config file path, replaces the stored profile under profileKey with a fresh
     * import of that file, and then picks a launch method from the authType of the first chosen
     * profile. If the ProfileStore lookup fails it returns at once. Any failure in the import or
     * launch steps ends in the empty catch, so the user gets no feedback and nothing is started.
     */
    public final void importAndConnect() {

        String file_path = "";
        // If the profile field contains either decoded marker, a fixed file name under the app's
        // private files directory is used. Otherwise the field text itself is taken as the path.
        if (editText_profile.getText().toString().contains(StringDecoder.decode("ScKit-459a564caa9af1ef3ceaad363a861e85", "ScKit-4b53406c448ccf68")) || editText_profile.getText().toString().contains(StringDecoder.decode("ScKit-e632074978d02abc76e03aab37cc535c", "ScKit-4b53406c448ccf68"))) {
            file_path = context.getFilesDir().getAbsolutePath() + StringDecoder.decode("ScKit-9b5ec991f5ae825f6f5bbaa122e7c3bb", "ScKit-4b53406c448ccf68");
        } else {
            file_path = editText_profile.getText().toString();
        }

        Log.d(StringDecoder.decode("ScKit-bfd4876d8252878c88e0fbeb8585961c", "ScKit-4b53406c448ccf68"), StringDecoder.decode("ScKit-2be2358cbe2dcc8e4227e0c812844f73bed0734d51ed25c66026dd9f5d597ea8", "ScKit-4b53406c448ccf68") + file_path);
        Collection<VpnProfileData> connectionProfile;
        try {
            profileStore = ProfileStore.getInstance(context);
            // Only the values view is kept. It is checked below before the keyed removal.
            connectionProfile = profileStore.profiles.values();
        } catch (Exception e) {
            return;
        }
        String profileKey = StringDecoder.decode("ScKit-25752798bcfb664f8b0a94801157bda9", "ScKit-57fb5f095edb3899");
        try {
            // Drop the previously imported profile before importing the file again
            if (connectionProfile != null || connectionProfile.size() != 0) {

                // getProfile is called twice, once to test and once to pass the object to
                // removeProfile, so the old entry is dropped before the file is imported again.
                if (profileStore.getProfile(profileKey) != null) {
                    profileStore.removeProfile(context, profileStore.getProfile(profileKey));
                }


            }
            // The singleton is fetched again after the removal. The launch methods also call
            // getInstance themselves.
            profileStore = ProfileStore.getInstance(context);
            // A missing or unreadable path makes FileInputStream throw FileNotFoundException,
            // which jumps to the empty catch before any launch method runs.
            com.bumptech.glide.c_2.importVpnProfile(new FileInputStream(file_path), context);
            // This local shadows the field of the same name, so the field keeps its previous
            // contents. An empty result makes get(0) throw, and that is also swallowed.
            ArrayList<ServerProfile> profilesChosenFirst = dbHelper.getProfiles(true);
            // Three authType values map to launchVpnWithCredentials, launchVpn and
            // launchVpnWithPassword in that order. A value matching none of them launches nothing.
            if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-9b432c16323e99b58194d029a712baf3", "ScKit-57fb5f095edb3899"))) {
                launchVpnWithCredentials();
            } else if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-51af342a793ce6eca4c230f094bb9204", "ScKit-57fb5f095edb3899"))) {
                launchVpn();
            } else if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-516b6e8aa98ef6036bed7df3ad04bb0a", "ScKit-57fb5f095edb3899"))) {
                launchVpnWithPassword();
            }
        } catch (Exception e) {

        }
    }


    /**
     * The View argument is ignored. Any click simply routes to stopVpn.
     */
    public void disconnect(View v) {
        stopVpn();

    }


    /**
     * Checks.matches decides from three decoded values whether to fetch the summary. When it
     * returns false, txtSummary is only cleared. This method also runs at the end of onCreate even
     * if view lookup there failed.
     */
    public final void refreshSummary() {

        boolean showSummary = Checks.matches(StringDecoder.decode("ScKit-baafdd1478645b0c3419e470045b4a1c9b2d6e2ddae089735700dcfaf50f7ac4", "ScKit-cd14cb83ca0d3635"), StringDecoder.decode("ScKit-b9a66ea500dbe6595050044853cddbbc", "ScKit-cd14cb83ca0d3635"), StringDecoder.decode("ScKit-b9a66ea500dbe6595050044853cddbbc", "ScKit-cd14cb83ca0d3635"));

        if (showSummary) {
            // The decoded summary address is queued as a TextRequest.
            String url = StringDecoder.decode("ScKit-4d07bdacc02039e6a72f9277a8864a9ffefe19dd414ae44c30fd8670e54c03af103f08345e0b72dfa83db9286d0250cb", "ScKit-085f7f6d634af40a");

            try {
                // The response goes to VpnResponseListener variant 4. Errors go to
                // ResponseErrorHandler, and a failure to build or queue the request is only
                // logged.
                TextRequest urlRequest = new TextRequest(url, new VpnResponseListener(this, 4), new ResponseErrorHandler(9));
                // If onCreate stopped before creating queue, this add throws a
                // NullPointerException, which the catch below logs.
                queue.add(urlRequest);
            } catch (Exception ex) {

                Log.d(StringDecoder.decode("ScKit-39c2fdf0a8bb01ddcfc81421fda3ced8", "ScKit-085f7f6d634af40a"), StringDecoder.decode("ScKit-826d6ea39b92a99775234036585562d7", "ScKit-085f7f6d634af40a") + ex);
            }
        } else {
            txtSummary.setText("");
        }
    }


    /**
     * Recomputes which credential rows are visible and what the three text fields hold, based on
     * connection state, a decrypted preference and the first chosen profile. configTypeLayout is
     * set to GONE wherever this method sets it. A profile whose authType matches none of the three
     * checked values leaves all three layouts as they were.
     */
    public final void updateFormVisibility() {
        // Reloaded on each call, so the form follows whatever dbHelper holds at that moment.
        profilesChosenFirst = dbHelper.getProfiles(true);

        // While connected, no credential row is editable and save is hidden. The fields keep their
        // text.
        if (VpnStatusRegistry.isConnected()) {

            configTypeLayout.setVisibility(View.GONE);
            layout_username.setVisibility(View.GONE);
            layout_password.setVisibility(View.GONE);
            btn_disconnect.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.GONE);
        } else {
            // The disconnect button is visible in both the connected and the disconnected branch.
            btn_disconnect.setVisibility(View.VISIBLE);
            // When the decrypted preference equals the decoded value, save is shown and the first
            // profile's path, username and password are copied into the fields with every input
            // row hidden.
            if (Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-46184970406750cef70abc1ae260fec1", "ScKit-085f7f6d634af40a"), null)).equals(StringDecoder.decode("ScKit-45d03d88d84f34a9d57bef402b00f588", "ScKit-085f7f6d634af40a"))) {
                btn_save.setVisibility(View.VISIBLE);
                configTypeLayout.setVisibility(View.GONE);
                layout_username.setVisibility(View.GONE);
                layout_password.setVisibility(View.GONE);

                if (profilesChosenFirst.size() > 0) {

                    editText_profile.setText(profilesChosenFirst.get(0).configPath);
                    editText_username.setText(profilesChosenFirst.get(0).username);
                    editText_password.setText(profilesChosenFirst.get(0).password);
                }
            } else {
                btn_save.setVisibility(View.GONE);
                if (profilesChosenFirst.size() > 0) {

                    // First auth type: the stored username and password are used if the username
                    // is non-empty. Otherwise the alternate pair is used, or the fields are
                    // emptied, and both rows are shown so the user can type.
                    if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-5db96d59c11e9ce0b3ee8c9dbc870f16", "ScKit-666abdb6e3c2f0c2"))) {

                        // Both null and "" count as missing, so either one falls through to the
                        // alternate credentials.
                        if (profilesChosenFirst.get(0).username != null && !profilesChosenFirst.get(0).username.equals("")) {
                            editText_profile.setText(profilesChosenFirst.get(0).configPath);
                            editText_username.setText(profilesChosenFirst.get(0).username);
                            editText_password.setText(profilesChosenFirst.get(0).password);

                            configTypeLayout.setVisibility(View.GONE);
                            layout_username.setVisibility(View.GONE);
                            layout_password.setVisibility(View.GONE);
                        } else {
                            if (profilesChosenFirst.get(0).altUsername != null && !profilesChosenFirst.get(0).altUsername.equals("")) {
                                editText_profile.setText(profilesChosenFirst.get(0).configPath);
                                editText_username.setText(profilesChosenFirst.get(0).altUsername);
                                editText_password.setText(profilesChosenFirst.get(0).altPassword);
                            } else {
                                editText_profile.setText(profilesChosenFirst.get(0).configPath);
                                editText_username.setText("");
                                editText_password.setText("");
                            }

                            configTypeLayout.setVisibility(View.GONE);
                            layout_username.setVisibility(View.VISIBLE);
                            layout_password.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Second auth type: the stored values are copied and no input row is
                        // shown.
                        if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-5f664db84ef5efa38dcf62d0c5af738e", "ScKit-666abdb6e3c2f0c2"))) {
                            editText_profile.setText(profilesChosenFirst.get(0).configPath);
                            editText_username.setText(profilesChosenFirst.get(0).username);
                            editText_password.setText(profilesChosenFirst.get(0).password);
                            configTypeLayout.setVisibility(View.GONE);
                            layout_username.setVisibility(View.GONE);
                            layout_password.setVisibility(View.GONE);
                        } else {
                            // Third auth type: only the password matters. The username row stays
                            // hidden even when the password row is shown.
                            if (profilesChosenFirst.get(0).authType.equals(StringDecoder.decode("ScKit-2fa710fc42adb78721cea9cfffa9e6cf", "ScKit-54d8c63c1b6cc6ed"))) {
                                // A non-empty stored password hides the row. Otherwise the
                                // alternate password or an empty field is offered, with only the
                                // password row visible.
                                if (profilesChosenFirst.get(0).password != null && !profilesChosenFirst.get(0).password.equals("")) {
                                    editText_profile.setText(profilesChosenFirst.get(0).configPath);
                                    editText_password.setText(profilesChosenFirst.get(0).password);
                                    configTypeLayout.setVisibility(View.GONE);
                                    layout_username.setVisibility(View.GONE);
                                    layout_password.setVisibility(View.GONE);
                                } else {
                                    if (profilesChosenFirst.get(0).altPassword != null && !profilesChosenFirst.get(0).altPassword.equals("")) {
                                        editText_profile.setText(profilesChosenFirst.get(0).configPath);
                                        editText_password.setText(profilesChosenFirst.get(0).altPassword);
                                    } else {
                                        editText_profile.setText(profilesChosenFirst.get(0).configPath);
                                        editText_password.setText("");
                                    }

                                    configTypeLayout.setVisibility(View.GONE);
                                    layout_username.setVisibility(View.GONE);
                                    layout_password.setVisibility(View.VISIBLE);

                                }
                            }
                        }
                    }
                } else {
                    // With no chosen profile, all input rows are hidden and the fields keep their
                    // previous text.
                    configTypeLayout.setVisibility(View.GONE);
                    layout_username.setVisibility(View.GONE);
                    layout_password.setVisibility(View.GONE);

                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.layout_openvpnn);

        profileStore = ProfileStore.getInstance(this);
        String switchKey = StringDecoder.decode("ScKit-f88f07fe2830c7bc211a7713bf13601b", "ScKit-9b7ce9ba4218d0c0");

        try {
            // The window attributes are adjusted through WindowFlagHelper only on API 28 and
            // above, and written back with setAttributes so the change takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                WindowFlagHelper.updateAttributes(attrs);
                getWindow().setAttributes(attrs);
            }

            ImageView backgroundImage = findViewById(R.id.background_image);
            // Methods.isPlayerMode picks one of two background drawables for the same image view.
            if (Methods.isPlayerMode(context)) {
                backgroundImage.setBackgroundResource(R.drawable.flag);
            } else {

                backgroundImage.setBackgroundResource(R.drawable.buddy_replacement);
            }


            btn_edit = findViewById(R.id.btn_edit);
            btn_connect = findViewById(R.id.btn_connect);
            btn_save = findViewById(R.id.btn_save);
            btn_disconnect = findViewById(R.id.btn_disconnect);
            menuButton = findViewById(R.id.logoBtn);

            txtSummary = findViewById(R.id.txtSummary);
            info_text = findViewById(R.id.info_text);
            logView = findViewById(R.id.logView);
            server_list = findViewById(R.id.server_list);
            status = findViewById(R.id.networkState);
            waitscreen = findViewById(R.id.waitscreen);
            // The wait screen and the three input rows start hidden. updateFormVisibility shows
            // the rows later when a profile needs them.
            waitscreen.setVisibility(View.GONE);


            server_image = findViewById(R.id.server_image);
            editText_profile = findViewById(R.id.editText_profile);
            editText_username = findViewById(R.id.editText_username);
            editText_password = findViewById(R.id.editText_password);
            layout_username = findViewById(R.id.layout_username);
            layout_username.setVisibility(View.GONE);
            layout_password = findViewById(R.id.layout_password);
            layout_password.setVisibility(View.GONE);
            configTypeLayout = findViewById(R.id.configTypeLayout);
            configTypeLayout.setVisibility(View.GONE);

            switch_on = findViewById(R.id.switch_on);
            // prefs, queue and dbHelper are created inside this try. If an earlier line throws,
            // they stay null and later calls such as onResume fail on them.
            prefs = getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            profileStore = ProfileStore.getInstance(this);
            queue = QueueFactory.create(this, null);
            dbHelper = new AppStorage(context, 0);


            // The listener is attached before the saved state is restored. A setChecked call that
            // changes the state therefore also runs SwitchChangeListener.
            switch_on.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));
            // prefs.contains guards the lookup, so getString returns the stored string rather than
            // the null default.
            if (prefs.contains(switchKey)) {
                // Restore the switch from the stored preference value
                String savedValue = prefs.getString(switchKey, null);
                // Only an exact match with the decoded value turns the switch on. Any other stored
                // string turns it off.
                if (savedValue.equals(StringDecoder.decode("ScKit-b91974ca8dec6054dc5f314bac94cefb", "ScKit-eeb8074b3dc0e54d"))) {
                    switch_on.setChecked(true);
                } else {
                    switch_on.setChecked(false);
                }
            }
            // Each button gets the activity plus its own selector: 0 to 3 for the
            // VpnButtonListener buttons and 19 for the ButtonClickListener on disconnect.
            btn_connect.setOnClickListener(new VpnButtonListener(this, 0));
            btn_edit.setOnClickListener(new VpnButtonListener(this, 1));
            menuButton.setOnClickListener(new VpnButtonListener(this, 2));
            btn_save.setOnClickListener(new VpnButtonListener(this, 3));
            btn_disconnect.setOnClickListener(new ButtonClickListener(this, 19));
        } catch (Exception ex) {
            // Any failure in the setup above is logged and skipped. Views assigned before the
            // failing line keep their values, and the rest stay null.
            Log.e(StringDecoder.decode("ScKit-8dbb3cdb51d9ceab7a9b9675611d7435", "ScKit-eeb8074b3dc0e54d"), StringDecoder.decode("ScKit-2f012f743e554c88413399e3e6b8f4b0", "ScKit-eeb8074b3dc0e54d"), ex);
        }

        refreshSummary();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The stored value is decrypted and compared with a decoded constant. A mismatch fetches
        // fresh panel data; a match only rebuilds the list from the local database.
        if (!Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-cf5a2b67661be2577970f31799a24d42", "ScKit-eeb8074b3dc0e54d"), null)).equals(StringDecoder.decode("ScKit-f6676cf7b78fdf84863102bb6ef79acd", "ScKit-eeb8074b3dc0e54d"))) {
            requestPanelData();
        } else {
            refreshProfileList();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both listeners are added before the bind, so state and traffic updates reach this
        // activity for as long as it is started.
        VpnStatusRegistry.addStateListener(this);
        VpnStatusRegistry.addByteCountListener(this);
        // Binding with BIND_AUTO_CREATE creates OpenVPNService if it is not running. The decoded
        // action is set on the intent used for the bind.
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction(StringDecoder.decode("ScKit-4b9a671b54e429c82b9a8b77a430844059e8b9f6f29d46dfc9fd1bc6c1939e84", "ScKit-c6725dcca21fa2c1"));
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Mirrors onStart: the listeners are removed so no callbacks arrive while the activity is
        // stopped, and the same serviceConnection is unbound.
        VpnStatusRegistry.removeStateListener(this);
        VpnStatusRegistry.removeByteCountListener(this);
        unbindService(serviceConnection);
    }


    public final void requestPanelData() {
        // panelSource 1 selects secondaryPanelUrl(); every other value selects primaryPanelUrl().
        String base_url = primaryPanelUrl();
        if (panelSource == 1) {
            base_url = secondaryPanelUrl();
        }
        // The URL is the base plus a decoded path, two stored preference values with decoded
        // separators between them, and Methods.hashHex of Config.appKey at the end. Both
        // preferences are read with a null default, so the request assumes they were stored
        // earlier.
        String postUrl = Checks.builderOf(base_url, StringDecoder.decode("ScKit-6hxc2f79237n081p02biz55vwlt8a9086120ja46907iy1m81m70i424mf1bqf997e086w1251je191v91350a4530365918", "ScKit-57fb5f095edb3899")).append(prefs.getString(StringDecoder.decode("ScKit-ebaf5c15cb1afd217b96876668e2873b", "ScKit-b1fec56b0c15dc9c"), null)).append(StringDecoder.decode("ScHvj-465589nj9fw97g5w4iu629141c7l8z22", "ScKit-b1fec56b0c15dc9c")).append(prefs.getString(StringDecoder.decode("ScIwr-35ah00484jgk5f397cip423t3m0ub627", "ScKit-b1fec56b0c15dc9c"), null)).append(StringDecoder.decode("ScAky-s9k8417968th07tm190jmk2mn7zu050h", "ScKit-b1fec56b0c15dc9c")).append(Methods.hashHex(Config.appKey)).toString();
        // The two VpnResponseListener instances handle the response and the error respectively.
        TextRequest stringRequest = new TextRequest(postUrl, new VpnResponseListener(this, 0), new VpnResponseListener(this, 1));
        // The response and the error are handled asynchronously by VpnResponseListener selectors 0
        // and 1.
        queue.add(stringRequest);
    }

    public final void refreshProfileList() {
        // The old list is emptied before the field is pointed at the fresh result from dbHelper.
        profile_info.clear();
        profile_info = dbHelper.getProfiles(false);
        selected = 0;
        profile_array = new ArrayList();

        for (int p = 0; p < profile_info.size(); p++) {
            HashMap<String, String> hashMapInput = new HashMap<>();
            // Each profile becomes a map with sixteen decoded keys, holding its id, name, host,
            // country, server number, path, protocol, credentials, favorite flag and status.
            hashMapInput.put(StringDecoder.decode("ScKit-258d4214680c1af6c98bd55ed524bc12", "ScKit-b1fec56b0c15dc9c"), profile_info.get(p).rowId);
            hashMapInput.put(StringDecoder.decode("ScKit-e41c2fd05561e7c2c303d4a272915687", "ScKit-526c5f767f86b799"), profile_info.get(p).profileId);
            hashMapInput.put(StringDecoder.decode("ScKit-b79018350a4fa88d3c64e4a5922e75e2", "ScKit-526c5f767f86b799"), profile_info.get(p).name);
            hashMapInput.put(StringDecoder.decode("ScKit-2d6c5407d3584d0cbc8503ba52d1a8e4", "ScKit-526c5f767f86b799"), profile_info.get(p).host);
            hashMapInput.put(StringDecoder.decode("ScKit-63b7d8812df233f42e629a041989ab8c", "ScKit-526c5f767f86b799"), profile_info.get(p).countryCode);
            hashMapInput.put(StringDecoder.decode("ScKit-d594c60941423db7f223650d0ff048f9", "ScKit-526c5f767f86b799"), profile_info.get(p).serverNumber);
            hashMapInput.put(StringDecoder.decode("ScKit-f59af2e26e4fde762aa63d8061d57029", "ScKit-526c5f767f86b799"), profile_info.get(p).configPath);
            hashMapInput.put(StringDecoder.decode("ScKit-1d3a69c70f3db4c983af261eb7d42a76", "ScKit-526c5f767f86b799"), profile_info.get(p).protocol);
            hashMapInput.put(StringDecoder.decode("ScKit-81088a639580ecb7bcb507062f034a9a", "ScKit-c80c394ace37295a"), profile_info.get(p).authType);
            hashMapInput.put(StringDecoder.decode("ScKit-6fcd97116af3d2fc9b49d5ae0bf77815", "ScKit-c80c394ace37295a"), profile_info.get(p).port);
            hashMapInput.put(StringDecoder.decode("ScKit-7f32a6bf4dbbfc47edac4e1ff85f0410", "ScKit-c80c394ace37295a"), profile_info.get(p).username);
            hashMapInput.put(StringDecoder.decode("ScKit-74dcd9dd77db787ede43dc9d820fde86a56b9c416438242dad6008bc257ff2cf", "ScKit-c80c394ace37295a"), profile_info.get(p).altUsername);
            hashMapInput.put(StringDecoder.decode("ScKmu-34vv6y7vxe97fdxmz025000aj605vka3e54h7j100927843mtb1520py570ba9bu", "ScKit-c80c394ace37295a"), profile_info.get(p).altPassword);
            hashMapInput.put(StringDecoder.decode("ScIde-03pm253aq06i7lr520qb9x8od4xzb60j", "ScKit-c80c394ace37295a"), profile_info.get(p).password);
            hashMapInput.put(StringDecoder.decode("ScKit-ec6c20f251eae05f95fab078862770e1", "ScKit-6dd380c58691c9a1"), profile_info.get(p).favorite);
            hashMapInput.put(StringDecoder.decode("ScKit-852a8a0a3abce644afca375a2f5adce4", "ScKit-6dd380c58691c9a1"), profile_info.get(p).status);


            // Each profile becomes a map of string fields, which is what RowAdapter receives.
            profile_array.add(hashMapInput);


            // The loop does not break, so the last matching row wins. With three profiles where
            // rows 0 and 2 match, selected ends at 2; with no match it stays 0.
            if (profile_info.get(p).favorite.equals(StringDecoder.decode("ScKit-655a2836b60ef04829912d8c064eebea", "ScKit-6dd380c58691c9a1"))) {
                selected = p;

            }


        }
        if (profile_info.size() > 0) {
            // The button label is the country name for the code, then a decoded fragment, the
            // server number and a closing decoded fragment.
            showServer(profile_info.get(selected).countryCode, CountryNames.nameFor(profile_info.get(selected).countryCode) + StringDecoder.decode("ScKit-2ba9cd0729a53744347f7babc356e7dc", "ScKit-6dd380c58691c9a1") + profile_info.get(selected).serverNumber + StringDecoder.decode("ScKit-9f033d8253baa0a0e83914b8d2ea6daa", "ScKit-6dd380c58691c9a1"));
            // When dbHelper reports no value for the decoded key, the selected profile's id is
            // passed to deleteProfile.
            if (!dbHelper.hasValue(StringDecoder.decode("ScKit-c2f5b139c38b43457eb8037b4160bdbf", "ScKit-6dd380c58691c9a1"), true)) {
                deleteProfile(profile_info.get(selected).profileId);
            }
        } else {
            // With no profiles, a null where clause makes SQLite delete every row of the decoded
            // table.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete(StringDecoder.decode("ScKit-47e3b2b29b9f08a89f46d22a235af66d", "ScKit-8331cf86238ab516"), null, null);
            db.close();
        }
        // Runs after the selection is settled, so the form reflects the current database contents.
        updateFormVisibility();

        // A new adapter is built on every refresh from profile_array. Item clicks go to
        // ServerItemClickListener selector 15.
        RowAdapter adapter = new RowAdapter(1, context, profile_array);
        server_list.setAdapter(adapter);
        server_list.setOnItemClickListener(new ServerItemClickListener(this, 15));


    }


    /**
     * stopVpn(false) is delegated to the bound service. Any exception, including an unset
     * vpnService, is logged rather than thrown.
     */
    public final void stopVpn() {
        try {
            vpnService.stopVpn(false);
        } catch (Exception ex) {
            Log.e(StringDecoder.decode("ScKit-966bf32072589edcae9b98d91d73f3d6", "ScKit-8331cf86238ab516"), StringDecoder.decode("ScKit-cd09b52e3238819a072fb247728f08e3", "ScKit-8331cf86238ab516"), ex);
        }
    }

    /**
     * Runs two queries and closes each cursor. Both branches close it, so the row count does not
     * change the outcome. The form is refreshed afterwards.
     */
    public final void deleteProfile(String profileId) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {

            // The first query binds a single decoded argument. An exception from rawQuery is
            // swallowed, which leaves the cursor null.
            cursor = db.rawQuery(StringDecoder.decode("ScKit-40f3edffb2bc8b545dd6f8d31126c579e02c3aafd1587e927a9550ad979766e6e7cf764d4f560556d138c3c4a427cbcc", "ScKit-cd14cb83ca0d3635"), new String[]{StringDecoder.decode("ScKit-34c37677fcc13464c0f71ca3a423e0d3", "ScKit-cd14cb83ca0d3635")});
        } catch (Exception ex) {

        }
        // A failed query leaves no cursor to close.
        if (cursor == null) {
        } else if (cursor.getCount() > 0) {
            cursor.close();
        } else {
            cursor.close();
        }

        SQLiteDatabase profileDatabase = dbHelper.getWritableDatabase();
        Cursor profileCursor = null;
        try {

            // profileId is bound to the second placeholder of the query.
            profileCursor = profileDatabase.rawQuery(StringDecoder.decode("ScKit-40f3edffb2bc8b545dd6f8d31126c579e02c3aafd1587e927a9550ad979766e63e82fd7ba3f4fd028af91e0c74bd08cb", "ScKit-cd14cb83ca0d3635"), new String[]{StringDecoder.decode("ScKit-7eb0d4e9d417b40f5a9fd7a0825f74e8", "ScKit-cd14cb83ca0d3635"), profileId});
        } catch (Exception ex) {

        }
        // A failed query leaves no cursor to close.
        if (profileCursor == null) {
        } else if (profileCursor.getCount() > 0) {
            profileCursor.close();
        } else {
            profileCursor.close();
        }

        // The form is rebuilt after the queries so that it reads the database again.
        updateFormVisibility();
    }

    /**
     * Shows the flag for countryCode and writes serverName onto the connect button. A null
     * countryCode throws at toLowerCase.
     */
    public final void showServer(String countryCode, String serverName) {
        // The drawable name is a decoded prefix plus the lower-cased code. For example, "US"
        // becomes the prefix followed by "us".
        String mDrawableName = StringDecoder.decode("ScKit-511df2fec9ac31abb5a917e8e4df2188", "ScKit-cd14cb83ca0d3635") + countryCode.toLowerCase();
        // getIdentifier looks the name up under a decoded resource type in package
        // Config.BUNDLE_ID, and returns 0 when no such resource exists.
        int resID = context.getResources().getIdentifier(mDrawableName, StringDecoder.decode("ScKit-4a92374116bc3a3448b5273ef89b9511", "ScKit-cd14cb83ca0d3635"), Config.BUNDLE_ID);
        server_image.setImageResource(resID);

        btn_connect.setText(serverName);
    }

    /**
     * Returns the static PanelUrl._panelUrl. This is the default base for requestPanelData.
     */
    public static String primaryPanelUrl() {
        return PanelUrl._panelUrl;
    }

    /**
     * Returns PanelUrl._panelUrl. requestPanelData uses it when panelSource is 1.
     */
    public static String secondaryPanelUrl() {
        return PanelUrl._panelUrl;
    }
}
