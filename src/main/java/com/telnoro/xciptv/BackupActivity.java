/*
 * Runs the backup and restore screen. onCreate opens six storage helpers and reads a saved account
 * and a stored value from preferences. It hashes them into a device ID and hands the three buttons
 * to ButtonClickListener instances with modes 0, 1 and 2, each given this activity. The many
 * public fields are the shared state that those listeners, the dialogs and BackupTask can reach
 * through the activity. onResume registers the broadcast receiver at most once and sets a settings
 * flag to true. onDestroy clears that flag, unregisters the receiver and closes every helper
 * opened in onCreate. onStop sets a second settings flag to false.
 */
package com.telnoro.xciptv;

import data.ListsDatabase;
import data.AppDatabaseHelper;
import data.AppStorage;
import data.AccountDatabase;

import models.SavedAccount;

import settings.AppSettings;

import backup.BackupTask;
import backup.ButtonClickListener;
import backup.DialogButtonListener;
import home.DismissClickListener;

import broadcast.FinishReceiver;

import broadcast.LocalBroadcastHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import stringkit.StringDecoder;

public class BackupActivity extends Activity {
    /**
     * This is the same object as this, kept as a field so the activity itself can serve as the
     * Context for inflating views and building dialogs.
     */
    public final BackupActivity activity = BackupActivity.this;
    public ProgressBar progressBar;
    public TextView stepLabel;
    public SharedPreferences apiPreferences;

    public JSONObject jsonObject;
    public AccountDatabase dataStore;
    public ListsDatabase historyLists;
    public AppStorage userStorage;
    public ListsDatabase parentalLists;
    public AppDatabaseHelper appDatabaseHelper;
    public AppStorage reminderStorage;


    /**
     * Being static, this takes the activity explicitly. The TextView returned by
     * DialogHelpers.setDialogContent receives the message, and the done button closes the dialog
     * through DismissClickListener mode 1.
     */
    public static void showMessage(BackupActivity activity, String message) {
        View view = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_message_done, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity.activity).create();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        ((TextView) DialogHelpers.setDialogContent(window, new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-04bc36c880e74c2723c4477627b209e2", "ScKit-888aba806988e5e7"))), alertDialog, view, R.id.dialog_message_text)).setText(message);
        Button btnDone = view.findViewById(R.id.dialog_done);
        btnDone.setText(R.string.backup_done_btn);
        btnDone.setOnClickListener(new DismissClickListener(alertDialog, 1));
        alertDialog.show();
    }

    /**
     * Each call replaces the static inputField and btnDone with this dialog's views, so whoever
     * reads them through the activity sees only the newest dialog.
     */
    public final void showEditDialog(String title, String description) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_code, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        inputField = (EditText) DialogHelpers.setDialogContent(window, new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-e004f9fd93ce95547f3128cc11196531", "ScKit-888aba806988e5e7"))), alertDialog, view, R.id.dialog_edit_input);
        TextView txtTitle = view.findViewById(R.id.dialog_edit_title);
        TextView txtDescription = view.findViewById(R.id.dialog_edit_desc);
        txtTitle.setText(title);
        txtDescription.setText(description);

        btnDone = view.findViewById(R.id.dialog_edit_done);

        // This id is also the one onCreate uses for convertM3uBtn, but here it is looked up inside
        // the dialog's own view, so it finds the dialog's button.
        Button btnCancel = view.findViewById(R.id.btn_backup_code);
        btnCancel.setOnClickListener(new DismissClickListener(alertDialog, 0));

        // The done listener gets the cancel button along with the dialog, and mode 0 selects its
        // behaviour.
        btnDone.setOnClickListener(new DialogButtonListener(this, alertDialog, btnCancel, 0));

        alertDialog.show();
    }

    public static EditText inputField;

    public Button btnDone;

    /**
     * These lists are raw ArrayLists, so their element type is not checked at compile time.
     */
    public ArrayList favorites = new ArrayList();
    public ArrayList channels = new ArrayList();
    public ArrayList playlists = new ArrayList();
    public ArrayList favoriteslist = new ArrayList();
    public ArrayList settingslist = new ArrayList();
    public ArrayList recentlist = new ArrayList();


    public ArrayList exportedLiveChannelsList = new ArrayList();
    public ArrayList exportedPlaylistsList = new ArrayList();
    public ArrayList exportedFavoritesList = new ArrayList();
    public ArrayList exportedCategoriesList = new ArrayList();

    public BackupTask backupTask = null;
    public String serverAddress = "";
    public String deviceID = "";
    public String accountUsername = "";
    public String accountPassword = "";
    public String currentPlaylistName = "";
    public String backupFileName = "";
    public String shortDeviceID = "";
    public String lastExportedPath = "";
    public String activeUsername = "";
    public String activeDeviceID = "";
    public String activeServer = "";
    /**
     * This starts as true before any backup work runs.
     */
    public boolean backupLoaded = true;
    public Button importMoreListBtn;
    public Button convertM3uBtn;
    public Button loadBackupBtn;

    /**
     * The receiver is built with this activity and mode 13. It is registered in onResume and
     * released in onDestroy.
     */
    public final FinishReceiver backupReceiver = new FinishReceiver(this, 13);
    public boolean receiverRegistered = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        apiPreferences = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        // When the key is absent this stays null rather than empty.
        activeUsername = apiPreferences.getString(StringDecoder.decode("ScKit-fc8a31fe16eef6ede6521d70fce45441", "ScKit-6e5bbd34bbbc7acd"), null);

        dataStore = new AccountDatabase(activity, 0);
        historyLists = new ListsDatabase(activity, 0);
        userStorage = new AppStorage(activity, 1);
        parentalLists = new ListsDatabase(activity, 1);
        appDatabaseHelper = new AppDatabaseHelper(activity);
        reminderStorage = new AppStorage(activity, 2);
        // The entry must be non-null, because its primaryId and secondaryId are read below without
        // a check.
        SavedAccount storedEntry =
                DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-618fce04ee524e5ed3c40f4ff4ebc844", "ScKit-6e5bbd34bbbc7acd"),
                        StringDecoder.decode(
                                "ScKit-1e03a2aed63f5f2dcf6d175f084e4131",
                                "ScKit-6e5bbd34bbbc7acd"),
                        dataStore);

