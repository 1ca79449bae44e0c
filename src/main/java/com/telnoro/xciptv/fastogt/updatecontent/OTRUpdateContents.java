/*
 * Runs one manual content update on screen: if the network is up and a settings flag shows no
 * update running, it sets that flag, cancels any scheduled background update job for the current
 * mode, and sends a request built from a stored account's decrypted credentials. The activity is
 * also the UpdateListener given to that request, so results come back through onResponse and
 * onRequestError, which either store a login token and resend, or hand the content to
 * parseContents. parseContents turns the response into flat String maps for items, channels,
 * series, seasons and episodes plus three category lists, writes them to local databases and a
 * cache file, and then calls finishUpdate. finishUpdate records a timestamp, clears the cache,
 * restores scheduling for the current mode and closes the screen. Fields set in onCreate
 * (preferences editor, stores, views, saved account) are shared by every later step, so onCreate
 * must run before any callback.
 */
package com.telnoro.xciptv.fastogt.updatecontent;

import listeners.ActionListener;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import network.UpdateListener;

import models.SavedAccount;

import cache.CacheHelper;

import settings.AppSettings;

import storage.CacheWriter;

import auth.AuthHelper;

import callbacks.DialogActionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.ORPlayerMainActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.JsonRequest;
import com.google.android.gms.internal.ads.DialogHelpers;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Activity that drives one update and receives its results; the same instance is passed to
 * JsonRequest as both the Activity and the UpdateListener, and its callbacks read fields that only
 * onCreate fills in.
 */
