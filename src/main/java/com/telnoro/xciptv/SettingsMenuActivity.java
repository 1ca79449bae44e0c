/*
 * Shows a grid settings menu whose entries and icons depend on two stored preference flags and an
 * external check, and handles one kind of server reply by comparing a reported version with 911
 * and checking free external storage. onCreate loads preferences, the account database, the saved
 * account and the screen width, runs a stored bundle-ID check that can finish the activity,
 * registers a network receiver and builds the menu. onResume applies the stored locale and
 * rebuilds the menu, so titles follow the current flags and language. onSuccess sends one tagged
 * reply to handleStorageResponse, which closes the loading dialog and shows either a one-button
 * message or a continue/cancel dialog. A shared AppSettings flag is set true in onResume and false
 * in onStop and onDestroy, and two receivers are registered and released through the isRegistered
 * and receiverUnregistered fields.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import insets.InsetsHelper;

import ui.DialogClickListener;
import ui.ReceiverListener;
import ui.MenuGridAdapter;
import ui.MenuItemClickListener;

import data.AccountDatabase;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.PanelUrl;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.ActivityCallbacks;
import com.google.android.gms.internal.ads.DialogHelpers;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import content.ReceiverHelper;

import broadcast.LocalBroadcastHelper;

import actions.ActionClickListener;

import stringkit.StringDecoder;

/**
 * Implements ActivityCallbacks so that network results come back through onSuccess and onError on
 * this activity.
 */
public class SettingsMenuActivity extends Activity implements ActivityCallbacks {

    /**
     * Created in onCreate with mode 1 and registered for a fixed action filter; onDestroy
     * unregisters it unless receiverUnregistered has been set to true.
     */
    public ReceiverListener networkReceiver;
    /**
     * The activity itself, used as the Context for inflaters, dialog builders, preferences and
     * string lookups.
     */
    public final SettingsMenuActivity activityContext = SettingsMenuActivity.this;
    public SavedAccount savedAccount;
    public Button actionButton;
    public SharedPreferences prefs;
    public ProgressDialog loadingDialog;
    public AccountDatabase accountDatabase;
    public double touchStartX = 0, touchStartY = 0;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it with the real display
     * width in pixels.
     */
    public static int screenWidth;
    /**
     * isRegistered makes onResume register the local receiver only once per instance, and
     * onDestroy only unregisters it when set; when receiverUnregistered is true, onDestroy skips
     * unregistering networkReceiver.
     */
    public boolean isRegistered = false, receiverUnregistered = false;
    /**
     * Filled from the success reply in handleStorageResponse before the version is parsed, so it
     * is set even when that parse later fails.
     */
    public String serverMessage = "";
    /**
     * menuTitles and menuIcons are parallel arrays handed to MenuGridAdapter; each branch of
     * loadMenuItems replaces both together so their lengths and order stay matched.
     */
    public String[] menuTitles;
    public int[] menuIcons;
    public GridView menuGrid;
    public static EditText searchInput;
    /**
     * Mode 0 receiver used through LocalBroadcastHelper; onResume registers it and onDestroy
     * unregisters it.
     */
    public final ReceiverListener connectivityReceiver = new ReceiverListener(this, 0);

    /**
     * Returns the static panel address held by PanelUrl, reachable without an activity instance.
     */
    public static String panelUrl() {
        return PanelUrl._panelUrl;
    }