        progressBar = findViewById(R.id.backup_progress);
        stepLabel = findViewById(R.id.backup_step);
        convertM3uBtn = findViewById(R.id.btn_backup_code);
        loadBackupBtn = findViewById(R.id.btn_backup_restore);
        importMoreListBtn = findViewById(R.id.btn_backup_save);

        ImageView backgroundView = findViewById(R.id.background_image);

        // Player mode selects the TV background. Every other mode uses the regular one.
        if (Methods.isPlayerMode(activity)) {
            backgroundView.setBackgroundResource(R.drawable.bg_backup_tv);
        } else {
            backgroundView.setBackgroundResource(R.drawable.bg_backup);
        }

        //region Creating the Device IDs
        String macID = apiPreferences.getString(StringDecoder.decode("ScKit-33df2fdfb24d5a5a2f294356ac4419d1", "ScKit-e75ea23792078b9b"), null);
        String dateID = storedEntry.primaryId;
        String grpID = storedEntry.secondaryId;
        String separator = StringDecoder.decode("ScKit-860d5679e31af305da002b672de051b7", "ScKit-e75ea23792078b9b");

        // A missing preference value becomes the text "null" in this string instead of failing, so
        // the hash still has an input.
        String hashedId = macID + separator + dateID + separator + grpID;
        hashedId = Methods.hashHex(hashedId);
        deviceID = hashedId;
        // The short ID is the last six characters of the hash, upper-cased. For example, a hash
        // ending in "a1b2c3" gives "A1B2C3". The hash must be at least six characters long, or
        // substring throws.
        shortDeviceID = hashedId.substring(hashedId.length() - 6).toUpperCase();
        //endregion

        loadBackupBtn.setOnClickListener(new ButtonClickListener(this,0));
        importMoreListBtn.setOnClickListener(new ButtonClickListener(this,1));
        convertM3uBtn.setOnClickListener(new ButtonClickListener(this,2));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This clears the same settings flag that onResume sets to true.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-4f77ca6a75c5d5ac728b09a2b1e6d14715e2ca21c46738c18da103c342395393", "ScKit-deaf25329765a1f5"), false);
        if (receiverRegistered) {
            // Unregistration and registration both depend on receiverRegistered, so the receiver
            // is registered once and released here.
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(backupReceiver);
        }
        // Each helper opened in onCreate is closed here. Using any of them after onDestroy is not
        // supported.
        dataStore.close();
        historyLists.close();
        userStorage.close();
        parentalLists.close();
        appDatabaseHelper.close();
        reminderStorage.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-4f77ca6a75c5d5ac728b09a2b1e6d14715e2ca21c46738c18da103c342395393", "ScKit-deaf25329765a1f5"), true);
        if (!receiverRegistered) {
            // The flag is set before registering, so a second onResume without an onDestroy in
            // between does not register the receiver twice.
            receiverRegistered = true;
            LocalBroadcastHelper.getInstance(this).registerReceiver(backupReceiver, new IntentFilter(StringDecoder.decode("ScKit-4d9c80b759a4acd47c7271287c91add5", "ScKit-deaf25329765a1f5")));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This key differs from the one toggled in onResume and onDestroy, so stopping the screen
        // leaves that first flag set.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-e757bb6fbfe536360df9db834e7c4a2ba7a20f94452c60f50f32d2338b333c38", "ScKit-c179c7b333200e63"), false);
    }
}