public class OTRUpdateContents extends Activity implements UpdateListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Same object as this, kept as a typed reference wherever a Context or this activity is
     * needed.
     */
    public final OTRUpdateContents activityContext = this;
    /**
     * Status text that onBackPressed compares against a decoded value; onCreate replaces it when
     * the network is available, and finishUpdate sets it back to this starting value.
     */
    public String currentStatus = StringDecoder.decode("ScKit-0b41f097e543372a69b6e4c30ee4d0a4","ScKit-6c59c6ed69342855");
    /**
     * Receives items, channels, series and the three category lists from parseContents.
     */
    public AppDatabaseHelper playlistStore;
    /**
     * Built with argument 0 in onCreate and searched by DialogHelpers.findSavedAccount for the
     * account used in requests.
     */
    public AccountDatabase store;
    /**
     * Account found in onCreate; submitRequest dereferences its extra, username and password
     * fields, so the lookup must succeed before any request is sent.
     */
    public SavedAccount updateInfo;
    /**
     * Built with argument 1; parseContents writes seasons and episodes here, not to playlistStore.
     */
    public AccountDatabase categoryStore;

    /**
     * Private preferences opened under Config.BUNDLE_ID in onCreate.
     */
    public SharedPreferences prefs;
    /**
     * Single editor created in onCreate and shared by finishUpdate (timestamp) and onResponse
     * (token and id); each apply pushes whatever edits are pending at that moment.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Receives the collected source arrays from parseContents in one write at the end.
     */
    public CacheWriter cacheWriter;
    /**
     * Disabled with the loading text while a request runs and re-enabled by finishUpdate or by the
     * no-network path.
     */
    public Button actionButton;
    /**
     * Shows loading_stream from onCreate until finishUpdate replaces it.
     */
    public TextView statusText;
    public OTRUpdateContents() {
        ArrayList<HashMap<String, String>> categoryItems = new ArrayList<>();
        ArrayList<HashMap<String, String>> seriesItems = new ArrayList<>();
        ArrayList<HashMap<String, String>> seriesInfo = new ArrayList<>();
    }
    /**
     * Last step of a successful parse: resets the settings flag and status, stamps the time,
     * updates the status text and button, clears the cache, restores the scheduled update for the
     * current mode if no job exists, and closes the activity. It uses prefsEditor, statusText and
     * actionButton, all set in onCreate, so it must not run before onCreate.
     */
    public final void finishUpdate() {
        // Writes 0 under the decoded settings key; the same reset is repeated just before the mode
        // checks below.
        AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-b2f9988c9501f2fe43f6b132912e874a7b8f86720f00c326cb01bbea93c60dee","ScKit-6c59c6ed69342855"));

        currentStatus = StringDecoder.decode("ScKit-0b41f097e543372a69b6e4c30ee4d0a4","ScKit-6c59c6ed69342855");

        // Current time formatted with a decoded pattern in the default locale; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        String dateData = new SimpleDateFormat(StringDecoder.decode("ScKit-de67e404ff2af59233e7e4c3b677d815c42f3383eb8e23ac2a299b8e7a7975db","ScKit-6c59c6ed69342855")).format(new Date());
        this.prefsEditor.putString(StringDecoder.decode("ScKit-5b561c32133eacc01e6e1ec5a97e19bb9c35d49c9432a2a4ce8d8bf661182b3b","ScKit-6c59c6ed69342855"), dateData);
        this.prefsEditor.apply();
        // Status line is the cont_error string resource with a decoded suffix appended.
        statusText.setText(activityContext.getString(R.string.cont_error) + StringDecoder.decode("ScKit-c36b973150216d2422be0231ce226396","ScKit-6c59c6ed69342855"));
        actionButton.setText(StringDecoder.decode("ScKit-1753cdd49983a893db9dfd9fcf2ccc4d","ScKit-83ab5433bab79aee"));
        // Re-enabled because onCreate disabled it for the duration of the request.
        actionButton.setEnabled(true);

        currentStatus = StringDecoder.decode("ScKit-0b41f097e543372a69b6e4c30ee4d0a4","ScKit-6c59c6ed69342855");
        AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-b2f9988c9501f2fe43f6b132912e874a7b8f86720f00c326cb01bbea93c60dee","ScKit-6c59c6ed69342855"));

        // Only in player mode is the static ORPlayerMainActivity.listReady set to true; the other
        // mode leaves it unchanged.
        if (Methods.isPlayerMode(activityContext)) {
            ORPlayerMainActivity.listReady = true;
        }
        Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677d170658776579f6b33a6eab3bae4717b4130a68a94601f51369b57e43faec49365f027f929f66b767df16611f1d8d9f7","ScKit-83ab5433bab79aee"));
        // Cache is cleared only after parseContents has written every list, since parseContents
        // calls this method as its last step before finish.
        CacheHelper.clearCache(activityContext);

        // Mode decides which activity's static helpers are asked: in player mode
        // ORPlayerMainActivity, otherwise CategoriesActivity. If that activity reports a scheduled
        // job, only a log line is written; if not, its restore call runs (restorePreference or
        // loadStoredCredentials) with this activity as context.
        if (Methods.isPlayerMode(activityContext)) {
            if (ORPlayerMainActivity.isJobScheduled(activityContext)) {
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677154b5511a03f791859995d0a4dbdfff5ec11da9a42843e89851742f423b18bac","ScKit-83ab5433bab79aee"));
            } else {
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677154b5511a03f791859995d0a4dbdfff54f00e72329e68e672be543fab86acc28","ScKit-83ab5433bab79aee"));
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677cf5603607356a93227bebe1e061808558543823783e8e267fd50ec6d4509c59c","ScKit-83ab5433bab79aee"));
                ORPlayerMainActivity.restorePreference(activityContext);
            }
        } else {
            if (CategoriesActivity.isJobScheduled(activityContext)) {
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677154b5511a03f791859995d0a4dbdfff5ec11da9a42843e89851742f423b18bac","ScKit-83ab5433bab79aee"));
            } else {
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677154b5511a03f791859995d0a4dbdfff54f00e72329e68e672be543fab86acc28","ScKit-83ab5433bab79aee"));
                Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677cf5603607356a93227bebe1e061808558543823783e8e267fd50ec6d4509c59c","ScKit-83ab5433bab79aee"));
                CategoriesActivity.loadStoredCredentials(activityContext);
            }
        }
        // Close activity
        finish();
        // Still runs, because finish only asks the system to close the activity and returns at
        // once.
        Log.d(StringDecoder.decode("ScKit-d350666e6407c1a06b7ed70a945ca66b","ScKit-83ab5433bab79aee"), StringDecoder.decode("ScKit-6489405556a162b38a98d5546e499677ba61c89da47d1fc104b05ae4c4acad39e70ca65fc1248386132ee408aae6f047","ScKit-83ab5433bab79aee"));
    }
    /**
     * Shows message in a dialog inflated from content_dialog_update. DialogHelpers sets the window
     * background to a color parsed from a decoded string and returns the R.id.msg view, which
     * receives the text. The close button is labelled exit_button and gets a DialogActionListener
     * built with 18, this activity and the dialog, so its click handling lives in that listener.
     */
    public final void showMessage(String message) {
        View messageView = LayoutInflater.from(activityContext).inflate(R.layout.content_dialog_update, null);
        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();

        TextView messageTextView = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-1f51224578016efe5e485ba93ff581c3","ScKit-6cb07eec2d5675c6"))),
                dialog, messageView, R.id.msg);
        messageTextView.setText(message);
        DialogActionListener closeListener = new DialogActionListener(18, this, dialog);

        Button closeButton = messageView.findViewById(R.id.dialog_button_close);
        closeButton.setText(activityContext.getString(R.string.exit_button));
        closeButton.setOnClickListener(closeListener);
        dialog.show();
    }

    /**
     * Sets up the screen, stores and preferences, then branches on network state. Without network
     * it shows a message and turns the button into a retry. With network it disables the button,
     * cancels any scheduled job for the current mode and either starts the request or reports that
     * an update is already running, based on a settings flag. In every branch the button ends up
     * with an ActionListener built with 6.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_load_torrents);

        ImageView ivBackground = findViewById(R.id.iv_background);

        // Background image depends on the same player-mode check used in finishUpdate.
        if (Methods.isPlayerMode(activityContext)) {
            ivBackground.setBackgroundResource(R.drawable.ic_leftside_background);
        } else {
            ivBackground.setBackgroundResource(R.drawable.pexals_pixabay_213122_resized_split);
        }
        Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-895ef33e1c4c95d08d7fc7572f64218a57c7b18fd8048feadde5db99a37b5219e1b8f8d4463c6aea53a15ad51d73cff19aea6d5cdecbeb12eaebeae334bbcf7ca658073eef9dc2d0da07bc343bf60bc2","ScKit-e352ac0bb224769b"));
        prefs = activityContext.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // Must exist before findSavedAccount below, which searches it.
        store = new AccountDatabase(activityContext, 0);
        playlistStore = new AppDatabaseHelper(activityContext);
        new AccountDatabase(activityContext, 0);
        // Second store, built with 1, that parseContents fills with seasons and episodes.
        categoryStore = new AccountDatabase(activityContext, 1);
        // Built with 2 and used once, at the end of parseContents.
        cacheWriter = new CacheWriter(activityContext, 2);
        // Account looked up in store by two decoded values; submitRequest reads its fields
        // directly, so this must find an account whenever the request path is taken.
        updateInfo = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-f6b32861034cd4ba1341bb541cea35ca","ScKit-e352ac0bb224769b"), StringDecoder.decode("ScKit-dbf9aad4a1816e1346bb571f0bdc589a","ScKit-e352ac0bb224769b"), store);

        // Editor is created before any request is sent, so onResponse and finishUpdate always find
        // it set.
        this.prefsEditor = prefs.edit();

        TextView statusField = findViewById(R.id.connection_field);
        TextView serverUrlField = findViewById(R.id.server_url_field);
        TextView usernameField = findViewById(R.id.username_field);
        TextView passwordField = findViewById(R.id.password_field);

        // Status starts as loading_stream and keeps that text while the request runs.
        statusText = findViewById(R.id.connect_status_text);
        statusText.setText(activityContext.getString(R.string.loading_stream));
        actionButton = findViewById(R.id.bt_action);
        ProgressBar progressBar  = findViewById(R.id.progress_bar);

        // All request work happens only with a network; the else branch never touches the flag or
        // the scheduled jobs.
        if (Methods.isNetworkAvailable(activityContext)) {
            // Changes the status so that onBackPressed compares against a different value while
            // the update is in progress.
            currentStatus = StringDecoder.decode("ScKit-dc9cbc928217e578aaf3b22f8602e0fe","ScKit-e352ac0bb224769b");
            actionButton.setEnabled(false);
            actionButton.setText(activityContext.getString(R.string.loading_stream));

            // Logs the CategoriesActivity job state whatever the mode; it has no effect beyond the
            // log.
            if (CategoriesActivity.isJobScheduled(activityContext)) {
                Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c001f3a0c24b65d692fa8d39d0e615d69c9d7552a579fa8e3b23d3c15b72501b00","ScKit-7a5275caef015616"));
            } else {
                Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c001f3a0c24b65d692fa8d39d0e615d69cf19ad681ada9917664271cdf6bbf73e112df09c1a16cce011c796078cb75431b","ScKit-7a5275caef015616"));
            }

            // Cancels the background job for the current mode before the manual request. In player
            // mode this goes straight to the system JobScheduler with job id 123; in the other
            // mode CategoriesActivity.cancelUpdateJob does it. When no job is scheduled, only log
            // lines are written.
            if (Methods.isPlayerMode(activityContext)) {
                if (ORPlayerMainActivity.isJobScheduled(activityContext)) {
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c03a7f9b9faa15e00afb9bdadd99b6918e05ad47067beb0b4ad5486fb285a930f1","ScKit-7a5275caef015616"));
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-9425d0c8bf6481711435cc1c7079077b355619a3754c28f3e1185abc536719f87862edb143c15cb49d9310af1bd99387","ScKit-413a7c6fecacbe21"));
                    // System service is fetched by a decoded name and cast to JobScheduler, so the
                    // name must resolve to that service for the cast to hold.
                    JobScheduler jobScheduler = (JobScheduler) this.getSystemService(StringDecoder.decode("ScKit-5cdbd51f652c1bd95ae92adb07958813","ScKit-413a7c6fecacbe21"));
                    jobScheduler.cancel(123);
                } else {
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c03a7f9b9faa15e00afb9bdadd99b6918eb47b918770a75ebbe756123ed0805dad","ScKit-7a5275caef015616"));
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-9425d0c8bf6481711435cc1c7079077b355619a3754c28f3e1185abc536719f87862edb143c15cb49d9310af1bd99387","ScKit-413a7c6fecacbe21"));
                }
            } else {
                if (CategoriesActivity.isJobScheduled(activityContext)) {
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c03a7f9b9faa15e00afb9bdadd99b6918e05ad47067beb0b4ad5486fb285a930f1","ScKit-7a5275caef015616"));
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-9425d0c8bf6481711435cc1c7079077b355619a3754c28f3e1185abc536719f87862edb143c15cb49d9310af1bd99387","ScKit-413a7c6fecacbe21"));
                    CategoriesActivity.cancelUpdateJob(activityContext);
                } else {
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-b77049c42abb2c7b672bee4fe5fef6c03a7f9b9faa15e00afb9bdadd99b6918eb47b918770a75ebbe756123ed0805dad","ScKit-7a5275caef015616"));
                    Log.d(StringDecoder.decode("ScKit-dcdc17121d724f2f8885427430afab42","ScKit-3fc903418977aa37"), StringDecoder.decode("ScKit-9425d0c8bf6481711435cc1c7079077b355619a3754c28f3e1185abc536719f87862edb143c15cb49d9310af1bd99387","ScKit-413a7c6fecacbe21"));
                }
            }

            // Decoded settings key works as a busy flag: 0 means free, so it is set to 1 before
            // submitRequest. Any other value shows update_alive instead of sending a second
            // request. Example: if the value is already 1, only the message appears and the button
            // stays disabled with the loading text set above.
            if (AppSettings.getInstance().getValue(StringDecoder.decode("ScKit-e3427dbe5ddf3cea7e6f250acbede2ce48c9def6b7e78df942906292acd9d832","ScKit-7a5275caef015616")) == 0) {
                AppSettings.getInstance().setValue(1, StringDecoder.decode("ScKit-e3427dbe5ddf3cea7e6f250acbede2ce48c9def6b7e78df942906292acd9d832","ScKit-7a5275caef015616"));
                submitRequest();
            } else {
                showMessage(activityContext.getString(R.string.update_alive));
            }
        } else {
            // No network: the message is a decoded string, and the button is enabled with
            // try_again text, while the flag and the jobs stay as they were.
            showMessage(StringDecoder.decode("ScKit-f9a2d3b4ec9198ba5a6f98447428f67ec4cd9b83f51f789daf869dc3613732322c7bde009ff0dcbde813e746b59df0f8","ScKit-413a7c6fecacbe21"));
            actionButton.setEnabled(true);
            actionButton.setText(activityContext.getString(R.string.try_again));
        }
        // Attached after both branches, so the button has the same listener whether it shows
        // retry, loading or the finishUpdate label.
        actionButton.setOnClickListener(new ActionListener(
            this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    /**
     * Walks the response: a decoded object, then its decoded array of entries. For each entry it
     * reads a title, a name and five arrays, turns their elements into flat String maps, and
     * collects category maps per kind without duplicates. Every read uses get methods, so any
     * missing key throws JSONException; the catch logs it and closes the activity, and rows
     * already inserted for earlier entries stay written. On success it writes the category lists
     * and the cache, then calls finishUpdate.
     */
    public final void parseContents(JSONObject response) {
        ArrayList<HashMap<String, String>> itemList = new ArrayList<>();
        ArrayList<HashMap<String, String>> channelSet = new ArrayList<>();
        ArrayList<HashMap<String, String>> seriesList = new ArrayList<>();
        ArrayList<HashMap<String, String>> infoItem = new ArrayList<>();
        ArrayList<HashMap<String, String>> categoryData = new ArrayList<>();
        ArrayList<HashMap<String, String>> categoryInfo = new ArrayList<>();
        ArrayList<HashMap<String, String>> channelCategories = new ArrayList<>();
        ArrayList<HashMap<String, String>> seriesCategories = new ArrayList<>();
        // Gathers the non-empty source arrays of all items across all entries; cacheWriter
        // receives it once, after the loop.
        JSONArray channelGroup = new JSONArray();

        try {
            JSONArray labelArray = response.getJSONObject(StringDecoder.decode("ScKit-09237e8e9a071ef68f53074f043642e7","ScKit-59472e83c20762f3")).getJSONArray(StringDecoder.decode("ScKit-611f0197bd70a31df9706ea643e8f189","ScKit-59472e83c20762f3"));
            // The numbering continues across all entries
            int id = 1;
            for (int i = 0; i < labelArray.length(); i++) {
                JSONObject titleData = labelArray.getJSONObject(i);
                // Entry title is the fallback category for any element whose category array is
                // empty; the name is copied onto every item and channel map of this entry.
                String title = titleData.getString(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"));
                String name = titleData.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3"));
                Log.d(StringDecoder.decode("ScKit-a5a2d68b2af36a285ff42ddfa7a74f4d","ScKit-57e7a58da1d94f4d"), StringDecoder.decode("ScKit-00ac5cfff4c0cdb8fd5293f350da002e899af57044f1dde2b4f86e060c37a3a2","ScKit-c8164ab3ac54943f") + title);
                // All five arrays are read with getJSONArray, so every entry must carry each of
                // them, even if empty.
                JSONArray itemArray = titleData.getJSONArray(StringDecoder.decode("ScKit-2074729efa00e1d206e55807edc3afc8","ScKit-c8164ab3ac54943f"));
                JSONArray infoArray = titleData.getJSONArray(StringDecoder.decode("ScKit-944de86491cfaad437e9eb1dbc1032a9","ScKit-f75b3a80c5bec906"));
                JSONArray channelArray = titleData.getJSONArray(StringDecoder.decode("ScKit-22f9faeab476bf21553d1ea970d7abfa","ScKit-f75b3a80c5bec906"));
                JSONArray seasonArray = titleData.getJSONArray(StringDecoder.decode("ScKit-65827ce0b5cbc082ea7e8dbcce1d6699","ScKit-57e7a58da1d94f4d"));
                JSONArray episodeArray = titleData.getJSONArray(StringDecoder.decode("ScKit-58d7f3fe457d510e20eaa34bd971aab8","ScKit-2741c9ed9b565ff1"));

                for (int j = 0; j < itemArray.length(); j++) {
                    // Incremented before use, so the first item gets 2, not 1. Channels and series
                    // are not numbered themselves and carry the current value. Example: entries
                    // with 2 and 3 items give item ids 2–3 and 4–6; the first entry's channels and
                    // series get 3, the second's 6. An entry with no items leaves the value
                    // unchanged, so its channels get the previous entry's last id, or 1 in the
                    // first entry.
                    id++;
                    JSONObject childData = itemArray.getJSONObject(j);
                    // Container object must hold string name, title and uri keys, plus the two
                    // arrays read below.
                    JSONObject containerData = childData.getJSONObject(StringDecoder.decode("ScKit-ee8050636658003f3bcd60848da58597","ScKit-6f34ce57e50018ad"));
                    String containerName = containerData.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3"));
                    String containerTitle = containerData.getString(StringDecoder.decode("ScKit-38c8e32172ccf8d9f91d9affb5b18f3a","ScKit-6f34ce57e50018ad"));
                    String containerUri = containerData.getString(StringDecoder.decode("ScKit-f9fdd866b42206d86c64ae6844b33487","ScKit-77e987b9abef3e90"));
                    JSONArray logoArray = childData.getJSONArray(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd"));
                    // Stays empty when the container's array has no elements; otherwise only its
                    // first element is kept.
                    String firstContainerValue = "";
                    JSONArray containerValues = containerData.getJSONArray(StringDecoder.decode("ScKit-2bae0b0d0bc21599b0f02bfb95657902","ScKit-135733912f758fc0"));
                    if (containerValues.length() > 0) {
                        firstContainerValue = containerValues.getString(0);
                    }

                    // Each item map gets the running id, the container title, a fixed decoded
                    // value, the child's name, the container uri and name, and an empty string
                    // under one more key, before the category is added.
                    HashMap<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode("ScKit-3cc1d0edd659cf552a3f55c52a22c829","ScKit-f75b3a80c5bec906"), String.valueOf(id));
                    data.put(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"), containerTitle);
                    data.put(StringDecoder.decode("ScKit-28570029e9365ae37856ded7466b7847","ScKit-135733912f758fc0"), StringDecoder.decode("ScKit-61a48ba885f72c906fc3410927117fd1","ScKit-ba7997aab2d60593"));
                    data.put(StringDecoder.decode("ScKit-aeeb063382e7818dd5598ef20e2e7947","ScKit-ba7997aab2d60593"), childData.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3")));
                    data.put(StringDecoder.decode("ScKit-9fd9916b709ecc45d8b9a422f31e2447","ScKit-ba7997aab2d60593"), containerUri);
                    data.put(StringDecoder.decode("ScKit-a6eed15bcf8bf9de994413b7e8a2aa6f","ScKit-cb8713600145e1cd"), containerName);
                    data.put(StringDecoder.decode("ScKit-a39e6bf6c539b76e3c13e71e52e91eac","ScKit-cb8713600145e1cd"), "");
                    // Category is the first string in the child's array, or the entry title if
                    // that array is empty. The category map holds that value under two keys plus a
                    // fixed decoded value; List.contains compares HashMaps by content, so repeats
                    // are skipped. Example: items with categories A, A and none under title T add
                    // just A and T to categoryInfo.
                    if(logoArray.length() > 0){
                        String category = logoArray.getString(0);
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), category);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!categoryInfo.contains(catItem)) {
                            categoryInfo.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                    } else {
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), title);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!categoryInfo.contains(catItem)) {
                            categoryInfo.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                    }
                    data.put(StringDecoder.decode("ScKit-0c25599285cf98f34b418a962e4e91c8","ScKit-cb8713600145e1cd"), name);
                    data.put(StringDecoder.decode("ScKit-9f2104e0d7cfcd0874a4d596a6977e5b","ScKit-2ed864a1ab5fa5ac"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));

                    // Holds the first container value taken above, or an empty string.
                    data.put(StringDecoder.decode("ScKit-47194f270b322f336c79ceed5e3bbd8b","ScKit-2ed864a1ab5fa5ac"), firstContainerValue);
                    data.put(StringDecoder.decode("ScKit-a29c16455f67e9328eddd9ffcd4109dab708e0858737dbc268f568d57fad701d","ScKit-2ed864a1ab5fa5ac"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));

                    // Item is stored whether or not its container has any sources.
                    itemList.add(data);
                    // Whole arrays are appended, so channelGroup becomes an array of arrays, one
                    // per item whose container has a non-empty source list; items with none
                    // contribute nothing.
                    JSONArray sourceData = containerData.getJSONArray(StringDecoder.decode("ScKit-cc407ab7cf8e63e9014e4c3a625a760f","ScKit-7cd9b8be083aee1f"));
                    if(sourceData.length() > 0) {
                        channelGroup.put(containerData.getJSONArray(StringDecoder.decode("ScKit-cc407ab7cf8e63e9014e4c3a625a760f","ScKit-7cd9b8be083aee1f")));
                    }
                }
                // Channels: each map takes the current id without incrementing it, uses a string
                // from the nested container object as its title, and fills several keys with fixed
                // or empty values.
                for(int j = 0; j < infoArray.length(); j++) {
                    JSONObject channelItem = infoArray.getJSONObject(j);
                    JSONObject containerInfo = channelItem.getJSONObject(StringDecoder.decode("ScKit-bd03ae89cbb9da3e14b5670263928a0b","ScKit-3fc092d538e5e7f4"));
                    String channelId = containerInfo.getString(StringDecoder.decode("ScKit-f7e7c1bebb10026e7b7576312cdfafd5","ScKit-3fc092d538e5e7f4"));
                    JSONArray logoArray = channelItem.getJSONArray(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd"));
                    HashMap<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode("ScKit-3cc1d0edd659cf552a3f55c52a22c829","ScKit-f75b3a80c5bec906"),  String.valueOf(id));
                    data.put(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"), channelId);
                    data.put(StringDecoder.decode("ScKit-9db31d88f2bc7b8b24b6ea633640c8a4","ScKit-3fc092d538e5e7f4"), StringDecoder.decode("ScKit-eece21e5795b3211003b5a7a1b13a017","ScKit-e7df56278c7e20b6"));
                    data.put(StringDecoder.decode("ScKit-90d25d7f2289b6d12a314d4dea7b5422","ScKit-e7df56278c7e20b6"), channelItem.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3")));
                    data.put(StringDecoder.decode("ScKit-96544b1f22912f97ab2bfe92de853426","ScKit-e7df56278c7e20b6"), containerInfo.getString(StringDecoder.decode("ScKit-612a6e2f7bcff51f72843366af479e82","ScKit-d7a67058d4054075")));
                    data.put(StringDecoder.decode("ScKit-1f6b753d58734e8f1b88f51feb679cd2","ScKit-d7a67058d4054075"), "");
                    data.put(StringDecoder.decode("ScKit-2b521931b422a0814cffed77dff098e1","ScKit-d7a67058d4054075"), "");

                    data.put(StringDecoder.decode("ScKit-2318b3fd5b4b15e63730d12acb80547e","ScKit-e7e23c2ca05ae03b"), "");
                    // Same category rule as for items, but the maps go to channelCategories, so a
                    // category name can appear in several kinds' lists without conflict.
                    if(logoArray.length() > 0) {
                        String category = logoArray.getString(0);
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), category);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!channelCategories.contains(catItem)) {
                            channelCategories.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                    } else {
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), title);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!channelCategories.contains(catItem)) {
                            channelCategories.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                    }
                    data.put(StringDecoder.decode("ScKit-eccbb4644c896b1b811f70fde41f44f3098869245390f23101fa62e319b5937d","ScKit-e7e23c2ca05ae03b"), "");
                    data.put(StringDecoder.decode("ScKit-f525675a61ba9a4ef2a66cd973dbdf0c","ScKit-65255ff4fb8a0ba2"), name);
                    // Only the first stream string is kept; an empty array stores an empty string.
                    JSONArray streamArray = containerInfo.getJSONArray(StringDecoder.decode("ScKit-3511a7fed534cc39afd36c26e9a3d84f","ScKit-65255ff4fb8a0ba2"));
                    String streamURL = "";
                    if(streamArray.length() > 0) {
                        streamURL = streamArray.getString(0);
                    }
                    data.put(StringDecoder.decode("ScKit-4c65de720db61f4fc6cbd3ab0b5aadf8","ScKit-65255ff4fb8a0ba2"), streamURL);
                    channelSet.add(data);
                }
                // Series: each map takes the current id, copies several strings from the series
                // object, adds a category by the same first-element-or-title rule into
                // seriesCategories, and joins three arrays into text.
                for(int j = 0; j < channelArray.length(); j++) {
                    JSONObject groupInfo = channelArray.getJSONObject(j);
                    String groupTitle = groupInfo.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3"));
                    JSONArray groupLogo = groupInfo.getJSONArray(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd"));
                    String groupId = groupInfo.getString(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"));
                    String stringLogin = groupInfo.getString(StringDecoder.decode("ScKit-c2488895275f7f7b63823d416f1ae25b","ScKit-a1cc285145547160"));
                    String channelURI = groupInfo.getString(StringDecoder.decode("ScKit-f9fdd866b42206d86c64ae6844b33487","ScKit-77e987b9abef3e90"));
                    groupInfo.getJSONArray(StringDecoder.decode("ScKit-65827ce0b5cbc082ea7e8dbcce1d6699","ScKit-57e7a58da1d94f4d"));
                    HashMap<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode("ScKit-3cc1d0edd659cf552a3f55c52a22c829","ScKit-f75b3a80c5bec906"), String.valueOf(id));
                    data.put(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"), groupId);
                    data.put(StringDecoder.decode("ScKit-1916bec9d0cddf6f2260283d2c336036","ScKit-92856bf9c1099d07"), groupTitle);
                    data.put(StringDecoder.decode("ScKit-ccf105721ddfd4ef172e7c6120047fbd","ScKit-92856bf9c1099d07"), channelURI);
                    data.put(StringDecoder.decode("ScKit-40917a341e9c76862480d74dd0908e85","ScKit-92856bf9c1099d07"), groupInfo.getString(StringDecoder.decode("ScKit-95b34f571b0cb87e95bd273e19d36877","ScKit-a1cc285145547160")));
                    data.put(StringDecoder.decode("ScKit-7af0679b71247d970d56eb2b5f484344","ScKit-2c8d61e77ca4ead2"), stringLogin);
                    if(groupLogo.length() > 0) {
                        String category = groupLogo.getString(0);
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), category);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!seriesCategories.contains(catItem)) {
                            seriesCategories.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), category);
                    } else {
                        HashMap<String, String> catItem = new HashMap<>();
                        catItem.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                        catItem.put(StringDecoder.decode("ScKit-fbd139f93ac4a0df4ae92fa219e16a58","ScKit-77e987b9abef3e90"), title);
                        catItem.put(StringDecoder.decode("ScKit-6ca5b77200a7af9f9743f0abd58e20c4","ScKit-77e987b9abef3e90"), StringDecoder.decode("ScKit-bc1fbb388cbb663e7235c1a537d2fbc3","ScKit-5cb6647f65e3a1dd"));
                        if (!seriesCategories.contains(catItem)) {
                            seriesCategories.add(catItem);
                        }
                        data.put(StringDecoder.decode("ScKit-19760cb848e4e958bd681c2f957d0909","ScKit-6f34ce57e50018ad"), title);
                    }
                    JSONArray nameArray = groupInfo.getJSONArray(StringDecoder.decode("ScKit-be1133a9219c523207f3f411c3e0edaf","ScKit-2c8d61e77ca4ead2"));
                    JSONArray season = groupInfo.getJSONArray(StringDecoder.decode("ScKit-bab2c3ca2b1e30f7647fb717a5e86107","ScKit-afd6aca57e358a2a"));
                    JSONArray countryArray = groupInfo.getJSONArray(StringDecoder.decode("ScKit-af0fa8b4e38eb7d2e9d1ab9c48ec409c","ScKit-afd6aca57e358a2a"));
                    // Each of the three arrays is joined with the same decoded separator, placed
                    // only between elements; an empty array gives an empty string. Example:
                    // elements a, b and c give a, separator, b, separator, c.
                    String joinedNames = "";
                    if (nameArray.length() > 0) {
                        for (int k = 0; k < nameArray.length(); k++) {
                            if (k == 0) {
                                joinedNames = nameArray.getString(k);
                            } else {
                                joinedNames += StringDecoder.decode("ScKit-a3135dd361ff9063a3ba6f215934ad9e","ScKit-afd6aca57e358a2a") + nameArray.getString(k);
                            }
                        }
                    }
                    String joinedSeasons = "";
                    if (season.length() > 0) {
                        for (int l = 0; l < season.length(); l++) {
                            if (l == 0) {
                                joinedSeasons = season.getString(l);
                            } else {
                                joinedSeasons += StringDecoder.decode("ScKit-a3135dd361ff9063a3ba6f215934ad9e","ScKit-afd6aca57e358a2a") + season.getString(l);
                            }
                        }
                    }
                    String joinedCountries = "";
                    if (countryArray.length() > 0) {
                        for (int l = 0; l < countryArray.length(); l++) {
                            if (l == 0) {
                                joinedCountries = countryArray.getString(l);
                            } else {
                                joinedCountries += StringDecoder.decode("ScKit-a3135dd361ff9063a3ba6f215934ad9e","ScKit-afd6aca57e358a2a") + countryArray.getString(l);
                            }
                        }
                    }
                    data.put(StringDecoder.decode("ScKit-81b0002ce8afe852c6089392a395aa3a","ScKit-68f6741eaf0aeeb8"), joinedNames);
                    data.put(StringDecoder.decode("ScKit-d913c5707550e8409e27638d92239eb5","ScKit-68f6741eaf0aeeb8"), joinedSeasons);
                    data.put(StringDecoder.decode("ScKit-da89d16cb9baa5930a8c8d275631b054","ScKit-68f6741eaf0aeeb8"), joinedCountries);
                    data.put(StringDecoder.decode("ScKit-18b048b9fc632b99afa0deed226d0c42","ScKit-21147e391fe9f802"), groupInfo.getString(StringDecoder.decode("ScKit-879715aead5a9cf307d23da50e036075","ScKit-21147e391fe9f802")));
                    // This key is also read as an array on the series object; getString in
                    // Android's org.json converts any non-null value to text, so an array here is
                    // stored as its JSON text.
                    data.put(StringDecoder.decode("ScKit-9e2c0299cf26e279d84634ac8870634ee5d8d6b680d3227469fb6c0af60a9237","ScKit-21147e391fe9f802"), groupInfo.getString(StringDecoder.decode("ScKit-65827ce0b5cbc082ea7e8dbcce1d6699","ScKit-57e7a58da1d94f4d")));
                    data.put(StringDecoder.decode("ScKit-74053cd833b209b8b6e4970385c73055","ScKit-76401fbf9871bfcb"), groupInfo.getString(StringDecoder.decode("ScKit-812bc1c403fbe337c54274b9e11d34ab","ScKit-76401fbf9871bfcb")));
                    seriesList.add(data);
                    Log.d(StringDecoder.decode("ScKit-a5a2d68b2af36a285ff42ddfa7a74f4d","ScKit-57e7a58da1d94f4d"),StringDecoder.decode("ScKit-76ef1d6b5c0852d0ba3bc0d11a0cd8d227312ed1d4575a3306238a4eea4788c7","ScKit-76401fbf9871bfcb") + groupId);
                }
                // Seasons: each listed field is copied under its own key as a string, with no id
                // or category, and any missing key throws and ends the whole parse.
                for (int k = 0; k < seasonArray.length(); k++) {
                    JSONObject seasonData = seasonArray.getJSONObject(k);
                    HashMap<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3"), seasonData.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3")));
                    data.put(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d"), seasonData.getString(StringDecoder.decode("ScKit-96121de9ec142285f233792fea5ebb54","ScKit-57e7a58da1d94f4d")));
                    data.put(StringDecoder.decode("ScKit-c2488895275f7f7b63823d416f1ae25b","ScKit-a1cc285145547160"), seasonData.getString(StringDecoder.decode("ScKit-c2488895275f7f7b63823d416f1ae25b","ScKit-a1cc285145547160")));
                    data.put(StringDecoder.decode("ScKit-f9fdd866b42206d86c64ae6844b33487","ScKit-77e987b9abef3e90"), seasonData.getString(StringDecoder.decode("ScKit-f9fdd866b42206d86c64ae6844b33487","ScKit-77e987b9abef3e90")));
                    data.put(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd"), seasonData.getString(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd")));
                    data.put(StringDecoder.decode("ScKit-95b34f571b0cb87e95bd273e19d36877","ScKit-a1cc285145547160"), seasonData.getString(StringDecoder.decode("ScKit-95b34f571b0cb87e95bd273e19d36877","ScKit-a1cc285145547160")));
                    data.put(StringDecoder.decode("ScKit-ca3f6e1ca15c0a75a615311ae732ac85","ScKit-5a35a4b8809cba67"), seasonData.getString(StringDecoder.decode("ScKit-ca3f6e1ca15c0a75a615311ae732ac85","ScKit-5a35a4b8809cba67")));
                    data.put(StringDecoder.decode("ScKit-58d7f3fe457d510e20eaa34bd971aab8","ScKit-2741c9ed9b565ff1"), seasonData.getString(StringDecoder.decode("ScKit-58d7f3fe457d510e20eaa34bd971aab8","ScKit-2741c9ed9b565ff1")));
                    data.put(StringDecoder.decode("ScKit-94003f7a54de2fcabbee537467c368fa","ScKit-078f31392769c705"), seasonData.getString(StringDecoder.decode("ScKit-94003f7a54de2fcabbee537467c368fa","ScKit-078f31392769c705")));
                    data.put(StringDecoder.decode("ScKit-98b3c2ce030033b645d5e4f2ccbb6123","ScKit-078f31392769c705"), seasonData.getString(StringDecoder.decode("ScKit-98b3c2ce030033b645d5e4f2ccbb6123","ScKit-078f31392769c705")));
                    data.put(StringDecoder.decode("ScKit-fdee6083141d3d32008d961f86c79ab8","ScKit-078f31392769c705"), seasonData.getString(StringDecoder.decode("ScKit-fdee6083141d3d32008d961f86c79ab8","ScKit-078f31392769c705")));
                    infoItem.add(data);
                }
                // Episodes: fields are copied one by one as strings; one value is stored under a
                // key different from the one it is read from, so readers of these rows must use
                // the stored key.
                for (int k = 0; k < episodeArray.length(); k++) {
                    JSONObject episodeData = episodeArray.getJSONObject(k);
                    HashMap<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3"), episodeData.getString(StringDecoder.decode("ScKit-253b836b69aa74ef4c04d446ea136d75","ScKit-59472e83c20762f3")));
                    data.put(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd"), episodeData.getString(StringDecoder.decode("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9","ScKit-5cb6647f65e3a1dd")));
                    data.put(StringDecoder.decode("ScKit-a1fdb3a5644928f1c87ac356136fcd94","ScKit-4b7f28b54ef488a4"), episodeData.getString(StringDecoder.decode("ScKit-a1fdb3a5644928f1c87ac356136fcd94","ScKit-4b7f28b54ef488a4")));
                    data.put(StringDecoder.decode("ScKit-ae4035fea357341b28fca07688a26907","ScKit-4b7f28b54ef488a4"), episodeData.getString(StringDecoder.decode("ScKit-ae4035fea357341b28fca07688a26907","ScKit-4b7f28b54ef488a4")));
                    data.put(StringDecoder.decode("ScKit-94003f7a54de2fcabbee537467c368fa","ScKit-078f31392769c705"), episodeData.getString(StringDecoder.decode("ScKit-94003f7a54de2fcabbee537467c368fa","ScKit-078f31392769c705")));
                    data.put(StringDecoder.decode("ScKit-777d5f651045587ebfbc7ea97eb80b09","ScKit-4b86f2b25610c346"), episodeData.getString(StringDecoder.decode("ScKit-777d5f651045587ebfbc7ea97eb80b09","ScKit-4b86f2b25610c346")));
                    data.put(StringDecoder.decode("ScKit-98b3c2ce030033b645d5e4f2ccbb6123","ScKit-078f31392769c705"), episodeData.getString(StringDecoder.decode("ScKit-98b3c2ce030033b645d5e4f2ccbb6123","ScKit-078f31392769c705")));
                    data.put(StringDecoder.decode("ScKit-f18d5c128a90390184166b7d08125c77","ScKit-ca137690d759cc38"), episodeData.getString(StringDecoder.decode("ScKit-f18d5c128a90390184166b7d08125c77","ScKit-ca137690d759cc38")));
                    data.put(StringDecoder.decode("ScKit-c87019117d1bb35d35e60de99f7f2393","ScKit-ca137690d759cc38"), episodeData.getString(StringDecoder.decode("ScKit-c87019117d1bb35d35e60de99f7f2393","ScKit-ca137690d759cc38")));
                    data.put(StringDecoder.decode("ScKit-6045edc29f3d3669512dfcf7e98c5533","ScKit-04727276c719e67d"), episodeData.getString(StringDecoder.decode("ScKit-6045edc29f3d3669512dfcf7e98c5533","ScKit-04727276c719e67d")));
                    data.put(StringDecoder.decode("ScKit-fdee6083141d3d32008d961f86c79ab8","ScKit-078f31392769c705"), episodeData.getString(StringDecoder.decode("ScKit-fdee6083141d3d32008d961f86c79ab8","ScKit-078f31392769c705")));
                    data.put(StringDecoder.decode("ScKit-6536b5b221f46b719da07fe02204a38d","ScKit-e5b59def9002952b"), episodeData.getString(StringDecoder.decode("ScKit-6536b5b221f46b719da07fe02204a38d","ScKit-e5b59def9002952b")));
                    data.put(StringDecoder.decode("ScKit-939cdb577f320caf71b2ee376e1e5ed0","ScKit-e5b59def9002952b"), episodeData.getString(StringDecoder.decode("ScKit-939cdb577f320caf71b2ee376e1e5ed0","ScKit-e5b59def9002952b")));
                    data.put(StringDecoder.decode("ScKit-823a6262f4a2e24936fc74746fd18695","ScKit-f3a1a5c9f7e23b87"), episodeData.getString(StringDecoder.decode("ScKit-823a6262f4a2e24936fc74746fd18695","ScKit-f3a1a5c9f7e23b87")));
                    data.put(StringDecoder.decode("ScKit-a2ec78682929cf6117611cb14fdb814c","ScKit-f3a1a5c9f7e23b87"), episodeData.getString(StringDecoder.decode("ScKit-1237caa54a7e30b10a591f403db55cce","ScKit-5d6dc487b291d849")));
                    data.put(StringDecoder.decode("ScKit-bd03ae89cbb9da3e14b5670263928a0b","ScKit-3fc092d538e5e7f4"), episodeData.getString(StringDecoder.decode("ScKit-bd03ae89cbb9da3e14b5670263928a0b","ScKit-3fc092d538e5e7f4")));
                    categoryData.add(data);
                }
                // The lists keep growing over all entries and are written after each one
                playlistStore.insertItems(new JSONArray(itemList));
                // Example of that growth: entries with 3 and then 2 items pass 3 item rows on the
                // first pass and 5 on the second, the first 3 included again; channels, series,
                // seasons and episodes follow the same pattern.
                playlistStore.insertChannels(new JSONArray(channelSet));
                playlistStore.insertSeries(new JSONArray(seriesList));
                // Seasons and episodes go to the second AccountDatabase, not to playlistStore.
                categoryStore.insertSeasons(new JSONArray(infoItem));
                categoryStore.insertEpisodes(new JSONArray(categoryData));
            }
            // Category lists are written only once, after all entries, each already free of
            // duplicate maps.
            playlistStore.insertItemCategories(new JSONArray(categoryInfo));
            playlistStore.insertChannelCategories(new JSONArray(channelCategories));
            playlistStore.insertSeriesCategories(new JSONArray(seriesCategories));
            // Written after every entry has been parsed, so the cache holds the sources of all
            // items in one array.
            cacheWriter.write(channelGroup);
            finishUpdate();
            finish();
        } catch (JSONException e) {
            // Any missing or mistyped key in any entry lands here; the error is logged and the
            // activity closes without calling finishUpdate.
            Log.d(StringDecoder.decode("ScKit-a5a2d68b2af36a285ff42ddfa7a74f4d","ScKit-57e7a58da1d94f4d"), StringDecoder.decode("ScKit-a2e9fef5a03c5e15aaa470474285eab59b7cc894785685c658c59c08b9e619ee5dd7afb0b3920ae2548ebfb1fe4355dc8bb65093ce6e3cba2bfbaeb8373b3181","ScKit-f71f3bcb151e9707") + e);
            finish();
        }
    }
    /**
     * Decrypts the server URL from the account's extra field, plus the user name and password,
     * appends a decoded suffix to the password, and builds a JsonRequest with 0, this activity
     * twice, a decoded type string, the URL, an empty header object and the credentials. Results
     * are expected through onResponse and onRequestError, which branch on that type string.
     */
    public final void submitRequest() {
        String serverUrl = Encrypt.decrypt(updateInfo.extra);
        String userName = Encrypt.decrypt(updateInfo.username);
        String password = Encrypt.decrypt(updateInfo.password) + StringDecoder.decode("ScKfx-7m083ti945d93ltmw24td00103ia43225e773m4g055221897r4alf47w9414s9k","ScKit-91ae51a8af74cbe6");

        HashMap<String, String> headers = new HashMap<>();
        try {
            new JsonRequest(0, this, this, StringDecoder.decode("ScKit-5a98125bf6706b4b01e941741d769be9","ScKit-91ae51a8af74cbe6"), serverUrl,
                    new JSONObject(headers), userName, password);
        } catch (Exception e) {
            // Only logs; the error is not passed to onRequestError and the screen remains as it
            // was.
            Log.d(StringDecoder.decode("ScKit-baebc272048d77449abf4caaf034ecb3","ScKit-91ae51a8af74cbe6"), StringDecoder.decode("ScKit-eea8d005e9fbbc7345ed5a35dc39dc2e6472d3e1d267a56b520126182785b4bdcadd6c98f853e22000d840c1b6ad9160ba9b5948c8f8ae9d28b9d3a4f0c4378f702559ecd44b1f0af905c8c423d24853","ScKit-91ae51a8af74cbe6"));
        }
    }
    /**
     * Handles two response types. For the first, if the decoded login object holds the user id
     * key, the token and id are encrypted, saved to preferences and the request is sent again; if
     * the key is absent or parsing fails, the settings flag is reset and the activity closes. For
     * the second, the response goes to parseContents, and any exception that escapes it, such as a
     * runtime error from a store insert, is logged. Any other type is ignored.
     */
    @Override
    public final void onResponse(JSONObject response, String type) {
        if (type.equals(StringDecoder.decode("ScKit-bbf6e6279b2fa27cc0b4a4669f9110a7","ScKit-9260f1889fade5ad"))) {
            String userIdKey = StringDecoder.decode("ScKit-3da90227ffb39423c43e8f7ceaec3a4f","ScKit-fe2efcee741efd19");
            try {
                JSONObject login = response.getJSONObject(StringDecoder.decode("ScKit-c64be2257e48e09dac9249b240c77560","ScKit-fe2efcee741efd19"));
                if (login.has(userIdKey)) {
                    String token = login.getString(StringDecoder.decode("ScKit-cf478d26f41aec9493e958cc1d07bc2a","ScKit-fe2efcee741efd19"));
                    String id = login.getString(userIdKey);
                    // Token and id are stored encrypted with Encrypt.encrypt, mirroring the
                    // decrypt calls in submitRequest.
                    prefsEditor.putString(StringDecoder.decode("ScKit-7aa80ecd1cc8fe344838d1a5d2a4e602fdc88de145a929aa96c22f9d2614c45d","ScKit-78bf397b7d059de7"), Encrypt.encrypt(token));
                    prefsEditor.putString(StringDecoder.decode("ScKit-a0a997cf81f7f068922121c794a4de8f1544bba212b1cac8dac8c63e52f4b040","ScKit-78bf397b7d059de7"), Encrypt.encrypt(id));
                    prefsEditor.apply();
                    // Sends the request again with the same saved account, after the new token and
                    // id are in preferences.
                    submitRequest();
                } else {
                    AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-dd48d40a10db5a8ff872957c6ac920ed1d93cd5a19404692a083a34028a92b8c","ScKit-fe2efcee741efd19"));
                    finish();
                }
            } catch (JSONException e) {
                AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-dd48d40a10db5a8ff872957c6ac920ed1d93cd5a19404692a083a34028a92b8c","ScKit-fe2efcee741efd19"));
                finish();
            }
            // Runs after the whole branch; when nothing is pending, apply has nothing new to
            // write.
            prefsEditor.apply();
        } else if (type.equals(StringDecoder.decode("ScKit-2c1fd3c5df283c19298815674a8e699c","ScKit-9260f1889fade5ad"))) {
            try {
                Log.d(StringDecoder.decode("ScKit-7e2093374105bc9b8ff912b40723f9cb","ScKit-9260f1889fade5ad"), StringDecoder.decode("ScKit-bb556648ad3f911b354dd6c8911602e33e5bf1b4bf3f75f8cd86f966595f56da43f85cb873fc0592f7217d5c22b608d3337327c73b87f23da8bcfdfd0d14477b","ScKit-9260f1889fade5ad"));
                parseContents(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-7e2093374105bc9b8ff912b40723f9cb","ScKit-9260f1889fade5ad"), StringDecoder.decode("ScKit-1b8a1dd6d3db2575ed5d7ab7725e0860741dc314f8a5715fb9e2924b8dd824264f792690bd6bf04580826dbdbf683f2d121a0c52c417b687db914a3c8593d2c67c97188b2c3e5f43b6e2037a0fa5b224","ScKit-fe2efcee741efd19") + e);
            }
        }
    }
    /**
     * Logs the error, then branches on type. For the first type, status 401 resets the flag and
     * calls AuthHelper.promptLogin, leaving the activity open; any other status resets the flag
     * and closes. The second type always resets and closes. Example: 500 on the first type closes
     * the screen, 401 keeps it open for the login prompt. Other types only produce the log line.
     */
    @Override
    public final void onRequestError(int status, String message, String type) {
        Log.d(StringDecoder.decode("ScKit-fbd54b1980f0ebd318e976b87021b87d","ScKit-e0e4ef442c313399"), StringDecoder.decode("ScKit-84293aa3ec98892e5edda0c7b2da6063a88d5183a118175d54f08cfe002eb0f80719c3a393b057e77fd74ab1a4809761","ScKit-e0e4ef442c313399") + message);
        if (type.equals(StringDecoder.decode("ScKit-8d5fc27db332fbc664fb5b75be5acc30","ScKit-e0e4ef442c313399"))) {
            Log.d(StringDecoder.decode("ScKit-fbd54b1980f0ebd318e976b87021b87d","ScKit-e0e4ef442c313399"), StringDecoder.decode("ScKit-84293aa3ec98892e5edda0c7b2da60638300456efc0029409594e85500ae2a41ed3241bacacdff942e552c65b8941862c9cf6d97ff4931a7b21ed4f84cac1e1b","ScKit-e0e4ef442c313399") + status);
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-3f4d4758885e68aa0693d87558a274b8d59dc9caf6d274db040f3534460d0b5a","ScKit-e0e4ef442c313399"));
                // This activity is passed as both context arguments and as a third argument, so
                // whatever AuthHelper does next can reach these callbacks.
                AuthHelper.promptLogin(activityContext,this, this);
            } else {
                AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-3f4d4758885e68aa0693d87558a274b8d59dc9caf6d274db040f3534460d0b5a","ScKit-e0e4ef442c313399"));
                finish();
            }
        } else if (type.equals(StringDecoder.decode("ScKit-50832d9b8793a8c142ae2112e5bb786f","ScKit-e0e4ef442c313399"))) {
            Log.d(StringDecoder.decode("ScKit-fbd54b1980f0ebd318e976b87021b87d","ScKit-e0e4ef442c313399"), StringDecoder.decode("ScKit-84293aa3ec98892e5edda0c7b2da60638300456efc0029409594e85500ae2a41ed3241bacacdff942e552c65b8941862c9cf6d97ff4931a7b21ed4f84cac1e1b","ScKit-e0e4ef442c313399") + status);
            AppSettings.getInstance().setValue(0, StringDecoder.decode("ScKit-3f4d4758885e68aa0693d87558a274b8d59dc9caf6d274db040f3534460d0b5a","ScKit-e0e4ef442c313399"));
            finish();
        }
    }
    /**
     * Back closes the activity only when currentStatus equals a decoded value; in any other state
     * the press is swallowed, since the superclass method is never called.
     */
    @Override
    public final void onBackPressed() {
        if (currentStatus.equals(StringDecoder.decode("ScKit-c3d54c713226cf3ce7eeb7327081bbf5","ScKit-78bf397b7d059de7"))) {
            // Resets a decoded settings key to 0 before closing, so a later onCreate can read it
            // as free.
            AppSettings.getInstance().setValue(0,StringDecoder.decode("ScKit-b78ee657260706dfb73b7251e3e3da13aae8a39724928585ec536d6c4eb6de01","ScKit-3fc903418977aa37"));
            finish();
        }
    }
}