    /**
     * Inflates message_dialog, lets DialogHelpers.setDialogContent apply a fixed window background
     * colour and the view to the dialog, and receives back the cnf_message TextView, which gets
     * the text msg.
     */
    public final void showMessageDialog(String msg, String type) {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View dialogView = inflater.inflate(R.layout.message_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
        ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-5ebee7ee68f3e795411ed98cfb97d43a","ScKit-77748b3494816d27"))), dialog, dialogView, R.id.cnf_message)).setText(msg);
        Button okButton = dialogView.findViewById(R.id.cnf_btn_ok);
        okButton.setText(activityContext.getString(R.string.alert_ok));
        // ActionClickListener with mode 5 receives the type string and the dialog, so the OK
        // action for each message depends on the type passed in.
        okButton.setOnClickListener(new ActionClickListener(SettingsMenuActivity.this,type,dialog,5));
        dialog.show();
    }


    /**
     * Picks one of four title/icon sets from two stored string flags, may replace it with a fixed
     * set when Checks.matches succeeds, then binds the grid. Both flag keys must already be
     * stored, because getString returns null for a missing key and calling equals on it throws.
     * onCreate and onResume both call this, so the grid is rebuilt with current flags and locale
     * strings.
     */
    public final void loadMenuItems(){

        // The entries and icons depend on the two stored flags
        if(prefs.getString(StringDecoder.decode("ScKit-debd6a182f5c7451cb8c2cae3dc87f39","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-ebf6b7220925b8833d166a50b7c13e2b","ScKit-77748b3494816d27"))
                && prefs.getString(StringDecoder.decode("ScKit-6d64c0931091fb915dd5bc6973aad16c6966d63b67df7b477d36d37b67d90b63","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-ebf6b7220925b8833d166a50b7c13e2b","ScKit-77748b3494816d27"))){
            // Both flags equal the same stored value: 13 entries starting with the dashboard
            // group, with no extra leading entry.
            menuTitles = new String[] {
                    StringDecoder.decode("ScKit-1701f98f294e0db6ac408349b0faea28","ScKit-77748b3494816d27"),
                    getString(R.string.settings_dashboard),
                    getString(R.string.series_point),
                    activityContext.getString(R.string.add_url),
                    activityContext.getString(R.string.change_password_point),
                    activityContext.getString(R.string.change_profile),
                    getString(R.string.edit_provider_point),
                    getString(R.string.refresh_data),
                    StringDecoder.decode("ScKit-76c7ab223840d3c3842daa228b458d02","ScKit-77748b3494816d27"),
                    activityContext.getString(R.string.delete_url),
                    activityContext.getString(R.string.dlt_point),
                    getString(R.string.view_error_point),
                    activityContext.getString(R.string.playing_screen_type)
            };
            menuIcons = new int[] {
                    R.drawable.settings_ic_dashboard,
                    R.drawable.settings_ic_sr_point,
                    R.drawable.settings_ic_add_url,
                    R.drawable.settings_ic_cp,
                    R.drawable.settings_ic_cpr,
                    R.drawable.settings_ic_edit_pro,
                    R.drawable.settings_ic_reload,
                    R.drawable.settings_ic_del_url,
                    R.drawable.settings_ic_dlt_account,
                    R.drawable.settings_ic_error,
                    R.drawable.settings_ic_brwsr_logs,
                    R.drawable.settings_ic_app_info,
                    R.drawable.settings_ic_screen_type,
            };
        }
        else if(prefs.getString(StringDecoder.decode("ScKit-debd6a182f5c7451cb8c2cae3dc87f39","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-ebf6b7220925b8833d166a50b7c13e2b","ScKit-77748b3494816d27"))
                && prefs.getString(StringDecoder.decode("ScKit-6d64c0931091fb915dd5bc6973aad16c6966d63b67df7b477d36d37b67d90b63","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-af97280d3341342bc72cef50fb657b1d","ScKit-77748b3494816d27"))){
            // First flag equal to that value and the second equal to the other compared value: the
            // tools entry is added at the front, giving 14 entries.
            menuTitles = new String[] {
                    activityContext.getString(R.string.stlk_point),
                    StringDecoder.decode("ScKit-1701f98f294e0db6ac408349b0faea28","ScKit-77748b3494816d27"),
                    getString(R.string.settings_dashboard),
                    getString(R.string.series_point),
                    activityContext.getString(R.string.add_url),
                    activityContext.getString(R.string.change_password_point),
                    activityContext.getString(R.string.change_profile),
                    getString(R.string.edit_provider_point),
                    getString(R.string.refresh_data),
                    StringDecoder.decode("ScKit-76c7ab223840d3c3842daa228b458d02","ScKit-77748b3494816d27"),
                    activityContext.getString(R.string.delete_url),
                    activityContext.getString(R.string.dlt_point),
                    getString(R.string.view_error_point),
                    activityContext.getString(R.string.playing_screen_type)
            };
            menuIcons = new int[] {
                    R.drawable.settings_ic_tools,
                    R.drawable.settings_ic_dashboard,
                    R.drawable.settings_ic_sr_point,
                    R.drawable.settings_ic_add_url,
                    R.drawable.settings_ic_cp,
                    R.drawable.settings_ic_cpr,
                    R.drawable.settings_ic_edit_pro,
                    R.drawable.settings_ic_reload,
                    R.drawable.settings_ic_del_url,
                    R.drawable.settings_ic_dlt_account,
                    R.drawable.settings_ic_error,
                    R.drawable.settings_ic_brwsr_logs,
                    R.drawable.settings_ic_app_info,
                    R.drawable.settings_ic_screen_type,
            };
        }
        else if(prefs.getString(StringDecoder.decode("ScKit-debd6a182f5c7451cb8c2cae3dc87f39","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-af97280d3341342bc72cef50fb657b1d","ScKit-77748b3494816d27"))
                && prefs.getString(StringDecoder.decode("ScKit-6d64c0931091fb915dd5bc6973aad16c6966d63b67df7b477d36d37b67d90b63","ScKit-77748b3494816d27"), null).equals(StringDecoder.decode("ScKit-ebf6b7220925b8833d166a50b7c13e2b","ScKit-77748b3494816d27"))){
            // Flags in the opposite pairing: the data-url entry is added at the front instead,
            // giving 14 entries.
            menuTitles = new String[]  {
                    StringDecoder.decode("ScKit-abd53a1a47cfa3d2980efd294f26aff0","ScKit-3b94f909600f8213"),
                    StringDecoder.decode("ScKit-1701f98f294e0db6ac408349b0faea28","ScKit-77748b3494816d27"),
                    getString(R.string.settings_dashboard),
                    getString(R.string.series_point),
                    activityContext.getString(R.string.add_url),
                    activityContext.getString(R.string.change_password_point),
                    activityContext.getString(R.string.change_profile),
                    getString(R.string.edit_provider_point),
                    getString(R.string.refresh_data),
                    StringDecoder.decode("ScKit-1fe4214224c8fe2196fe44766cdda256","ScKit-3b94f909600f8213"),
                    activityContext.getString(R.string.delete_url),
                    activityContext.getString(R.string.dlt_point),
                    getString(R.string.view_error_point),
                    activityContext.getString(R.string.playing_screen_type)
            };
            menuIcons = new int[] {
                    R.drawable.settings_ic_data_url,
                    R.drawable.settings_ic_dashboard,
                    R.drawable.settings_ic_sr_point,
                    R.drawable.settings_ic_add_url,
                    R.drawable.settings_ic_cp,
                    R.drawable.settings_ic_cpr,
                    R.drawable.settings_ic_edit_pro,
                    R.drawable.settings_ic_reload,
                    R.drawable.settings_ic_del_url,
                    R.drawable.settings_ic_dlt_account,
                    R.drawable.settings_ic_error,
                    R.drawable.settings_ic_brwsr_logs,
                    R.drawable.settings_ic_app_info,
                    R.drawable.settings_ic_screen_type,
            };
        }
        else {
            // Any other pairing, including values matching neither compared string, lands here
            // with both leading entries, giving 15.
            menuTitles = new String[]  {
                    StringDecoder.decode("ScKit-abd53a1a47cfa3d2980efd294f26aff0","ScKit-3b94f909600f8213"),
                    activityContext.getString(R.string.stlk_point),
                    StringDecoder.decode("ScKit-e34bce675911d893787a9b4c92085bb5","ScKit-3b94f909600f8213"),
                    getString(R.string.settings_dashboard),
                    getString(R.string.series_point),
                    activityContext.getString(R.string.add_url),
                    activityContext.getString(R.string.change_password_point),
                    activityContext.getString(R.string.change_profile),
                    getString(R.string.edit_provider_point),
                    getString(R.string.refresh_data),
                    StringDecoder.decode("ScKit-1fe4214224c8fe2196fe44766cdda256","ScKit-3b94f909600f8213"),
                    activityContext.getString(R.string.delete_url),
                    activityContext.getString(R.string.dlt_point),
                    getString(R.string.view_error_point),
                    activityContext.getString(R.string.playing_screen_type)
            };
            menuIcons = new int[] {
                    R.drawable.settings_ic_data_url,
                    R.drawable.settings_ic_tools,
                    R.drawable.settings_ic_dashboard,
                    R.drawable.settings_ic_sr_point,
                    R.drawable.settings_ic_add_url,
                    R.drawable.settings_ic_cp,
                    R.drawable.settings_ic_cpr,
                    R.drawable.settings_ic_edit_pro,
                    R.drawable.settings_ic_reload,
                    R.drawable.settings_ic_del_url,
                    R.drawable.settings_ic_dlt_account,
                    R.drawable.settings_ic_error,
                    R.drawable.settings_ic_brwsr_logs,
                    R.drawable.settings_ic_app_info,
                    R.drawable.settings_ic_screen_type,
            };
        }

        // A matching check replaces the menu chosen above
        if(Checks.matches(StringDecoder.decode("ScKit-bfa19961e1e5b231f0831ef6a4c2b604","ScKit-3b94f909600f8213"), StringDecoder.decode("ScKit-516d2113fd2ba6b2abad7cfb7b9d9b64","ScKit-3b94f909600f8213"), StringDecoder.decode("ScKit-78698fc3205d530cefd4dbd4331de992","ScKit-3b94f909600f8213")) || Checks.matches(StringDecoder.decode("ScKit-bfa19961e1e5b231f0831ef6a4c2b604","ScKit-3b94f909600f8213"), StringDecoder.decode("ScKit-516d2113fd2ba6b2abad7cfb7b9d9b64","ScKit-3b94f909600f8213"), StringDecoder.decode("ScKit-b93512607caacdeb7cddf00ddaad0bc4","ScKit-3b94f909600f8213"))){
            // When either check matches, this 13-entry set replaces whatever the flags chose; both
            // calls share the first two arguments and differ only in the third.
            menuTitles = new String[]  {
                    StringDecoder.decode("ScKit-abd53a1a47cfa3d2980efd294f26aff0","ScKit-3b94f909600f8213"),
                    StringDecoder.decode("ScKit-e34bce675911d893787a9b4c92085bb5","ScKit-3b94f909600f8213"),
                    activityContext.getString(R.string.add_url),
                    getString(R.string.settings_dashboard),
                    activityContext.getString(R.string.change_password_point),
                    activityContext.getString(R.string.change_profile),
                    getString(R.string.edit_provider_point),
                    getString(R.string.refresh_data),
                    StringDecoder.decode("ScKit-1fe4214224c8fe2196fe44766cdda256","ScKit-3b94f909600f8213"),
                    activityContext.getString(R.string.delete_url),
                    activityContext.getString(R.string.dlt_point),
                    getString(R.string.view_error_point),
                    activityContext.getString(R.string.playing_screen_type)
            };
            menuIcons = new int[]{
                    R.drawable.settings_ic_data_url,
                    R.drawable.settings_ic_dashboard,
                    R.drawable.settings_ic_cp,
                    R.drawable.settings_ic_sr_point,
                    R.drawable.settings_ic_cpr,
                    R.drawable.settings_ic_edit_pro,
                    R.drawable.settings_ic_reload,
                    R.drawable.settings_ic_del_url,
                    R.drawable.settings_ic_dlt_account,
                    R.drawable.settings_ic_error,
                    R.drawable.settings_ic_brwsr_logs,
                    R.drawable.settings_ic_app_info,
                    R.drawable.settings_ic_screen_type
            };
        }

        // One MenuItemClickListener with mode 3 serves every branch, yet the leading entries
        // differ in number between branches, so the same grid position names a different entry
        // depending on the flags.
        MenuGridAdapter adapter = new MenuGridAdapter(this, menuTitles, menuIcons);
        menuGrid.setAdapter(adapter);
        menuGrid.setOnItemClickListener(new MenuItemClickListener(this, 3));
    }

    /**
     * Converts the reply between two named charsets, parses it as JSON and reads a status field; a
     * conversion or parse failure swaps the status for a fixed fallback string instead of
     * throwing.
     */
    public final void handleStorageResponse(String response) throws JSONException {
        // Runs before any parsing so the loading dialog closes on every path, including failed
        // parses and exceptions thrown later.
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Stays null when the charset conversion or JSON parsing fails before the assignment is
        // reached.
        JSONObject  storageData=null;
        String receivedData;
        try {
            // getBytes uses one named charset and the String constructor another; an unknown name
            // raises UnsupportedEncodingException, caught below together with JSONException.
            receivedData=new String(response.getBytes(StringDecoder.decode("ScKit-0f6638cff1f687698c125ef1e2ed0c79","ScKit-569b7a39f2ed76c2")), StringDecoder.decode("ScKit-d3c6c43e4580e8272e0d8feeece46c7d","ScKit-569b7a39f2ed76c2"));
            storageData=new JSONObject(receivedData);
            receivedData = storageData.getString(StringDecoder.decode("ScKit-fa4a1a446e3f666983b1f84e4bd51cac","ScKit-569b7a39f2ed76c2"));
        } catch (JSONException | UnsupportedEncodingException e) {
            receivedData= StringDecoder.decode("ScKit-c3a0281fd7e1a95aef329c7d815c16dd","ScKit-569b7a39f2ed76c2");
        }

        // The reply counts as a success only when the status equals this fixed string exactly;
        // comparison is case sensitive.
        boolean isSuccess = receivedData.equals(StringDecoder.decode("ScKit-d8aa9bcefaaa37cf291e368155c0325c","ScKit-569b7a39f2ed76c2"));
        // The same type string is passed to every message dialog below and so reaches
        // ActionClickListener for each OK button.
        String messageType = StringDecoder.decode("ScKit-7f84e21157d51d7035515b143848abbf","ScKit-569b7a39f2ed76c2");

        // storageData is read only on this branch. A missing field here throws JSONException out
        // to onSuccess.
        if (isSuccess) {
            String availableVersion = storageData.getString(StringDecoder.decode("ScKit-b06897c8c93627141f4b93642fbbdba8","ScKit-569b7a39f2ed76c2"));
            serverMessage = storageData.getString(StringDecoder.decode("ScKit-a3c3a822e68096e9e324b04c72123a75","ScKit-569b7a39f2ed76c2"));

            // availableVersion must be a decimal integer, or parseInt throws and onSuccess logs the
            // failure with no dialog shown. Only values strictly above 911 reach the storage
            // check; 911 itself takes the else branch.
            if (911 < Integer.parseInt(availableVersion)) {
                // Free space of external storage in MB
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // Size of one filesystem block in bytes, multiplied by the available block count
                // below.
                long block = stat.getBlockSizeLong();
                // Available block count times block size, divided by 1048576 (2^20), gives whole
                // mebibytes with the remainder dropped. For example, 8,000,000 blocks of 4096 bytes
                // are 32,768,000,000 bytes, which gives 31250.
                long free = ( stat.getAvailableBlocksLong()*block)/1048576;
                // Builds a log line with the free megabyte count between two fixed strings and
                // writes it at debug level.
                String telemetryLogMessage = StringDecoder.decode("ScKit-ed3e4a62bb96871287879a5dbb2f87a2","ScKit-569b7a39f2ed76c2") + free + StringDecoder.decode("ScKit-14ed6c3b46019e09df34868d5c3f6ceb","ScKit-569b7a39f2ed76c2");
                Log.d(StringDecoder.decode("ScKit-fb576187ecd913861740355c5ad6c506","ScKit-569b7a39f2ed76c2"), telemetryLogMessage);
                // Below 150 MB only a warning is shown, with the count inserted; for example, 120
                // free gives low_mem, then 120, then mb_txt. Exactly 150 or more goes to the
                // continue/cancel dialog.
                if(free < 150){
                    showMessageDialog(getString(R.string.low_mem) + free + getString(R.string.mb_txt), messageType);
                }
                else {
                    // Uses the message_dialog_api_update layout, which supplies both an OK and a
                    // No button, unlike message_dialog.
                    LayoutInflater inflater = LayoutInflater.from(activityContext);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.message_dialog_api_update, null);
                    AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
                    TextView tvUpdateMessage = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-b649cf73dcaa54d1fe20bbf984af498e", "ScKit-569b7a39f2ed76c2"))), dialog, dialogView, R.id.cnf_message);
                    tvUpdateMessage.setText(R.string.possible_issue);

                    Button continueButton = dialogView.findViewById(R.id.cnf_btn_ok);
                    continueButton.setText(activityContext.getString(R.string.btn_continue));
                    // Continue is handled by DialogClickListener mode 8 and cancel by mode 9; both
                    // receive the dialog so the listener can dismiss it.
                    continueButton.setOnClickListener(new DialogClickListener(SettingsMenuActivity.this,dialog,8));

                    Button cancelButton = dialogView.findViewById(R.id.cnf_btn_no);
                    cancelButton.setText(activityContext.getString(android.R.string.cancel));
                    cancelButton.setOnClickListener(new DialogClickListener(SettingsMenuActivity.this,dialog,9));
                    dialog.show();
                }
            }
            else{
                // Version 911 or lower: a no-update message with the reported version placed
                // between two fixed strings.
                showMessageDialog(getString(R.string.no_update_msg) + StringDecoder.decode("ScKit-10ef18390ba033af7e1c01c5295dbb63","ScKit-7d48b86171385d43")+ availableVersion + StringDecoder.decode("ScKit-05f4d9c29e1b3067fde613fa40beb751","ScKit-7d48b86171385d43"), messageType);
            }
        } else {
            // Status other than the success value, including the parse fallback: the no-update
            // message with a fixed suffix and no version.
            showMessageDialog(getString(R.string.no_update_msg) + StringDecoder.decode("ScKit-7c1d6a7b1df93446da3b5a9c8e18f2f4","ScKit-7d48b86171385d43"), messageType);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_menu);
        // On Android 9 and later the window attributes are adjusted by WindowFlagHelper, and
        // setAttributes must be called again for the changed copy to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowFlagHelper.apply(lp);
            getWindow().setAttributes(lp);
        }

