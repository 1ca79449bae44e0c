/*
 * Builds a read-only status screen: onCreate sets the layout, picks a background logo, opens the
 * database helper, looks up a saved account and opens the private preferences, then binds the text
 * views and fills each one in a single pass. Values come from three sources: counts and totals
 * from AppDatabaseHelper, stored strings from SharedPreferences, and constants produced at runtime
 * by StringDecoder. In one configuration the login line is handed to a ServiceCheckTask that
 * receives this activity instead of being filled directly. Views must be bound before
 * loadServiceStatus runs, and prefs and savedAccount must be set before it reads them.
 */
package com.telnoro.xciptv;

import data.AppDatabaseHelper;
import data.AccountDatabase;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import tasks.ServiceCheckTask;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import stringkit.StringDecoder;

/**
 * Views, prefs and helpers are public fields, so any code holding this activity, such as the
 * ServiceCheckTask started below, can reach them.
 */
public class ServiceStatusActivity extends Activity {

    /**
     * Alias of this, used as the Context argument throughout; it is the same instance and holds no
     * separate state.
     */
    public final ServiceStatusActivity self = this;
    /**
     * Opened in onCreate under Config.BUNDLE_ID with MODE_PRIVATE and null before that, so
     * loadServiceStatus must not run earlier.
     */
    public SharedPreferences prefs;

    public TextView statusLine;
    public TextView serverLine;
    public TextView portLine;
    public TextView recentCount;
    public TextView favoriteCount;
    public TextView expiryText;
    public TextView macAddressText;
    public TextView keyText;
    public TextView passwordStatusText;
    public TextView authText;
    public TextView sdkStatusText;
    public TextView pinStatusText;
    public TextView parentalStatusText;
    public TextView serverUrlText;
    public TextView loginInfoText;
    public TextView tokenText;
    public TextView deviceNameText;

    /**
     * Supplies the count and total pairs and the readable SQLite database used by the two
     * row-count queries.
     */
    public AppDatabaseHelper databaseHelper;
    /**
     * Set once in onCreate; loadServiceStatus reads its extra field for the server URL line, so it
     * must be non-null by then.
     */
    public SavedAccount savedAccount;
    public String fallbackText = "";

    /**
     * Order matters: the layout must be set before any findViewById, and databaseHelper,
     * savedAccount and prefs must exist before loadServiceStatus reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_status);

        ImageView bgImage = findViewById(R.id.bgImage);

        // Player mode shows applogo as the background; any other mode shows the smaller logo.
        if (Methods.isPlayerMode(self)) {
            bgImage.setBackgroundResource(R.drawable.applogo);
        } else {
            bgImage.setBackgroundResource(R.drawable.very_small_logo_new);
        }

        this.databaseHelper = new AppDatabaseHelper(self);
        // Used only as the source for the saved-account lookup below.
        AccountDatabase accountDatabase = new AccountDatabase(self, 0);

        // The same two decoded strings are passed to AppSettings later when the server URL line is
        // built.
        this.savedAccount = DialogHelpers.findSavedAccount(
                StringDecoder.decode("ScKit-c975a870cf23212c2d4d3310cba61594", "ScKit-60f245f366b334e6"),
                StringDecoder.decode("ScKit-0fb75fee182adaf9cf756c8deb6ad27d", "ScKit-60f245f366b334e6"),
                accountDatabase);

        this.prefs = self.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        // Views are bound first because every step of loadServiceStatus writes to them.
        initializeViews();
        loadServiceStatus();
    }

    /**
     * Binds each text field to its layout view; a field left unbound would still be null when
     * loadServiceStatus sets its text.
     */
    private void initializeViews() {
        this.statusLine = findViewById(R.id.statusLine);
        this.serverLine = findViewById(R.id.serverLine);
        this.portLine = findViewById(R.id.portLine);
        this.recentCount = findViewById(R.id.recentCount);
        this.favoriteCount = findViewById(R.id.favoriteCount);
        findViewById(R.id.status_header);
        this.expiryText = findViewById(R.id.expiryText);
        this.macAddressText = findViewById(R.id.macAddressText);
        this.keyText = findViewById(R.id.keyText);
        this.passwordStatusText = findViewById(R.id.passwordStatusText);
        this.authText = findViewById(R.id.authText);
        this.sdkStatusText = findViewById(R.id.sdkStatusText);
        this.pinStatusText = findViewById(R.id.pinStatusText);
        this.parentalStatusText = findViewById(R.id.parentalStatusText);
        this.serverUrlText = findViewById(R.id.serverUrlText);
        this.loginInfoText = findViewById(R.id.loginInfoText);
        this.tokenText = findViewById(R.id.tokenText);
        this.deviceNameText = findViewById(R.id.deviceNameText);
    }