        ImageView mainBg = findViewById(R.id.imageView_main_bg);

        // The background image depends on whether Methods.isPlayerMode reports player mode for
        // this activity.
        if (Methods.isPlayerMode(SettingsMenuActivity.this)) {
            mainBg.setBackgroundResource(R.drawable.extra_img_2);
        }
        else {
            mainBg.setBackgroundResource(R.drawable.img_main_bg);
        }
        // The file is named by the bundle ID, the same value the stored check below is compared
        // with.
        prefs = activityContext.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        // Opened with mode 0 and passed to DialogHelpers to find the saved account matching two
        // fixed strings.
        accountDatabase = new AccountDatabase(activityContext,0);

        savedAccount = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-be2d833605c34dcc3fa7955f760d9ccb","ScKit-7d48b86171385d43"), StringDecoder.decode("ScKit-86a1a70fa633f80b610e64c2165f6b37","ScKit-7d48b86171385d43"), accountDatabase);

        menuGrid = findViewById(R.id.gridMenu);

        // Created here but not shown in this class; handleStorageResponse dismisses it only if it
        // is showing.
        loadingDialog = new ProgressDialog(activityContext);

        // Whatever the branch taken, the final getRealMetrics call on the default display sets the
        // width stored in screenWidth.
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(outMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        }
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        // When the key is present, its decrypted value must equal the bundle ID or the activity
        // finishes; with no key stored the check is skipped. finish does not stop this method, so
        // the receiver is still registered and the menu still loaded, and onDestroy later releases
        // the receiver.
        if (prefs.contains(StringDecoder.decode("ScKit-1d059eb491d817d79556832e26bb5241","ScKit-7d48b86171385d43"))) {
            if (!(Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-1d059eb491d817d79556832e26bb5241","ScKit-7d48b86171385d43"), null))).equals(Config.BUNDLE_ID)) {
                finish();
            }
        }

        // networkReceiver listens for this fixed action; on Android 13 and later registration goes
        // through ReceiverHelper, on older versions through registerReceiver directly.
        IntentFilter connectivityFilter = new IntentFilter(StringDecoder.decode("ScKit-3ffea28c311b1f694abf385e957edeaf","ScKit-7d48b86171385d43"));
        networkReceiver = new ReceiverListener(this, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverHelper.registerReceiver(activityContext, networkReceiver, connectivityFilter);
        } else {
            registerReceiver(networkReceiver, connectivityFilter);
        }
        // Runs last because loadMenuItems reads prefs and menuGrid, both assigned earlier in this
        // method.
        loadMenuItems();
    }

    /**
     * Writes one fixed debug line; the code, message and detail arguments are not included in it.
     */
    @Override
    public final void onError(int code, String message, String detail)
    {
        Log.d(StringDecoder.decode("ScKit-958ce24e88120d2675515949d768871e","ScKit-7d48b86171385d43"), StringDecoder.decode("ScKit-8f3a22da274fb375a36c7efeac8797b7093783ca6d503c98b938bf1d05227651afee7ae40b93aa8bff840a68acd6bfe2","ScKit-7d48b86171385d43"));
    }

    /**
     * Handles only replies whose extra equals a fixed tag; comparing from the constant side means
     * a null extra is simply skipped. Any exception from handleStorageResponse, such as a missing
     * JSON field or a non-numeric version, is caught and logged with the same fixed line as
     * onError.
     */
    @Override
    public final void onSuccess(String response, String extra) {
        if(StringDecoder.decode("ScKit-35aba016c92d761c6658c5ebbf819f42","ScKit-7d48b86171385d43").equals(extra)){
            try {
                handleStorageResponse(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-958ce24e88120d2675515949d768871e","ScKit-7d48b86171385d43"), StringDecoder.decode("ScKit-8f3a22da274fb375a36c7efeac8797b7093783ca6d503c98b938bf1d05227651afee7ae40b93aa8bff840a68acd6bfe2","ScKit-7d48b86171385d43"));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the same AppSettings key that onResume sets, so the flag is true only between a
        // resume and the next stop or destroy.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-02a13d6b34c442fe1dffbccc2b6ed3ab57857b2dd5f1e61af8e938b6175dc8c22575a3443cb7fde609b595c984da4b7f","ScKit-c3ed58d136a02d14"), false);

        // The local receiver is unregistered only if onResume registered it, which avoids
        // releasing a receiver that was never added.
        if (isRegistered) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(connectivityReceiver);
        }
        if (networkReceiver != null) {
            if (!receiverUnregistered) {
                unregisterReceiver(networkReceiver);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks this activity as in the foreground in shared settings; onStop and onDestroy set it
        // back to false.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-02a13d6b34c442fe1dffbccc2b6ed3ab57857b2dd5f1e61af8e938b6175dc8c22575a3443cb7fde609b595c984da4b7f","ScKit-c3ed58d136a02d14"), true);

        // isRegistered is never reset in this class, so later resumes of the same instance skip
        // registration.
        if (!isRegistered) {
            isRegistered = true;
            LocalBroadcastHelper.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter(StringDecoder.decode("ScKit-3732c996823a557d3d41239c9b8b0d1744d9a4195a245b87d5230fc709bccd80","ScKit-c3ed58d136a02d14")));
        }
        // The stored language key must exist, since a null value passed to the Locale constructor
        // throws. Locale.setDefault changes the process-wide default, and updateConfiguration
        // applies the locale to the base resources.
        Configuration conf = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-f7cd5bf42f6b4a38c1f6e5490bfc2e1c","ScKit-c3ed58d136a02d14"), null));
        Locale.setDefault(locale);
        conf.locale = locale;

        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        // Rebuilding after the locale change makes every getString title in the grid use the new
        // language.
        loadMenuItems();
    }

    @Override
    public final void onStop() {
        // Clears the foreground flag as soon as the activity is no longer visible, before any
        // onDestroy.
        super.onStop();
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-02a13d6b34c442fe1dffbccc2b6ed3ab57857b2dd5f1e61af8e938b6175dc8c22575a3443cb7fde609b595c984da4b7f","ScKit-c3ed58d136a02d14"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden on every focus gain, because the system can show them again when
        // focus is lost.
        if(hasFocus) {
            // Skipped only when the device is both an emulator and a television; for example, a
            // television that is not an emulator still hides its bars.
            if (!Methods.isEmulatorDevice() || !Methods.isTelevision(activityContext)) {
                // Android 11 and later hide status and navigation bars through
                // WindowInsetsController, after InsetsHelper prepares the window and sets the
                // controller behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InsetsHelper.prepareWindow(getWindow());
                    if (getWindow().getInsetsController() != null) {
                        WindowInsetsController controller = getWindow().getInsetsController();
                        controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        InsetsHelper.applyBehavior(getWindow().getInsetsController());
                    }
                } else {
                    // Each setSystemUiVisibility call replaces the whole flag set, so the flags
                    // from the second call are the ones that stay in effect.
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            }
        }
    }
}