    /**
     * Fills every status view from the database, the preferences and decoded constants. For most
     * preference-driven lines a missing key gives the same text as one of its present-key
     * branches, so a fresh install shows default texts rather than blank lines.
     */
    private void loadServiceStatus() {
        // Shared by the three count and total lines; for example a count of 5 and a total of 12
        // render as 5, then this separator, then 12.
        String separator = StringDecoder.decode("ScKit-8ba6d76fbd9b37af4e328347065f719c", "ScKit-60f245f366b334e6");

        // Each of the three lines asks the helper for a count and a total under its own decoded
        // name and joins them by string concatenation.
        statusLine.setText(databaseHelper.getCount(
                StringDecoder.decode("ScKit-8ae73bcccdc1c4a515f402aed5721a58", "ScKit-60f245f366b334e6")) + separator + databaseHelper.getTotal(
                StringDecoder.decode("ScKit-c6e03f97f2792c31c2c6dc39c2904c1e", "ScKit-60f245f366b334e6")));

        serverLine.setText(databaseHelper.getCount(
                StringDecoder.decode("ScKit-d6139171974a5e04d4bbea6b28e7c0fe", "ScKit-c3010e9d6a62813d")) + separator + databaseHelper.getTotal(
                StringDecoder.decode("ScKit-f5baaa198f2d3449b97218f0b84dccfa", "ScKit-c3010e9d6a62813d")));

        portLine.setText(databaseHelper.getCount(
                StringDecoder.decode("ScKit-227fad093883a00f7b9597c81d185da6", "ScKit-c3010e9d6a62813d")) + separator + databaseHelper.getTotal(
                StringDecoder.decode("ScKit-993e9d97b8e67e1e6b7e15d2bb8a83fe", "ScKit-c3010e9d6a62813d")));

        // Starts at 0 so a failed query still leaves a number to show.
        int favoriteCountValue = 0;
        SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Runs a query with one bound argument; only the number of returned rows is used,
            // never their contents.
            cursor = readableDatabase.rawQuery(
                    StringDecoder.decode("ScKit-3a84a5977291e41dba97625766936e5e4e9bcb443d81fbe3a0a861fc4de331c03bab8f70158720c89473661e7f65f3c2", "ScKit-c3010e9d6a62813d"),
                    new String[]{StringDecoder.decode("ScKit-01e9b94b8fbce65cb31ef91c616b880f", "ScKit-c3010e9d6a62813d")});

            // For example, three matching rows display as 3.
            favoriteCountValue = cursor.getCount();
        } catch (Throwable e) {
            // A failed query shows an empty count
            favoriteCountValue = 0;
        } finally {
            // Closing in finally releases the cursor on success and on failure; it is still null
            // when rawQuery itself threw.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }

        favoriteCount.setText(String.valueOf(favoriteCountValue));

        int recentCountValue = 0;
        // Fetched again for the second query, which follows the same count-only pattern as the
        // first.
        readableDatabase = databaseHelper.getReadableDatabase();
        cursor = null;
        try {
            cursor = readableDatabase.rawQuery(
                    StringDecoder.decode("ScKit-fd5c303297b15a26bf4be891b1c6a50bdca1239f0c894a0e633a63b61661ea28aa059e5fa15e7804297fdc83bcd73676", "ScKit-3791bd702189ed86"),
                    new String[]{StringDecoder.decode("ScKit-a7549cf7d1263bbd60775a9f6f5142a6", "ScKit-3791bd702189ed86")});

            recentCountValue = cursor.getCount();
        } catch (Throwable e) {
            // Any Throwable, errors included, falls back to 0 instead of ending the activity.
            recentCountValue = 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }

        recentCount.setText(String.valueOf(recentCountValue));

        // A missing PIN key and a stored value equal to the decoded comparison value show the same
        // text; any other stored value shows the second text.
        if (prefs.contains(StringDecoder.decode("ScKit-f3f5c08fce7481e88b2f39d62e661d1d", "ScKit-3791bd702189ed86"))) {
            String storedPinCode = prefs.getString(
                    StringDecoder.decode("ScKit-f3f5c08fce7481e88b2f39d62e661d1d", "ScKit-3791bd702189ed86"), null);

            if (storedPinCode.equals(StringDecoder.decode("ScKit-a858bfa943f140de06678498c47876ac", "ScKit-3791bd702189ed86"))) {
                pinStatusText.setText(StringDecoder.decode("ScKit-5831d33e34bc84e2616b8e65971857dd", "ScKit-3791bd702189ed86"));
            } else {
                pinStatusText.setText(StringDecoder.decode("ScKit-d5d431e7230425394760d025905638e8", "ScKit-3791bd702189ed86"));
            }
        } else {
            pinStatusText.setText(StringDecoder.decode("ScKit-5831d33e34bc84e2616b8e65971857dd", "ScKit-3791bd702189ed86"));
        }

        // Reused as the comparison value for the SDK, parental and server-state checks.
        String enabledValue = StringDecoder.decode("ScKit-d4fe31ebca9a2cecd1b71610011a606f", "ScKit-3791bd702189ed86");

        // The outcome of Checks.matches decides the SDK line: a match shows false_txt, otherwise
        // true_txt.
        if (Checks.matches(StringDecoder.decode("ScKit-e59e96b85cab32645042a8720f4353b0", "ScKit-3791bd702189ed86"),
                enabledValue,
                enabledValue)) {
            sdkStatusText.setText(self.getString(R.string.false_txt));
        } else {
            sdkStatusText.setText(self.getString(R.string.true_txt));
        }

        String parentalKey = StringDecoder.decode("ScKit-09c36c90bed817445291866cc8d55639", "ScKit-ab9157e9fb6e85f8");
        // Only a stored value equal to enabledValue shows false_txt; a missing key or any other
        // value shows true_txt.
        if (prefs.contains(parentalKey)) {
            if (prefs.getString(parentalKey, null).equals(enabledValue)) {
                parentalStatusText.setText(self.getString(R.string.false_txt));
            } else {
                parentalStatusText.setText(self.getString(R.string.true_txt));
            }
        } else {
            parentalStatusText.setText(self.getString(R.string.true_txt));
        }

        // The MAC line shows the stored value only when this check passes and the key exists; both
        // other paths show the same decoded placeholder.
        if (Checks.matches(
                StringDecoder.decode("ScKit-b4a404e5404a49ad99a5365cf076a2b3", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-f654581eb3d343073fc5192ea4fb5220", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-f654581eb3d343073fc5192ea4fb5220", "ScKit-ab9157e9fb6e85f8"))) {
            String macKey = StringDecoder.decode("ScKit-2458ad4579106489f6b81db77db4afcc", "ScKit-ab9157e9fb6e85f8");
            if (prefs.contains(macKey)) {
                macAddressText.setText(prefs.getString(macKey, null));
            } else {
                macAddressText.setText(StringDecoder.decode("ScKit-e6cf5c7b808e9be76c5a6a4ae1fa59be", "ScKit-ab9157e9fb6e85f8"));
            }
        } else {
            macAddressText.setText(StringDecoder.decode("ScKit-e6cf5c7b808e9be76c5a6a4ae1fa59be", "ScKit-ab9157e9fb6e85f8"));
        }

        String accessKey = StringDecoder.decode("ScKit-019028a3105ed22772a152ea4d2456ab", "ScKit-ab9157e9fb6e85f8");
        // markerValue is the stored value that selects the default text for the access, token and
        // series keys.
        String markerValue = StringDecoder.decode("ScKit-b5ddb1a063fc76e78f3c98890f705907", "ScKit-099666873ea06de7");
        String accessCode = StringDecoder.decode("ScKit-fb240499676afa12274370acd83065f820545f039c8f2237021754092b4faf65", "ScKit-099666873ea06de7");
        // The default access code is replaced by the alternate one only when the key exists and
        // holds something other than markerValue; contains is checked first so getString is not
        // read for a missing key.
        if (prefs.contains(accessKey) && !prefs.getString(accessKey, null).equals(markerValue)) {
            accessCode = StringDecoder.decode("ScKit-d78b3a4146b4ef81a5ca3bec12ee829720545f039c8f2237021754092b4faf65", "ScKit-099666873ea06de7");
        }

        String tokenKey = StringDecoder.decode("ScKit-74818378421f0c26c0e6d02ad9a1d497", "ScKit-099666873ea06de7");
        String tokenSuffix = StringDecoder.decode("ScKit-06f4064b12251550ec5f6b13f0e3ad756099ed563dc90d0aca89197973f2fb6b", "ScKit-099666873ea06de7");
        String fullLoginInfo;
        // Appends tokenSuffix when the key is missing or equals markerValue, and the alternate
        // decoded text otherwise.
        if (prefs.contains(tokenKey)) {
            if (prefs.getString(tokenKey, null).equals(markerValue)) {
                fullLoginInfo = accessCode.concat(tokenSuffix);
            } else {
                fullLoginInfo = accessCode.concat(StringDecoder.decode("ScKit-b7332a00fea3365e87e70f8d3a6991f9d7d9bdf5e88e874e64fd7929fd34ffdb", "ScKit-099666873ea06de7"));
            }
        } else {
            fullLoginInfo = accessCode.concat(tokenSuffix);
        }

        String seriesKey = StringDecoder.decode("ScKit-c470f3b06c0c279134a7deb6d887777cfbd4ed5a76118f95631fb815a0a850b0", "ScKit-2e694bf3e45ca115");
        String keySuffix = StringDecoder.decode("ScKit-f548587dbe30b2c299cd867b30b567eca179acf33213ddc2f383850bb4d4aa53", "ScKit-2e694bf3e45ca115");
        // Same pattern again, using Checks.join instead of concat; the resulting three-part text
        // is what keyText shows.
        if (prefs.contains(seriesKey)) {
            if (prefs.getString(seriesKey, null).equals(markerValue)) {
                fullLoginInfo = Checks.join(fullLoginInfo, keySuffix);
            } else {
                fullLoginInfo = Checks.join(fullLoginInfo,
                        StringDecoder.decode("ScKit-f7dbdce3b7abe9d0d822d6ffeff97892fc581ac8a10a2829fc9eeff88af5ddf6", "ScKit-2e694bf3e45ca115"));
            }
        } else {
            fullLoginInfo = Checks.join(fullLoginInfo, keySuffix);
        }
        keyText.setText(fullLoginInfo);

        String authKey = StringDecoder.decode("ScPvb-593w1r9v60z4s2358l6aor2rm2vrj25d", "ScKit-2e694bf3e45ca115");
        String authDefault = StringDecoder.decode("ScKit-bd0c4801ca3c85b0295a855c92335894", "ScKit-fd2e23f6ce23a867");
        // A missing auth key and a stored value equal to the decoded comparison both show
        // authDefault; any other value shows the alternate text.
        if (prefs.contains(authKey)) {
            if (prefs.getString(authKey, null).equals(StringDecoder.decode("ScLni-0u21u38522q78d8n37z7nr8i811h4g14", "ScKit-fd2e23f6ce23a867"))) {
                authText.setText(authDefault);
            } else {
                authText.setText(StringDecoder.decode("ScKit-91eb7f02cbdcee3d5c4ef71e3d6523f2", "ScKit-fd2e23f6ce23a867"));
            }
        } else {
            authText.setText(authDefault);
        }

        // Only a stored value different from the decoded default switches the line to
        // password_changed.
        if (prefs.contains(StringDecoder.decode("ScKit-6fc459a369d55423da41d417a95cb49f", "ScKit-fd2e23f6ce23a867"))) {
            if (prefs.getString(StringDecoder.decode("ScKit-6fc459a369d55423da41d417a95cb49f", "ScKit-fd2e23f6ce23a867"), null)
                    .equals(StringDecoder.decode("ScKit-9bdf3182ea56eb73475cad2c4d766a17", "ScKit-fd2e23f6ce23a867"))) {
                passwordStatusText.setText(self.getString(R.string.password_default));
            } else {
                passwordStatusText.setText(self.getString(R.string.password_changed));
            }
        } else {
            passwordStatusText.setText(self.getString(R.string.password_default));
        }

        String tokenTextKey = StringDecoder.decode("ScKit-0a88c334e9be05cb1ffdbecff476dbf0", "ScKit-0f7c209c105dfe52");
        String defaultText = StringDecoder.decode("ScKit-1de4284a05095032a0f643bc858ff68e", "ScKit-0f7c209c105dfe52");
        // The stored value is upper-cased before comparing, so its case does not matter; on a
        // match a fixed string resource is shown, otherwise the raw stored value.
        if (prefs.contains(tokenTextKey)) {
            if (prefs.getString(tokenTextKey, null).toUpperCase()
                    .equals(StringDecoder.decode("ScKit-f9216785151983cafe4495c6cb1d817f", "ScKit-0f7c209c105dfe52"))) {
                tokenText.setText(R.string.login_successful_error);
            } else {
                tokenText.setText(prefs.getString(tokenTextKey, null));
            }
        } else {
            tokenText.setText(defaultText);
        }

        String serverStateKey = StringDecoder.decode("ScKit-54b3303dd76c24dcd39fa60bc997da43", "ScKit-acf3567f3fe5831a");
        // Two configurations are told apart by Checks.matches with different third arguments; when
        // neither matches, loginInfoText keeps its layout text.
        if (Checks.matches(
                StringDecoder.decode("ScKit-b4a404e5404a49ad99a5365cf076a2b3", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-f654581eb3d343073fc5192ea4fb5220", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-f654581eb3d343073fc5192ea4fb5220", "ScKit-ab9157e9fb6e85f8"))) {
            String expiryKey = StringDecoder.decode("ScKit-25965d6f6e5de91a379e5d22fcb243b1", "ScKit-acf3567f3fe5831a");
            String savedExpiry = prefs.getString(expiryKey, null);
            String expiryData;

            // Only a non-empty value that differs from the decoded sentinel is formatted by
            // Methods.unixMillisToLocalString; otherwise unknown_txt is used.
            if (!savedExpiry.equals(StringDecoder.decode("ScKit-1fe488920a4886a50daf3af0908df03b", "ScKit-acf3567f3fe5831a"))
                    && !savedExpiry.isEmpty() && !savedExpiry.equals("")) {
                expiryData = Methods.unixMillisToLocalString(prefs.getString(expiryKey, null));
            } else {
                expiryData = getString(R.string.unknown_txt);
            }

            // The formatted expiry is shown only when the server-state value equals enabledValue;
            // any other value shows defaultText.
            if (prefs.getString(serverStateKey, null).equals(enabledValue)) {
                loginInfoText.setText(expiryData);
            } else {
                loginInfoText.setText(defaultText);
            }

            // The same expiry text is also written to the debug log under a decoded tag.
            String status = StringDecoder.decode("ScKit-19a2146d920a3b11dac65efbe27014e901755729e09b9c98668ec3495b4c4756", "ScKit-c9265f0e52b3d920") + expiryData;
            Log.d(StringDecoder.decode("ScKit-a169afe577b95f034e57e66f36322647", "ScKit-c9265f0e52b3d920"), status);

        } else if (Checks.matches(
                StringDecoder.decode("ScKit-b4a404e5404a49ad99a5365cf076a2b3", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-f654581eb3d343073fc5192ea4fb5220", "ScKit-ab9157e9fb6e85f8"),
                StringDecoder.decode("ScKit-5ba19ce9624badde6714b4d7402e5996", "ScKit-c9265f0e52b3d920"))) {

            // In this configuration the login line is not set here: ServiceCheckTask receives this
            // activity and is started only when the server state equals enabledValue.
            if (prefs.getString(serverStateKey, null).equals(enabledValue)) {
                new ServiceCheckTask(this).execute();
            } else {
                loginInfoText.setText(defaultText);
            }
        }

        // Joins the Encrypt.encrypt result for savedAccount.extra, a decoded separator and the
        // AppSettings value read with the two decoded arguments used for the account lookup.
        serverUrlText.setText(Encrypt.encrypt(savedAccount.extra)
                + StringDecoder.decode("ScKit-f72a6c1fd796de21eeed295531a539c8", "ScKit-c9265f0e52b3d920")
                + AppSettings.getInstance().getValue(
                StringDecoder.decode("ScKit-c975a870cf23212c2d4d3310cba61594", "ScKit-60f245f366b334e6"),
                StringDecoder.decode("ScKit-0fb75fee182adaf9cf756c8deb6ad27d", "ScKit-60f245f366b334e6")));

        String deviceNameKey = StringDecoder.decode("ScKit-4523a96d9876c5c9c745c8e79b78b95a", "ScKit-b4e4511cfc5ba5f9");
        // When the device-name key holds the decoded match value, the device line is set and the
        // server URL line built above is replaced by Encrypt.encrypt of another stored preference;
        // otherwise deviceNameText keeps its layout text.
        if (prefs.contains(deviceNameKey) && prefs.getString(deviceNameKey, null)
                .equals(StringDecoder.decode("ScKit-f0605d191e0b140c0db16287189ef227", "ScKit-b4e4511cfc5ba5f9"))) {
            deviceNameText.setText(StringDecoder.decode("ScKit-bf2751a170abcdc5c097b774aeedc4e4", "ScKit-b4e4511cfc5ba5f9"));
            serverUrlText.setText(Encrypt.encrypt(
                    prefs.getString(StringDecoder.decode("ScKit-633be981e02ecf32c84c147b402010ddbf605a67b686edc0afde65bcfea217f5", "ScKit-b4e4511cfc5ba5f9"), null)));
        }

        String expiryTextKey = StringDecoder.decode("ScKit-a1c3f25e504dd7ab3e0c7b412fdcd7ab", "ScKit-b38e4e076fa96f9d");
        // A stored expiry text gets a decoded suffix appended; a missing key shows a decoded
        // fallback instead.
        if (prefs.contains(expiryTextKey)) {
            expiryText.setText(prefs.getString(expiryTextKey, null)
                    + StringDecoder.decode("ScKit-bf7e64415ebdccef2874d9c4a936754f", "ScKit-b38e4e076fa96f9d"));
        } else {
            expiryText.setText(StringDecoder.decode("ScKit-754fe0835235034af627847738df6758", "ScKit-b38e4e076fa96f9d"));
        }
    }

}
