/*
 * Runs the app's home grid. onCreate picks one of several grid layouts from a stored UI mode,
 * sizes every tile from the screen height, and wires each button to numbered ClickListener and
 * FocusListener modes. It also copies many preference values into AppSettings.store(), and in
 * premium mode it starts a request and a device-token fetch. onResume resumes the banner and sets
 * the locale, then calls refreshMenu, which chooses visible tiles from the stored source and mode
 * and may create a new banner AdView. After that, onResume either starts a background task or
 * opens the content update screen. onCreate must run first, because it assigns prefs and every
 * view field the later lifecycle methods read. onPause and onStop pause the banner, while
 * onDestroy unregisters both receivers, stops OTRServices, cancels job 123 and closes the ad
 * session.
 */
package com.telnoro.xciptv;

import compat.PermissionRequester;
import compat.WindowFlagHelper;

import content.ReceiverHelper;

import home.ClickListener;
import home.DialogButtonListener;
import home.FocusListener;
import home.StatusLoadTask;
import home.ReceiverHandler;


import data.AccountDatabase;
import data.AppDatabaseHelper;

import network.UpdateListener;

import models.SavedAccount;

import update.ContentUpdater;

import checks.Checks;

import settings.AppSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PanelUrl;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents;
import com.telnoro.xciptv.services.OTRServices;
import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;
import com.telnoro.xciptv.updatecontents.M3UUpdateContents;
import com.telnoro.xciptv.updatecontents.XCUpdateContents;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.OTRApp;
import com.telnoro.xciptv.util.ActivityCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.DialogHelpers;
import com.google.android.gms.internal.measurement.p1_2;

import theme.ThemeState;

import requests.ApiRequest;

import insets.InsetsHelper;

import permissions.PermissionState;

import availability.ServiceAvailability;

import tasks.DeferredTask;

import identity.InstanceHandle;

import broadcast.LocalBroadcastHelper;

import threading.Background;

import adloader.AdManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import stringkit.StringDecoder;

import sessions.AdSession;
import sessions.SessionTask;

/**
 * Besides being the home screen, the activity is the callback for network results. ApiRequest in
 * onCreate receives it, so replies arrive in onSuccess or onError and are filtered there by tag.
 * onRequestError and onResponse only log what they get.
 */
public class CategoriesActivity extends Activity implements ActivityCallbacks, UpdateListener {

    /**
     * Fixed self-reference, used wherever a context or owner must be passed, such as to
     * ReceiverHelper, AccountDatabase and the static openUpdateScreen and cancelUpdateJob helpers.
     * It is set at construction and never reassigned.
     */
    public final CategoriesActivity activity = this;

    /**
     * Assigned in onCreate from the private file named Config.BUNDLE_ID. refreshMenu, pauseAds,
     * the callbacks and the lifecycle methods read it without a null check, so none of them may
     * run before onCreate has set it.
     */
    public SharedPreferences prefs;

    /**
     * All assigned by findViewById in onCreate. onCreate also hides the content tiles and the
     * small settings, help, account and update buttons, and sets their sizes and listeners.
     * refreshMenu later decides which of them become visible again.
     */
    public ImageButton searchButton, favoritesButton, moviesButton, liveButton, radioButton, seriesButton, sport_btn;
    public ImageButton settingsButton, helpButton, accountButton, reminderButton, epgButton, recordButton;
    public ImageButton themeButton, logoutButton, exitButton, updateButton;
    public ImageButton catchupButton;
    public ImageView logoImage;
    /**
     * statusText is the line refreshMenu writes the formatted expiry text into, or hides when the
     * second flag does not match. It is made visible again whenever the StatusLoadTask branch
     * runs.
     */
    public TextView statusText, titleText, clockText;

    /**
     * Built once in onCreate. SimpleDateFormat(String) captures the default locale at that moment,
     * so the locale onResume sets later does not change how this formatter writes dates.
     */
    public SimpleDateFormat dateFormat;
    /**
     * The current date formatted once in onCreate. It is not recomputed anywhere in this class, so
     * it keeps that value while the activity instance lives.
     */
    public String todayDate;

    /**
     * Decoded once, when the class is first loaded, and shared by every instance.
     */
    public static String THEME = (StringDecoder.decode("ScKit-f4fdc1af0ca01d6babdb93f07b9e3f6c", "ScKit-10d0384890811944"));

    /**
     * Shared editor field that onCreate, onError, onSuccess and saveValue each reassign from
     * prefs.edit() before writing. No edit is kept open between calls.
     */
    public SharedPreferences.Editor editor;
    /**
     * Static, written in onCreate from the application context. It is also stored encrypted in
     * prefs on every creation.
     */
    public static String packageName;
    public static boolean launched = false;

    /**
     * Pixel sizes derived in onCreate from screenHeightPixelsRef. They stay 0 until onCreate
     * reaches the sizing block.
     */
    public int iconSize = 0, wideIconSize = 0, mainIconSize = 0, tileSize = 0, tileHeight = 0, largeTileHeight = 0,
            smallIconSize = 0, smallIconPadding = 0;

    /**
     * Static screen measurements, overwritten by each onCreate. screenHeightPixelsRef and
     * screenWidthPixels come from the first reading in the sizing block, while screenHeightPixels
     * and screenWidthRaw come from a second getRealMetrics call on the default display.
     */
    public static int screenWidthPixels;
    public static int screenHeightPixels;
    public static int screenWidthRaw;
    public static int screenHeightPixelsRef;
    public static float densityScale;

    /**
     * Square size for the favorites tile. It equals smallIconSize in the default grid mode and
     * mainIconSize in the other modes.
     */
    public int favoritesIconSize = 0, favoritesIconHeight = 0;

    /**
     * Set once in the static initializer. Each holds, as decimal text, the size in whole kilobytes
     * of a drawable re-encoded as PNG.
     */
    public static final String cat_tv, cat_vod;

    /**
     * refreshMenu stores a formatted expiry time here, or a raw stored value, or a fallback string
     * resource. userPassword is not touched anywhere in this class.
     */
    public String userName = "", userPassword = "";

    /**
     * Loaded in onCreate only when the Checks.matches test there fails. The ad setup later in
     * onCreate reads mediaInfo.extra under the opposite test.
     */
    public SavedAccount mediaInfo;

    public AccountDatabase syncManager;
    public AppDatabaseHelper contentDatabase;

    static {

        // The static block runs on first class load. It needs OTRApp.instance to be set by then,
        // because it reads resources through it.
        SharedPreferences activityObject = Methods.preferences;

        // tv placeholder
        Bitmap placeholderBitmap = BitmapFactory.decodeResource(OTRApp.instance.getResources(), R.drawable.livemenu);
        // compress writes the bitmap into memory only so its encoded byte count can be measured.
        // For PNG the quality argument 100 is ignored, because PNG is lossless.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        placeholderBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        byte[] placeholder_TV_Image_Bytes = byteStream.toByteArray();
        // Integer division by 1024 truncates. For example, 5,000 bytes gives "4", and any image
        // under 1,024 bytes gives "0".
        String base64_TV_Resized = String.valueOf(placeholder_TV_Image_Bytes.length / 1024);
        cat_tv = base64_TV_Resized;

        // vod placeholder
        Bitmap placeholderBitmap_Vod = BitmapFactory.decodeResource(OTRApp.instance.getResources(), R.drawable.movienew);

        ByteArrayOutputStream byteStream_vod = new ByteArrayOutputStream();
        // Same measurement as for the first drawable, applied to the second resource.
        placeholderBitmap_Vod.compress(Bitmap.CompressFormat.PNG, 100, byteStream_vod);
        byte[] placeholder_vod_Image_Bytes = byteStream_vod.toByteArray();

        String base64_Vod_Resized = String.valueOf(placeholder_vod_Image_Bytes.length / 1024);
        cat_vod = base64_Vod_Resized;

    }

    public boolean adsShown = false;

    public ImageView backgroundImage;
    public FrameLayout adContainer;
    public FrameLayout adBanner;
    public AdView adView;
    public JSONArray jsonItems;

    public ArrayList<String> listA = new ArrayList<>();
    public ArrayList<String> listB = new ArrayList<>();

    /**
     * Handler mode 0, registered with LocalBroadcastHelper on the first onResume and unregistered
     * in onDestroy only when updateReceiverRegistered says it was registered.
     */
    public final ReceiverHandler updateReceiver = new ReceiverHandler(this, 0);

    /**
     * Handler mode 1, created and registered with the system in onCreate. onDestroy unregisters it
     * without a check, which relies on onCreate having registered it.
     */
    public ReceiverHandler receiver;
    /**
     * Starts false. onResume sets it after registering updateReceiver, so later resumes skip the
     * registration and onDestroy knows whether to unregister.
     */
    public boolean updateReceiverRegistered;

    /**
     * Walks every pending job of the app and returns true when one has id 123, the same id
     * cancelUpdateJob removes. With no pending jobs the loop does not run and the result is false.
     */
    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-bf3bca8b88c9aa328f3ca975b662d285", "ScKit-10d0384890811944"));
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        for (JobInfo job : jobs) {
            if (job.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies one stored string into AppSettings under a different key, but only when prefs
     * contains the source key. A missing key leaves AppSettings untouched rather than writing
     * null.
     */
    public static void loadStoredCredentials(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        String key = StringDecoder.decode("ScKit-fa1beb8a4ff6785c84ad51aaf4868f14", "ScKit-10d0384890811944");
        if (sharedPreferences.contains(key)) {
            String server = sharedPreferences.getString(key, null);
            String settingKey = StringDecoder.decode("ScKit-216c3974f610aa284f94407312b2cc90", "ScKit-10d0384890811944");
            AppSettings.store().putString(settingKey, server);
        }
    }

    /**
     * Cancels job id 123, the id isJobScheduled looks for. onDestroy calls this, so the job does
     * not outlive the home screen. Cancelling an id with no pending job does nothing.
     */
    public static void cancelUpdateJob(Activity activity) {
        JobScheduler jobScheduler = (JobScheduler) activity.getSystemService(StringDecoder.decode("ScKit-9014d050022ccd369f279d229cdf711a", "ScKit-dba0e3a7662c5e66"));
        jobScheduler.cancel(123);
    }

    /**
     * Runs the content updater at most once per 12-hour window, and only while the stored
     * auto-update int is 0. Any other value skips everything. When a timestamp is stored, the
     * updater starts once more than 12 whole hours have passed, and the new time is stored first.
     */
    public final void checkDailyUpdate() {

        String tag = (StringDecoder.decode("ScKit-0a5373ae1199f376e76b028a31ee0732", "ScKit-dba0e3a7662c5e66"));
        String hoursMessage = (StringDecoder.decode("ScKit-c010a853de923167587c2b7617bf464e31a09fe19a1538c35f25924a9ae4e190", "ScKit-dba0e3a7662c5e66"));
        String updateMessage = (StringDecoder.decode("ScKit-bf77d2015ad9bffa620518a2ad4bf8d3551ce346119634e83b8634c68f432ae934802c7d2bded476a6947bfd646f5b7f", "ScKit-dba0e3a7662c5e66"));

        Log.d(tag, (StringDecoder.decode("ScKit-133ad5409d81f02e0c1cfbbaa62b90d5e2621e30daa12097f41a0eaf671577378acadc0122e04c42f71a3546826271b82aa9eff243441ee687589e74fa47ffd3", "ScKit-dba0e3a7662c5e66")));

        int autoUpdateValue = AppSettings.store().getInt((StringDecoder.decode("ScKit-1ddb2ee54ffc53be514fb9a4852541052ff82050029a1b062e82e74cf420b67a", "ScKit-dba0e3a7662c5e66")));

        if (autoUpdateValue == 0) {

            if (prefs.contains((StringDecoder.decode("ScKit-d62646b8670498fa2bbffde753f7c2de", "ScKit-dba0e3a7662c5e66")))) {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat((StringDecoder.decode("ScKit-9015da7ba1f3fd1aa21d11ab7b0cbd92d825a2aeb3175a12c3c1b9847449b8bd", "ScKit-dba0e3a7662c5e66")));
                    String currentDateandTime = sdf.format(new Date());
                    // Formatting now and parsing it back truncates the current time to the
                    // pattern's precision, so both dates are compared at the same resolution.
                    Date dateRightNow = sdf.parse(currentDateandTime);
                    String storedDate = prefs.getString((StringDecoder.decode("ScKit-d62646b8670498fa2bbffde753f7c2de", "ScKit-dba0e3a7662c5e66")), null);
                    // If the stored text does not fit the pattern, parse throws ParseException.
                    // The catch below then swallows it, so nothing is logged or written and no
                    // update starts.
                    Date dateBefore = sdf.parse(storedDate);

                    int hours = Methods.hoursBetween(dateBefore, dateRightNow);
                    Log.d(tag, hoursMessage + hours);

                    // The test uses a strict greater-than. For example, a stored time 13 hours
                    // back gives 13 and starts an update, while exactly 12 hours does not.
                    if (Methods.hoursBetween(dateBefore, dateRightNow) > 12) {

                        Log.d(tag, updateMessage);
                        SharedPreferences.Editor editor = prefs.edit();

                        // The new timestamp is written before ContentUpdater.start, so another
                        // call within the next 12 hours takes the no-update branch even if the
                        // update is still running.
                        editor.putString((StringDecoder.decode("ScKit-d62646b8670498fa2bbffde753f7c2de", "ScKit-dba0e3a7662c5e66")), currentDateandTime);
                        editor.apply();
                        editor.commit();

                        ContentUpdater.start(activity);

                    } else {
                        Log.d(tag, (StringDecoder.decode("ScKit-bf77d2015ad9bffa620518a2ad4bf8d3d7472ad0c7b4e9c8019bba23ca1bdf8dcc9fc33fbe95c0793b1f29dc0b4f83d736b14fe7aed38b34b32c110fc87b7b6abac9e137d9bfd9bafde9490540baef0c31a09fe19a1538c35f25924a9ae4e190", "ScKit-dba0e3a7662c5e66")));
                    }

                } catch (ParseException e) {
                }

            } else {

                // With no stored timestamp, the updater starts but no timestamp is written in this
                // branch. Each call reaching here starts it again until the key exists.
                Log.d(tag, updateMessage);
                ContentUpdater.start(activity);

            }

        }

    }

    @Override
    public void onRequestError(int requestType, String error, String tag) {

        Log.d((StringDecoder.decode("ScKit-0a5373ae1199f376e76b028a31ee0732", "ScKit-dba0e3a7662c5e66")), error);

    }

    /**
     * The dialog is shown only after the message text and OK listener are set. It has one button,
     * handled by mode 0 of DialogButtonListener.
     */
    public final void showMessageDialog(String message) {

        Context context = CategoriesActivity.this;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, because the dialog window becomes its container once the
        // helper places it.
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.dialog_ok, null);

        AlertDialog dialog = new AlertDialog.Builder(context).create();

        // The helper receives the dialog window, a background color, the dialog and the layout,
        // and its result is cast to TextView. The view it returns for alert_msg must therefore be
        // a TextView, or the cast throws.
        TextView messageText = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor((StringDecoder.decode("ScKit-2683607ed748a38aa6457c7a7f77e72b", "ScKit-dba0e3a7662c5e66")))),
                dialog, dialogLayout, R.id.alert_msg);
        messageText.setText(message);

        Button okButton = dialogLayout.findViewById(R.id.dialogBtnOK);
        okButton.setText(context.getString(R.string.ok));

        // The listener holds the dialog itself, so mode 0 can act on it when OK is pressed.
        // Setting the listener before show() means the first tap is already handled.
        okButton.setOnClickListener(new DialogButtonListener(this, dialog, 0));

        dialog.show();

    }

    /**
     * Only results whose tag matches the expected request are handled. For that tag, a fixed
     * fallback value is written under the same key onSuccess writes, so the key holds a value
     * after either outcome.
     */
    @Override
    public void onError(int requestType, String result, String tag) {

        String logTag = StringDecoder.decode("ScKit-0a5373ae1199f376e76b028a31ee0732", "ScKit-dba0e3a7662c5e66");
        Log.d(logTag, (StringDecoder.decode("ScKit-0fe6a8b747f696d6aa5cc5f144a870bd3857a06dda5051032bffdead0cc793b21fb47c11273f56c98ecbf646304ce290", "ScKit-8edd726ba0bc62b2")));

        // tag.equals is called on the incoming tag, so the caller must pass a non-null tag.
        if (tag.equals(StringDecoder.decode("ScKit-fe86cf8c1505fb7a288b0ee5ebcfadc4", "ScKit-8edd726ba0bc62b2"))) {

            try {

                String value = StringDecoder.decode("ScKit-4b289cc4d735f4fe1bbc8c845cf00496", "ScKit-8edd726ba0bc62b2");
                editor = prefs.edit();
                editor.putString((StringDecoder.decode("ScKit-66888d7952c079439990cec088dde323", "ScKit-8edd726ba0bc62b2")), value);
                editor.apply();
                editor.commit();

            } catch (Exception e) {

                Log.d(logTag, (StringDecoder.decode("ScKit-01c283221ca32159949a456f8192ac190641d4bfafe5fe2ea34f2c26ae038adc", "ScKit-8edd726ba0bc62b2")));

            }

        }

    }

    /**
     * For the matching tag, the whole result is parsed as a JSON object and one string field is
     * stored. Invalid JSON or a missing field throws a JSONException, which the catch logs, and
     * the stored key keeps its earlier value.
     */
    @Override
    public void onSuccess(String resultMerged, String tag) {

        if (tag.equals(StringDecoder.decode("ScKit-fe86cf8c1505fb7a288b0ee5ebcfadc4", "ScKit-8edd726ba0bc62b2"))) {

            try {
                JSONObject jsonResultObj = new JSONObject(resultMerged);

                String value = jsonResultObj.getString((StringDecoder.decode("ScKit-66b1e1e3602aab5a5bd65afd040b06f2", "ScKit-8edd726ba0bc62b2")));
                editor = prefs.edit();
                editor.putString((StringDecoder.decode("ScKit-66888d7952c079439990cec088dde323", "ScKit-8edd726ba0bc62b2")), value);
                editor.apply();
                editor.commit();

            } catch (Exception e) {

                Log.d((StringDecoder.decode("ScKit-dbc6277febb8b8ef757ed62f00e078d8", "ScKit-8edd726ba0bc62b2")), (StringDecoder.decode("ScKit-01c283221ca32159949a456f8192ac190641d4bfafe5fe2ea34f2c26ae038adc", "ScKit-8edd726ba0bc62b2")));

            }

        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshMenu() {

        final CategoriesActivity context = this.activity;

        if (!Methods.isAppLabel(context, gan())) {

        }

        final String sourceKey = (StringDecoder.decode("ScKit-fa4a31a505724bbb62df4274a20dc8e1", "ScKit-99f3094e7b9167e0"));
        final String defaultSource = (StringDecoder.decode("ScKit-d8569b4e64a305c764edc60fa7c59311", "ScKit-99f3094e7b9167e0"));
        final String altSource = (StringDecoder.decode("ScKit-8f7d809b1ff6238a5a96015fb67ada46", "ScKit-99f3094e7b9167e0"));

        // Checks.matches receives the setting key, its default and a value to compare. In this
        // first source case the movie, live and radio tiles show and the update button hides. The
        // variant and mode blocks further down may change these tile settings again.
        if (Checks.matches(sourceKey, defaultSource, altSource)) {

            moviesButton.setVisibility(View.VISIBLE);
            favoritesButton.setVisibility(View.GONE);
            liveButton.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.VISIBLE);
            catchupButton.setVisibility(View.GONE);
            seriesButton.setVisibility(View.GONE);

            settingsButton.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.VISIBLE);
            accountButton.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);

        }
        else if (Checks.matches(sourceKey, defaultSource, (StringDecoder.decode("ScKit-db494fc08dbf565587f6754c02284daf", "ScKit-1b5b9f5d63632ba1"))))
        {

            moviesButton.setVisibility(View.GONE);
            favoritesButton.setVisibility(View.GONE);
            liveButton.setVisibility(View.GONE);
            radioButton.setVisibility(View.GONE);
            catchupButton.setVisibility(View.GONE);
            seriesButton.setVisibility(View.GONE);

            settingsButton.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.VISIBLE);
            accountButton.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);

        }

        String stateKey = StringDecoder.decode("ScKit-535fc5a59a70ed252949fc5212967a89", "ScKit-1b5b9f5d63632ba1");
        String stateSettingKey = StringDecoder.decode("ScKit-1a128d8096b054a918784b5a583a237e51132db1dbd10fe5b0838d3fad5967eb", "ScKit-1b5b9f5d63632ba1");

        // Copies a normalised state into AppSettings. A stored value equal to the expected one is
        // copied as is, and any other stored value maps to a second fixed value. With the key
        // absent, the value of another preference is copied, and that is null when it is absent
        // too.
        if (prefs.contains(stateKey)) {

            String storedValue = prefs.getString(stateKey, null);
            String stateValue = StringDecoder.decode("ScKit-2b22a219baff9a0a256808dc2d84665f", "ScKit-704f2142438302b2");

            if (storedValue.equals(stateValue)) {

                AppSettings.store().putString(stateSettingKey, stateValue);

            } else {

                AppSettings.store().putString(stateSettingKey, (StringDecoder.decode("ScKit-ae8a3ea15d831a4c0dd4c333006275e5", "ScKit-704f2142438302b2")));

            }

        } else {

            String storedValue = prefs.getString(StringDecoder.decode("ScKit-409fc126795f06c1f91cf39d69efa4c7", "ScKit-704f2142438302b2"), null);
            AppSettings.store().putString(stateSettingKey, storedValue);

        }

        String readKey = StringDecoder.decode("ScKit-b4a62d99537a52533c6eaae050eb9d32", "ScKit-704f2142438302b2");

        if (prefs.contains(readKey)) {

            prefs.getString(readKey, null);

        }

        String variantValue = StringDecoder.decode("ScKit-fbcf5e1002d52d6613cff7b398a3f6c9", "ScKit-2cd06ccc423f7e03");
        String expiryKey = StringDecoder.decode("ScKit-faee721b68f068a014122ceb27931c72", "ScKit-2cd06ccc423f7e03");

        // The variant build shows all six content tiles and the small buttons whatever the stored
        // mode. It takes the raw expiry preference as userName without the time formatting the
        // other branch applies.
        if (Config.appVariant.equals(variantValue)) {

            moviesButton.setVisibility(View.VISIBLE);
            favoritesButton.setVisibility(View.VISIBLE);
            liveButton.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.VISIBLE);
            catchupButton.setVisibility(View.VISIBLE);
            seriesButton.setVisibility(View.VISIBLE);

            settingsButton.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.VISIBLE);
            accountButton.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);

            userName = prefs.getString(expiryKey, null);

        } else {

            String modeKey = StringDecoder.decode("ScKit-599f6b1af85d12e59ebe300b69a16a2491fdf4568cee93734809e62bf2bde534", "ScKit-5808141c8ab78f58");
            // The mode preference must be stored here, since every comparison in this chain calls
            // equals on its value. A value matching none of the five modes leaves all visibilities
            // as set above.
            boolean firstMode = prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-0eff41fafa3c442d46f23222d5cc181d", "ScKit-5808141c8ab78f58"));
            String accountKey = StringDecoder.decode("ScKit-70ce93fe96c1d02f473c9ec82a600277", "ScKit-b64b52267ebb5670");
            String helpKey = StringDecoder.decode("ScKit-413ad0ed4622e00d9a6936f1b48bc996", "ScKit-b64b52267ebb5670");
            String settingsKey = StringDecoder.decode("ScKit-db17642780dd4cafdc68b60d35bbb621", "ScKit-b64b52267ebb5670");
            String smallHiddenValue = StringDecoder.decode("ScKit-7f8b93ddc6388de0c795bbe7d57f35c1", "ScKit-ad95192c8372d1d0");
            String tileHiddenValue = StringDecoder.decode("ScKit-382ace7411f615130c35f5b92fcb5774", "ScKit-ad95192c8372d1d0");

            // each mode has its own set of visibility keys for the large tiles
            if (firstMode) {

                // Large tiles hide only on tileHiddenValue and the small buttons only on
                // smallHiddenValue; any other stored text shows them. Every visibility key read by
                // the chosen mode must be stored, because equals is called on each value. The
                // settings, help and account keys are the same in all five modes.
                moviesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-2a897e1d01914d9804bdb607c06c460d", "ScKit-d759392eaabfe781"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                favoritesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-695c95e67772f975176429c2f5ff22bc", "ScKit-d759392eaabfe781"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                liveButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-bd65b0e960c07c63f132201ac47fc476", "ScKit-7da6f14d9ae2c7f2"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                radioButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-36db7a64c23cd8d8083edaa292b2ce56", "ScKit-7da6f14d9ae2c7f2"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                catchupButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-8ea473019e0bc304e7dbb66d41452901", "ScKit-1ea3e6a2b904d061"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                seriesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-fdc659aa634f3f30ac5ef108f0b04b54", "ScKit-1ea3e6a2b904d061"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                settingsButton.setVisibility(prefs.getString(settingsKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                helpButton.setVisibility(prefs.getString(helpKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                accountButton.setVisibility(prefs.getString(accountKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);

            } else if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-8783ab706279a32deb41d436b608d31c", "ScKit-49ea520b08d353fa"))) {

                moviesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-bf0d81de0d89d270a7437df4b662b2ee", "ScKit-49ea520b08d353fa"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                favoritesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-3ae558315e4f049c4d16a6d54a6412e9", "ScKit-b0fa13818c360779"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                liveButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-9f311e173b4c0e4891cd02c74f27a7d3", "ScKit-b0fa13818c360779"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                radioButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-b911be1e16278df8161a1357ff40299c", "ScKit-1f1b007c72cca6a1"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                catchupButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-ab7ee5874fe7e1fa0f44b3a5aec9f65a", "ScKit-1f1b007c72cca6a1"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                seriesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-c694bf3d21fdb0932ca6bef83986b7e5", "ScKit-defa7a2273a942ce"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                settingsButton.setVisibility(prefs.getString(settingsKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                helpButton.setVisibility(prefs.getString(helpKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                accountButton.setVisibility(prefs.getString(accountKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);

            } else if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-a706211de8c6136826a19242aea084ea", "ScKit-defa7a2273a942ce"))) {

                moviesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-01e643aacdc46986795658d683abbf8b", "ScKit-7848e7d8ccb4dced"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                favoritesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-c91290b033786950bbe9f38dd6667224", "ScKit-7848e7d8ccb4dced"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                liveButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-7317b17243907676f264a1d0c6d7ae1a", "ScKit-d18a46e8150bba9a"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                radioButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-1b1b0ce8d8a95f6038911920cb063016", "ScKit-d18a46e8150bba9a"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                catchupButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-d740aaec1629c2c5935ee908e841d40e", "ScKit-6868988114934048"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                seriesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-15f2a517ba161d6412552014c6c735f1", "ScKit-6868988114934048"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                settingsButton.setVisibility(prefs.getString(settingsKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                helpButton.setVisibility(prefs.getString(helpKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                accountButton.setVisibility(prefs.getString(accountKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);

            } else if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-49e7505890b476a5fbbabf6fcc232272", "ScKit-eae43c63930cc03a"))) {

                moviesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-06827dafcade54096a1150c9c8d2080a", "ScKit-4c4c37bd65c4d921"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                favoritesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-af9a5ffc87665508b03f533d0e7f7da5", "ScKit-4c4c37bd65c4d921"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                liveButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-14ffbf9d5e3c42f3f371a70780338fbc", "ScKit-5f30b5df7c29bb8f"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                radioButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-5045174bfadcd60817ef4ba705108b7a", "ScKit-5f30b5df7c29bb8f"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                catchupButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-458f82d7c7d2b28a731c62e388a04de9", "ScKit-e1fc73f7e79fe0f7"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                seriesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-3066b1f8ba83bba8c885ebf3e5afd312", "ScKit-e1fc73f7e79fe0f7"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                settingsButton.setVisibility(prefs.getString(settingsKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                helpButton.setVisibility(prefs.getString(helpKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                accountButton.setVisibility(prefs.getString(accountKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);

            } else if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-c3d794c20635caf37c1fe902f407a225", "ScKit-43a2270bbb3bc322"))) {

                moviesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-c56104c5a786ac73f4b007c6c7bc673d", "ScKit-42a667ef0e949059"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                favoritesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-165edef665351038d5b90bf5f9564a77", "ScKit-42a667ef0e949059"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                liveButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-90b6e4eddbf028c311c9c7c3bb9113d6", "ScKit-4429e42c6361f583"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                radioButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-bd16b7849545601ad04dac23cb42b345", "ScKit-4429e42c6361f583"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                catchupButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-ce88f590c5a2bb1e84e1d6ae094c38b4", "ScKit-6ea0b6c8e5fe1f55"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                seriesButton.setVisibility(prefs.getString(StringDecoder.decode("ScKit-836a225dfcdff2aacd30528b7932c602", "ScKit-6ea0b6c8e5fe1f55"), null).equals(tileHiddenValue) ? View.GONE : View.VISIBLE);
                settingsButton.setVisibility(prefs.getString(settingsKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                helpButton.setVisibility(prefs.getString(helpKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);
                accountButton.setVisibility(prefs.getString(accountKey, null).equals(smallHiddenValue) ? View.GONE : View.VISIBLE);

            }

            // The expiry text is shown only for the default source. A stored expiry value equal to
            // the sentinel, or empty, takes the fallback branch.
            if (Checks.matches(sourceKey, defaultSource, defaultSource)) {

                if (!(userName = prefs.getString(expiryKey, null)).equals((StringDecoder.decode("ScKit-f334f1afd1d46b1dc3955f36e63ff59c", "ScKit-5f7a8aa0fc4c97ab"))) && !userName.isEmpty() && !userName.equals("")) {

                    // The stored value is read as Unix milliseconds and rendered in local time,
                    // then used both in the status line and in the dialog text below.
                    userName = Methods.unixMillisToLocalString(prefs.getString(expiryKey, null));

                    // The expiry line appears only when a second stored flag equals variantValue.
                    // Otherwise the status text is hidden.
                    if (prefs.getString(StringDecoder.decode("ScKit-25f5a2b9e91b5e238a072fba87446301", "ScKit-ff77000f28d9f195"), null).equals(variantValue))
                    {
                        statusText.setText(getString(R.string.app_expires) + (StringDecoder.decode("ScKit-00d5aa980e9775016c7e88973b2f7efc", "ScKit-013b205830752a92")) + userName);

                        // Shows the expiry dialog on top of the status line when
                        // Methods.isRecentTimestamp accepts the stored value, so it can appear on
                        // every refresh, and thus on every resume, that passes the check.
                        if (Methods.isRecentTimestamp(prefs.getString(expiryKey, null))) {

                            showMessageDialog(getString(R.string.subs_expires_at) + userName);

                        }

                    } else statusText.setVisibility(View.GONE);

                } else {

                    // Fallback text loaded from a string resource given by its raw numeric id.
                    userName = getString(2132017732);

                }

            }

        }

        // Each refresh starts a new StatusLoadTask while this source is selected.
        if (Checks.matches(sourceKey, defaultSource, altSource)) {

            // Shown here before the task starts, so whatever StatusLoadTask writes is visible even
            // if an earlier branch hid the line.
            statusText.setVisibility(View.VISIBLE);

            new StatusLoadTask(CategoriesActivity.this, null).execute();

        }

        // The banner is added to adBanner, which onCreate sizes and leaves hidden until this
        // point; the banner of an earlier refresh is removed and destroyed first. The adView field
        // refers to the AdView created here, and pauseAds, onResume and onDestroy act on it.
        if (prefs.getString(StringDecoder.decode("ScKit-e6c1fc39c2ea85d2bd76d1aed447113a", "ScKit-8d2dabeb952b1033"), null).equals(variantValue)) {

            Log.d((StringDecoder.decode("ScKit-3f62575ca7c4cad9067ca2d5e42a3dea", "ScKit-8d2dabeb952b1033")), (StringDecoder.decode("ScKit-659fead18e3c5c9940ab26635b6007ab90b2d6e82f0ea7fae5e2002e77b6fec1", "ScKit-8d2dabeb952b1033")));
            adBanner.setVisibility(View.VISIBLE);
            // Without this step each onResume would add one more AdView to adBanner, and the
            // previous one would keep its pending load.
            if (this.adView != null) { this.adBanner.removeView(this.adView); this.adView.destroy(); }
            this.adView = new AdView(this);
            this.adView.setAdSize(AdSize.BANNER);
            this.adView.setAdUnitId(context.getString(R.string.banner_id));

            this.adBanner.addView(adView);

            AdRequest.Builder builder = new AdRequest.Builder(4);
            AdRequest adRequest = new AdRequest(builder);

            this.adView.loadAd(adRequest);

        }

        // Gives remote and D-pad navigation a starting point after each refresh. If moviesButton
        // is GONE at this point, it cannot take focus and the request has no effect.
        moviesButton.requestFocus();

    }

    @Override
    public void onResponse(JSONObject resultObj, String tag) {

        String filteredString = String.valueOf(resultObj);
        Log.d((StringDecoder.decode("ScKit-5d845cbddd5876df8a067b7d54dfd571", "ScKit-2fad7a4e4f7834b5")), filteredString);

    }

    /**
     * Pauses the banner only when the ads-state preference holds the expected value, and only if
     * refreshMenu has created an AdView. onPause and onStop both call this, so it usually runs
     * twice in a row.
     */
    public final void pauseAds() {

        String adsStateKey = StringDecoder.decode("ScKit-ee856bb9b3fc3d0f93457b0cc5a24564", "ScKit-b2ed23d93aacb728");

        if (prefs.contains(adsStateKey) && prefs.getString(adsStateKey, null).equals(StringDecoder.decode("ScKit-937038aa2e8631952702b565532b5f96", "ScKit-b2ed23d93aacb728"))) {

            if (adView != null) adView.pause();

        }

    }

    /**
     * super.onBackPressed is not called, so Back never finishes the activity directly. It opens a
     * confirmation dialog instead, and DialogButtonListener modes 1 and 2 handle the yes and no
     * buttons.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBackPressed() {

        Context context = CategoriesActivity.this;

        @SuppressLint("InflateParams") View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);

        AlertDialog dialog = new AlertDialog.Builder(context).create();

        TextView messageText = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor((StringDecoder.decode("ScKit-2d850e2e7369d347a7e6f545600c3e6e", "ScKit-57f7f254a0b9e6c7")))),
                dialog, dialogLayout, R.id.alert_msg);
        messageText.setText(R.string.areyousure1);

        Button yesButton = dialogLayout.findViewById(R.id.dialogBtnOK);
        yesButton.setText(context.getString(R.string.yes));
        yesButton.setOnClickListener(new DialogButtonListener(this, dialog, 1));

        Button noButton = dialogLayout.findViewById(R.id.dialogBtnCancel);
        noButton.setText(context.getString(R.string.no));
        noButton.setOnClickListener(new DialogButtonListener(this, dialog, 2));

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        String pathKey = StringDecoder.decode("ScKit-62645855d5aa59ed838158fcad535a61", "ScKit-8f755add42eb8f48");
        String adsKey = StringDecoder.decode("ScKit-e72da6ef7de6a87ede7a98a9daf81643", "ScKit-8f755add42eb8f48");
        String premiumKey = StringDecoder.decode("ScKit-c241fe74225855d45b9e038cb1b3516b", "ScKit-5d981a872b19192a");
        String uiKey = StringDecoder.decode("ScKit-098d822deb1386092c09aaaab3131309b7f8d084dab83b80115ce1f11d5b9610", "ScKit-5d981a872b19192a");
        String defaultStyleValue = StringDecoder.decode("ScKit-a4e518e2b53625b88eeed75c4462f5a2", "ScKit-85bd97dfa62772fb");

        super.onCreate(savedInstanceState);

        // enforce fixed font-size
        Configuration configuration = getResources().getConfiguration();
        // Setting fontScale to 1 stops the user's system font size from scaling text. Text then
        // grows with screen density alone, as the scaledDensity line below shows.
        configuration.fontScale = 1f;

        DisplayMetrics metrics = new DisplayMetrics();

        // From API 30 the activity's own display gives the real size. On older versions the second
        // call overwrites the first, so the full physical size is used there too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            getDisplay().getRealMetrics(metrics);

        } else {

            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        }

        // With fontScale at 1, scaledDensity equals density. For example, density 2.0 gives
        // scaledDensity 2.0, so sp and dp sizes match.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applied before setContentView, so the layout inflated next already uses the fixed font
        // scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        String uiModeKey = StringDecoder.decode("ScKit-6bbc39dc2a0d8ef6a166a6579476e76e", "ScKit-85bd97dfa62772fb");
        String defaultUiMode = StringDecoder.decode("ScKit-b2fd4f0ceb135c05dde18d92ef1893a7", "ScKit-75fc6c4a1c3c0346");
        // An absent UI-mode setting falls back to its default, so a fresh install takes this
        // branch and inflates grid_main.
        boolean isDefaultMode = AppSettings.store().getString(uiModeKey, defaultUiMode).equals(defaultUiMode);
        String imaxGridMode = StringDecoder.decode("ScKit-fb2f3c05e8104afaa4a82ece66c64bda", "ScKit-75fc6c4a1c3c0346");
        String defaultGridMode = StringDecoder.decode("ScKit-32345f8d0b4e38cd45383a5a9bc70e62", "ScKit-54ce833e19092f8f");

        if (isDefaultMode) {

            setContentView(R.layout.grid_main);

        } else {

            // Three named modes choose the AMOLED, default or IMAX grid, and anything unrecognised
            // falls back to grid_main. Every layout must contain all the view ids looked up below,
            // or findViewById returns null and the later calls on those views throw.
            if (Checks.matches(uiModeKey, defaultUiMode,
                        (StringDecoder.decode("ScKit-75234d6a455eef1721660c730e7c25ec", "ScKit-54ce833e19092f8f"))
            )) {

                setContentView(R.layout.grid_amoled);

            } else if (Checks.matches(uiModeKey, defaultUiMode, defaultGridMode)) {

                setContentView(R.layout.grid_default);

            } else if (Checks.matches(uiModeKey, defaultUiMode, imaxGridMode)) {

                setContentView(R.layout.grid_imax);

            } else { // default

                setContentView(R.layout.grid_main);

            }

        }

        // Runs right after inflation, because it looks up web_view in whichever grid was chosen.
        // Layouts without that view skip the WebView setup.
        loadWebview();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // Window attributes are copied, changed by the helper to set the display-cutout mode,
            // and written back. This only runs from API 28.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowFlagHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);

        }

        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-58e69010e3d31b94a40030f9acd27bf8", "ScKit-1c5a7dd987c81218"));
        receiver = new ReceiverHandler(this, 1);

        // API 33 and later register through ReceiverHelper, and older versions through the plain
        // registerReceiver. Both register the same handler and filter, and onDestroy unregisters
        // it in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ReceiverHelper.registerReceiver(activity, receiver, intentFilter);

        } else {

            registerReceiver(receiver, intentFilter);

        }

        // prefs
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        // get packagename
        packageName = getApplicationContext().getPackageName();

        editor = prefs.edit();

        // Writes the package name in encrypted form on every creation, replacing any earlier
        // value.
        editor.putString(StringDecoder.decode("ScKit-7c6e71cbd785ff5061af8ee46f9ccf2c", "ScKit-1c5a7dd987c81218"), Encrypt.encrypt(packageName));
        editor.apply();
        editor.commit();

        syncManager = new AccountDatabase(activity, 0);

        String uiPrefKey = StringDecoder.decode("ScKit-11588c74101e5bec6d0e9f6d54550254", "ScKit-04f1feda0c66633a");
        String uiSettingKey = StringDecoder.decode("ScKit-91b67c19b1b674ea5d14a131ae77d44f", "ScKit-04f1feda0c66633a");

        // Copies the stored UI value into AppSettings under uiSettingKey. That key is later passed
        // to findSavedAccount, so the account lookup sees the copied value.
        if (prefs.contains(uiPrefKey)) {

            AppSettings.store().putString(uiSettingKey, prefs.getString(uiPrefKey, null));

        }

        contentDatabase = new AppDatabaseHelper(activity);

        logoImage = findViewById(R.id.mainLogo);
        logoImage.setVisibility(View.GONE);

        adBanner = findViewById(R.id.adBanner);
        // The banner stays hidden until refreshMenu's banner branch makes it visible, so without
        // that branch no empty space is shown.
        adBanner.setVisibility(View.GONE);

        searchButton = findViewById(R.id.mainSearch);
        favoritesButton = findViewById(R.id.mainFavorites);
        moviesButton = findViewById(R.id.mainMovies);
        liveButton = findViewById(R.id.mainLive);
        radioButton = findViewById(R.id.mainRadio);
        catchupButton = findViewById(R.id.mainCatchup);
        seriesButton = findViewById(R.id.mainSeries);
        settingsButton = findViewById(R.id.mainSettings);
        helpButton = findViewById(R.id.mainHelp);
        accountButton = findViewById(R.id.mainAccount);
        recordButton = findViewById(R.id.mainRec);
        epgButton = findViewById(R.id.mainGuide);
        reminderButton = findViewById(R.id.mainNext);
        themeButton = findViewById(R.id.mainSwitch);
        logoutButton = findViewById(R.id.mainLogout);
        sport_btn = findViewById(R.id.mainSports);
        exitButton = findViewById(R.id.mainExit);
        updateButton = findViewById(R.id.mainUpdate);

        // disable by default
        favoritesButton.setVisibility(View.GONE);
        // onResume calls refreshMenu on most paths, and that turns these back on by source and
        // mode. On API 23 to 32 without the permission, they stay hidden until a later resume
        // passes the check.
        moviesButton.setVisibility(View.GONE);
        liveButton.setVisibility(View.GONE);
        radioButton.setVisibility(View.GONE);
        catchupButton.setVisibility(View.GONE);
        seriesButton.setVisibility(View.GONE);
        settingsButton.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        accountButton.setVisibility(View.GONE);
        updateButton.setVisibility(View.GONE);

        statusText = findViewById(R.id.status);
        titleText = findViewById(R.id.title);
        clockText = findViewById(R.id.clock);

        adContainer = findViewById(R.id.adcontainer);

        String lastKey = StringDecoder.decode("ScKit-d4b9f7e2b5a89bdf6948261d18e6a221", "ScKit-c7eee8bf3ce3f875");

        if (prefs.contains(lastKey)) {

            String storedValue = prefs.getString(lastKey, null);
            String lastValue = StringDecoder.decode("ScKit-d6b48f2817ebb5a917c6337670cd368a", "ScKit-c7eee8bf3ce3f875");

            // The value is copied only when it equals the expected one. Any other stored value
            // leaves AppSettings unchanged.
            if (storedValue.equals(lastValue)) {

                AppSettings.store().putString(StringDecoder.decode("ScKit-e9351f53745fc65eefba90852e275e97", "ScKit-ed425858175e190b"), lastValue);

            }

        }

        String logoutKey = StringDecoder.decode("ScKit-2d8287e0d7d8637af1dc531c57f75776", "ScKit-ed425858175e190b");
        String hideValue = StringDecoder.decode("ScKit-0ee5fe13818ee110b660b1fd78bf2fba", "ScKit-3ccbc24019382b7e");

        // Each small toolbar button hides only when its key is present and equals hideValue. A
        // missing key keeps the visibility the layout gives it.
        if (prefs.contains(logoutKey) && prefs.getString(logoutKey, null).equals(hideValue)) {
            logoutButton.setVisibility(View.GONE);
        }

        String recordKey = StringDecoder.decode("ScKit-afd4de6e1e81869928c6ebf421eab40f", "ScKit-3ccbc24019382b7e");

        if (prefs.contains(recordKey) && prefs.getString(recordKey, null).equals(hideValue)) {
            recordButton.setVisibility(View.GONE);
        }

        String altRecordKey = StringDecoder.decode("ScKit-9f7483e3050e92bd9d7b7feee98f6a40", "ScKit-a40964927a093154");
        String altHideValue = StringDecoder.decode("ScKit-78e45bc7a34e4961e6156e98d0691df7", "ScKit-a40964927a093154");

        // The record button has a second key with its own hide value, and either key alone hides
        // it.
        if (prefs.contains(altRecordKey) && prefs.getString(altRecordKey, null).equals(altHideValue)) {
            recordButton.setVisibility(View.GONE);
        }

        String themeKey = StringDecoder.decode("ScKit-5a97e6a7ebdc5ac6cfb415c6c90fb0ef", "ScKit-1d13075e735f7d0a");

        if (prefs.contains(themeKey) && prefs.getString(themeKey, null).equals(hideValue)) {
            themeButton.setVisibility(View.GONE);
        }

        String epgKey = StringDecoder.decode("ScKit-bf346c95207d2d9a412a4ee9599172c0", "ScKit-1d13075e735f7d0a");

        if (prefs.contains(epgKey) && prefs.getString(epgKey, null).equals(hideValue)) {
            epgButton.setVisibility(View.GONE);
        }

        String reminderKey = StringDecoder.decode("ScKit-aa7f5fe405280048dfb4426f5859d345", "ScKit-fd17a59b1c6af227");

        if (prefs.contains(reminderKey) && prefs.getString(reminderKey, null).equals(hideValue)) {
            reminderButton.setVisibility(View.GONE);
        }

        String checkKey = StringDecoder.decode("ScKit-c08173cc41bc8c53a844f6723c3df5d4", "ScKit-fd17a59b1c6af227");
        String checkDefault = StringDecoder.decode("ScKit-807b4f47731fffd5d119a60b8905dbc9", "ScKit-6e69d405950677b7");
        String checkValue = StringDecoder.decode("ScKit-d8ce20b3b4c180e1fdf875d8d7861858", "ScKit-6e69d405950677b7");

        // When the check fails, the saved account is loaded and four of its fields are copied into
        // AppSettings. findSavedAccount must return an account here, since its fields are read at
        // once.
        if (!Checks.matches(checkKey, checkDefault, checkValue)) {

            mediaInfo = DialogHelpers.findSavedAccount(uiSettingKey, StringDecoder.decode("ScKit-572aba1d908171b39a96f2866ee14417", "ScKit-338fd44c28a44896"), syncManager);

            AppSettings.store().putString(StringDecoder.decode("ScKit-a4ff57ac2a15944fb71568965c49c77c", "ScKit-338fd44c28a44896"), mediaInfo.username);
            AppSettings.store().putString(StringDecoder.decode("ScKyf-jz4xo90j27401r1k57kfc1et20v14sh2p3o81lg1l7118r3334gks4kug3i2406t", "ScKit-bd597b82fa0c0539"), mediaInfo.password);
            AppSettings.store().putString(StringDecoder.decode("ScKvj-6sm1re0omem52813i2xj5oll0r04791lm3ix811989532846v45j8xd44disfvi5", "ScKit-bd597b82fa0c0539"), mediaInfo.extra);
            AppSettings.store().putString(StringDecoder.decode("ScKit-c3c3e69d9a4b1fcf9b8cde53a8e80f5bce00834d5623f74d6b90cd09250eb46c", "ScKit-bd597b82fa0c0539"), mediaInfo.mode);

            // The decrypted password is compared below against five stored values. Each comparison
            // also requires the account's extra field to contain a matching marker.
            String decodedSerial = Encrypt.decrypt(mediaInfo.password);
            editor = prefs.edit();

            String levelKey = StringDecoder.decode("ScKit-7c34e989796b877238c60db2f7da0baaf90670034b0c16d728cfd41c0a542c3d", "ScKit-25f0ec0838b1e149");
            String levelValue = StringDecoder.decode("ScKit-1d7282edbd96fd143e60613b25e8eea5", "ScKit-25f0ec0838b1e149");

            // The first matching pair writes its level, and if none matches the stored level stays
            // as it was. Each stored value compared must exist, since equals is called on it. With
            // the level key absent, the default levelValue is written.
            if (prefs.contains(levelKey)) {

                if (prefs.getString(StringDecoder.decode("ScKit-b706f52cc1b145ca68fda86eb50e17e0", "ScKit-bd2b9256f48e0a07"), null).equals(decodedSerial)
                        && mediaInfo.extra.contains(StringDecoder.decode("ScKit-d2a8e75b46af1db73683ad0738e322de", "ScKit-bd2b9256f48e0a07"))) {

                    editor.putString(levelKey, levelValue);

                } else if (prefs.getString(StringDecoder.decode("ScKit-a42d5cf338a0f92a015759eec3fdef61", "ScKit-ee43358d50c565b4"), null).equals(decodedSerial)
                        && mediaInfo.extra.contains(StringDecoder.decode("ScKit-97cf76e301b87b392f0b1d282cdeef9c", "ScKit-ee43358d50c565b4"))) {

                    editor.putString(levelKey, StringDecoder.decode("ScKit-93fea81fe682113a107a4249f50b0bee", "ScKit-7bfaf3e43698d393"));

                } else if (prefs.getString(StringDecoder.decode("ScKit-c874fa605874a2f3d4c863193698dd2d", "ScKit-7bfaf3e43698d393"), null).equals(decodedSerial)
                        && mediaInfo.extra.contains(StringDecoder.decode("ScKit-fb08a98d0bff5b9856801dade0a1aac1", "ScKit-7bfaf3e43698d393"))) {

                    editor.putString(levelKey, StringDecoder.decode("ScKit-2e1f5de27cc59bc8c21896e2a90c15d5", "ScKit-b0bf1b986c18fb60"));

                } else if (prefs.getString(StringDecoder.decode("ScKit-a6c1c398f7e84607b1e796cec6478e4a", "ScKit-b0bf1b986c18fb60"), null).equals(decodedSerial)
                        && mediaInfo.extra.contains(StringDecoder.decode("ScKit-0cf7b3a6d2475bd5d88a2817a43d08d2", "ScKit-b0bf1b986c18fb60"))) {

                    editor.putString(levelKey, StringDecoder.decode("ScKit-29160213a1d0362b417059fc9581f7ca", "ScKit-3876ff0febb7bca5"));

                } else if (prefs.getString(StringDecoder.decode("ScKit-a3a448721578ebf2e9ed67e6996ce720", "ScKit-3876ff0febb7bca5"), null).equals(decodedSerial)
                        && mediaInfo.extra.contains(StringDecoder.decode("ScKit-6e4d1db85678fd28b6f2c5d8f024cd69", "ScKit-3876ff0febb7bca5"))) {

                    editor.putString(levelKey, StringDecoder.decode("ScKit-28b2840df39b8559898562b55e50bec6", "ScKit-3876ff0febb7bca5"));

                }

            } else {

                editor.putString(levelKey, levelValue);

            }

            editor.apply();
            editor.commit();

        }

        final HorizontalScrollView global_scroller = findViewById(R.id.scroller);
        DisplayMetrics screenMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            getDisplay().getRealMetrics(screenMetrics);

        } else {

            getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);

        }

        // On a 1080-pixel-high screen, screenHeightPixelsRef is 1080, and every size below follows
        // from it.
        screenHeightPixelsRef = screenMetrics.heightPixels;

        screenWidthPixels = screenMetrics.widthPixels;
        // densityScale is the density relative to 160 dpi, with its fraction: for example, 420 dpi
        // gives 2.625 and 240 dpi gives 1.5.
        densityScale = screenMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

        // This second reading goes through the default display on every API level and feeds the
        // two other static fields.
        getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
        screenHeightPixels = screenMetrics.heightPixels;
        screenWidthRaw = screenMetrics.widthPixels;

        // background banner
        backgroundImage = findViewById(R.id.banner);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();

        // The integer division runs first. At a height of 1080 pixels, 1080 / 3 = 360, the width
        // and height are 180 and the top margin is (int) 43.2 = 43.
        layoutParams.width = (int) ((screenHeightPixelsRef / 3) * 0.5);
        layoutParams.height = layoutParams.width;
        layoutParams.setMargins(0, (int) ((screenHeightPixelsRef / 3) * 0.12), 0, 0);
        backgroundImage.setLayoutParams(layoutParams);

        // sizes
        iconSize = screenHeightPixelsRef / 13;
        wideIconSize = (int) (iconSize * 1.5);

        // Default grid at a height of 1080: mainIconSize is 270, largeTileHeight is 310, tileSize
        // is 450, tileHeight is 517, smallIconSize is 108 and smallIconPadding is 135. Favorites
        // takes the small size, 108 by 135.
        if (Checks.matches(uiModeKey, defaultUiMode, defaultGridMode)) {

            mainIconSize = screenHeightPixelsRef / 4;
            largeTileHeight = (int) (mainIconSize * 1.15);
            tileSize = (int) (screenHeightPixelsRef / 2.4);
            tileHeight = (int) (tileSize * 1.15);

            smallIconSize = (int) (mainIconSize * 0.4);
            smallIconPadding = (int) (mainIconSize * 0.5);

            favoritesIconSize = smallIconSize;
            favoritesIconHeight = smallIconPadding;

        } else if (Checks.matches(uiModeKey, defaultUiMode, imaxGridMode)) {

            tileSize = (int) (screenHeightPixelsRef / 2.5);
            tileHeight = (int) (tileSize * 1.15);
            mainIconSize = screenHeightPixelsRef / 4;

            largeTileHeight = (int) (mainIconSize * 1.15);
            favoritesIconSize = mainIconSize;
            favoritesIconHeight = largeTileHeight;

            smallIconSize = (int) (mainIconSize * 0.4);
            smallIconPadding = (int) (mainIconSize * 0.5);

        } else {

            mainIconSize = screenHeightPixelsRef / 3;
            largeTileHeight = (int) (mainIconSize * 1.15);
            tileSize = mainIconSize;
            tileHeight = largeTileHeight;

            favoritesIconSize = mainIconSize;
            favoritesIconHeight = largeTileHeight;

            smallIconSize = (int) (mainIconSize * 0.4);
            smallIconPadding = (int) (mainIconSize * 0.5);

        }


        LinearLayout.LayoutParams layoutParamsAds = (LinearLayout.LayoutParams) adBanner.getLayoutParams();

        // The ad banner box is 320x50 times densityScale. At densityScale 2 that is 640x100 px;
        // on a 420 dpi screen it is 840x131 px.
        layoutParamsAds.height = (int) (densityScale * 50);
        layoutParamsAds.width = (int) (densityScale * 320);
        adBanner.setLayoutParams(layoutParamsAds);

        LinearLayout.LayoutParams buttonParams;

        // large tiles
        LinearLayout.LayoutParams largeTileParams = (LinearLayout.LayoutParams) moviesButton.getLayoutParams();
        // Each tile below is set square, with its height copied from its width. The movies tile
        // uses tileSize, favorites uses favoritesIconSize, and the live and radio tiles use
        // mainIconSize.
        largeTileParams.width = tileSize;
        largeTileParams.height = largeTileParams.width;
        moviesButton.setLayoutParams(largeTileParams);

        largeTileParams = (LinearLayout.LayoutParams) favoritesButton.getLayoutParams();
        largeTileParams.width = favoritesIconSize;
        largeTileParams.height = largeTileParams.width;
        favoritesButton.setLayoutParams(largeTileParams);

        // icons size
        largeTileParams = (LinearLayout.LayoutParams) liveButton.getLayoutParams();
        largeTileParams.width = mainIconSize;
        largeTileParams.height = largeTileParams.width;
        liveButton.setLayoutParams(largeTileParams);

        largeTileParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        largeTileParams.width = mainIconSize;
        largeTileParams.height = largeTileParams.width;
        radioButton.setLayoutParams(largeTileParams);

        FrameLayout.LayoutParams adContainerParams = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
        // The integer division runs first. At a height of 1080, the ad container is (int) (360 *
        // 0.6) = 216 pixels high.
        adContainerParams.height = (int) ((screenHeightPixelsRef / 3) * 0.6);
        adContainer.setLayoutParams(adContainerParams);

        // small
        buttonParams = (LinearLayout.LayoutParams) catchupButton.getLayoutParams();
        // catchup, series, search, settings, help and account share smallIconSize. For example,
        // that is 108 pixels in the default grid at a height of 1080.
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        catchupButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) seriesButton.getLayoutParams();
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        seriesButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) searchButton.getLayoutParams();
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        searchButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) settingsButton.getLayoutParams();
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        settingsButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) helpButton.getLayoutParams();
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        helpButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) accountButton.getLayoutParams();
        buttonParams.width = smallIconSize;
        buttonParams.height = buttonParams.width;
        accountButton.setLayoutParams(buttonParams);

        // buttons with small size
        buttonParams = (LinearLayout.LayoutParams) recordButton.getLayoutParams();
        // The toolbar buttons use iconSize, which is 83 pixels at a height of 1080.
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        recordButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) epgButton.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        epgButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) reminderButton.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        reminderButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) themeButton.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        themeButton.setLayoutParams(buttonParams);

        buttonParams = (LinearLayout.LayoutParams) logoutButton.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        logoutButton.setLayoutParams(buttonParams);

        // sport
        buttonParams = (LinearLayout.LayoutParams) sport_btn.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;

        buttonParams = (LinearLayout.LayoutParams) exitButton.getLayoutParams();
        buttonParams.width = iconSize;
        buttonParams.height = buttonParams.width;
        exitButton.setLayoutParams(buttonParams);
        // The exit icon is tinted white so it stands out against the grid background, whichever
        // layout was inflated.
        exitButton.setColorFilter(Color.WHITE);

        buttonParams = (LinearLayout.LayoutParams) updateButton.getLayoutParams();
        // The update button is not square. At a height of 1080 it is mainIconSize high and 1080 /
        // 1.5 = 720 pixels wide.
        buttonParams.height = mainIconSize;
        buttonParams.width = (int) (screenHeightPixelsRef / 1.5);
        updateButton.setLayoutParams(buttonParams);

        // date
        dateFormat = new SimpleDateFormat((StringDecoder.decode("ScKit-1f1fa2edefb74eb82bdb106ac03d62ef53583a80f38c383a27df8215cb8285d4", "ScKit-e7a874379bccb082")));

        Date date = new Date();
        todayDate = dateFormat.format(date);

        // ClickListener and FocusListener choose their behaviour from the number passed. Across
        // the buttons, each of 0 to 17 is used once for clicks and once for focus. Account, EPG,
        // record, reminder and sport use the same number for both, while most others differ, such
        // as movies with 5 and 10. Changing a number moves an action to another button.
        moviesButton.setOnClickListener(new ClickListener(this, 5));
        moviesButton.setOnFocusChangeListener(new FocusListener(this, 10));

        favoritesButton.setOnClickListener(new ClickListener(this, 13));
        favoritesButton.setOnFocusChangeListener(new FocusListener(this, 14));

        liveButton.setOnClickListener(new ClickListener(this, 14));
        liveButton.setOnFocusChangeListener(new FocusListener(this, 15));

        radioButton.setOnClickListener(new ClickListener(this, 15));
        radioButton.setOnFocusChangeListener(new FocusListener(this, 16));

        seriesButton.setOnClickListener(new ClickListener(this, 16));
        seriesButton.setOnFocusChangeListener(new FocusListener(this, 0));

        updateButton.setOnClickListener(new ClickListener(this, 0));
        updateButton.setOnFocusChangeListener(new FocusListener(this, 1));

        catchupButton.setOnClickListener(new ClickListener(this, 1));
        catchupButton.setOnFocusChangeListener(new FocusListener(this, 2));

        searchButton.setOnClickListener(new ClickListener(this, 2));
        searchButton.setOnFocusChangeListener(new FocusListener(this, 3));

        settingsButton.setOnClickListener(new ClickListener(this, 3));
        settingsButton.setOnFocusChangeListener(new FocusListener(this, 4));

        helpButton.setOnClickListener(new ClickListener(this, 4));
        helpButton.setOnFocusChangeListener(new FocusListener(this, 5));

        accountButton.setOnClickListener(new ClickListener(this, 6));
        accountButton.setOnFocusChangeListener(new FocusListener(this, 6));

        epgButton.setOnClickListener(new ClickListener(this, 7));
        epgButton.setOnFocusChangeListener(new FocusListener(this, 7));

        recordButton.setOnClickListener(new ClickListener(this, 8));
        recordButton.setOnFocusChangeListener(new FocusListener(this, 8));

        reminderButton.setOnClickListener(new ClickListener(this, 9));
        reminderButton.setOnFocusChangeListener(new FocusListener(this, 9));

        themeButton.setOnClickListener(new ClickListener(this, 10));
        themeButton.setOnFocusChangeListener(new FocusListener(this, 11));

        logoutButton.setOnClickListener(new ClickListener(this, 11));
        logoutButton.setOnFocusChangeListener(new FocusListener(this, 12));

        exitButton.setOnClickListener(new ClickListener(this, 12));
        exitButton.setOnFocusChangeListener(new FocusListener(this, 13));

        sport_btn.setOnClickListener(new ClickListener(this, 17));
        sport_btn.setOnFocusChangeListener(new FocusListener(this, 17));

        String styleKey = StringDecoder.decode("ScKit-a63a45c452626a7e8dcc53e1857fa2b1", "ScKit-3a5697efa203f65e");
        String styleSettingKey = StringDecoder.decode("ScKit-653fa84ad01c1a51b754fadfc1289269cd703eec5bc0840b50d59a5254c07414", "ScKit-3a5697efa203f65e");

        // On first run the key is absent, so hideValue is stored and the default style is copied.
        // After that, hideValue keeps the default style and any other stored value selects a
        // second fixed style.
        if (!prefs.contains(styleKey)) {

            editor = prefs.edit();
            editor.putString(styleKey, hideValue);
            editor.apply();
            editor.commit();

            AppSettings.store().putString(styleSettingKey, defaultStyleValue);

        } else {

            String styleValue = prefs.getString(styleKey, null);
            if (styleValue.equals(hideValue)) {

                AppSettings.store().putString(styleSettingKey, defaultStyleValue);

            } else {

                AppSettings.store().putString(styleSettingKey, StringDecoder.decode("ScKit-09b7338a9ac97f31b3a87a733c189865", "ScKit-b6e2ef3f333080c4"));

            }

        }

        if (prefs.contains(uiKey)) {

            AppSettings.store().putString(StringDecoder.decode("ScKit-20660006ab44b26f9fa8d853ae239cc8e9053770bd3a3d3e66b30ccd4c6d1df2", "ScKit-b6e2ef3f333080c4"),
                    prefs.getString(uiKey, null));

        }

        // set theme

        if (ThemeState.isDark()) {

            // onResume sets this background again in both theme branches, so this value only lasts
            // until the first resume.
            themeButton.setBackgroundResource(R.drawable.switchbutton_scale);

        }

        if (prefs.contains(premiumKey) && prefs.getString(premiumKey, null).equals(altHideValue)) {

            // Sets a static flag in Config that stays true for the rest of the process once
            // premium mode is seen.
            Config.b_premium = true;

            final String savedToken = StringDecoder.decode("ScKit-16b97a4f4f3bb0d3e339196144e6f3fae41db9b4b5654341d281237c7c8500eabd15b99d52ae2aef0984a1f85590d552", "ScKit-b6e2ef3f333080c4");

            try {

                // This activity is passed as the callback, so the reply arrives in onError or
                // onSuccess under the matching tag.
                new ApiRequest(CategoriesActivity.this, activity, StringDecoder.decode("ScKit-84b864c7ba28e133dbefeb05c5e05dbd", "ScKit-b6e2ef3f333080c4"), savedToken);

            } catch (Exception e) {

                Log.d((StringDecoder.decode("ScKit-3b2dab885948c924c8523d4b40e5d5b1", "ScKit-c67e3c1e3ac5357a")),
                        (StringDecoder.decode("ScKit-e2e95587ba4460419cb5e46b605449d5660329a98f63f97c6dd3dcaa9642161ff7b1f8e0cabb9f6f75a05f7b0c7a3f151993ce24e9223bd1bbc524f6a150aa8b", "ScKit-c67e3c1e3ac5357a")));

            }

            // One-element arrays give DeferredTask holders it can fill from its background thread,
            // since the locals themselves are final.
            final String[] deviceToken = {""};
            final String deviceId;
            final InstanceHandle[] instanceID = new InstanceHandle[]{null};

            getIntent().getExtras();

            final String tokenKey = StringDecoder.decode("ScKit-846f20f484651da8acbe4d3ccb79f737", "ScKit-c67e3c1e3ac5357a");

            if (p1_2.f()) {

                // In this branch and the next, the token comes from prefs and is written back
                // through saveValue. That value is null when the key is absent.
                deviceId = this.prefs.getString(tokenKey, null);

                deviceToken[0] = deviceId;
                saveValue(deviceId);

            } else {

                // Any nonzero result from the availability check takes the stored-token path. Only
                // a zero result starts a thread for DeferredTask mode 28.
                if (ServiceAvailability.instance.check(activity, ServiceAvailability.minimumVersion) != 0) {

                    deviceId = this.prefs.getString(tokenKey, null);

                    deviceToken[0] = deviceId;
                    saveValue(deviceId);

                } else {

                    // fetched off the UI thread
                    new Thread(new DeferredTask(this, instanceID, deviceToken, 28)).start();

                }

            }

        }

        if (prefs.contains(adsKey) && !prefs.getString(adsKey, null).equals(hideValue)) {

            // Uses the same check as the account block above. Provided those settings do not
            // change in between, the else branch runs only when that block has already loaded
            // mediaInfo.
            if (Checks.matches(checkKey, checkDefault, checkValue)) {

                AdManager.getInstance().init(activity, checkValue);

            }
            else
            {
                AdManager.getInstance().init(activity, Encrypt.decrypt(mediaInfo.extra));

            }

        }

        // Runs only while the path key is absent. mkdir creates just the last directory level. If
        // anything throws, nothing is saved, so the next onCreate tries again.
        if (!prefs.contains(pathKey)) {

            try {

                String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));

                File file = new File(path); // directory

                if (!file.exists()) {

                    file.mkdir();

                }

                // save the path
                SharedPreferences.Editor pathEditor = prefs.edit();

                pathEditor.putString(pathKey, path);
                pathEditor.putString(StringDecoder.decode("ScKit-3ee33f78192e97ae15eec6dd683255434fe33f847dcd2e5ee45b675c9ba09031", "ScKit-18f0a4b49f1bc837"),
                        StringDecoder.decode("ScKit-25f04a869174fcc8c86f09c8c687f81ed24f22509d95a59cab0b07b149f7ec5c", "ScKit-e31eb014bc8afa01"));
                pathEditor.apply();
                pathEditor.commit();

            } catch (Exception ignored) {

            }

        }

        // Runs last in onCreate, after contentDatabase was built earlier with the activity as its
        // context.
        contentDatabase.initialize();

    } // onCreate

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Immersive mode is applied whenever the window gains focus, except when the device is
        // both an emulator and a television.
        if (hasFocus && !( Methods.isEmulatorDevice() && Methods.isTelevision(activity) ) ) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                InsetsHelper.prepareWindow(getWindow());

                // The controller can be null, so the bars are hidden and their behaviour set only
                // when one is present.
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(
                                    WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                }

            } else {

                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces all flags rather than adding to them. This second
                // call therefore decides the final state, and its IMMERSIVE flag applies instead
                // of the IMMERSIVE_STICKY from the first call.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                                | View.SYSTEM_UI_FLAG_FULLSCREEN

                                // Set the content to appear under the system bars so that the content
                                // doesn't resize when the system bars hide and show.
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                                | View.SYSTEM_UI_FLAG_IMMERSIVE);

            }

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // The banner is destroyed only under the ads-state value that onResume also checks before
        // resuming it.
        String adsStateKey = StringDecoder.decode("ScKit-3df29fa82889db0088754e9dab5eac13", "ScKit-3c2be717ac06684a");

        if (prefs.contains(adsStateKey) && prefs.getString(adsStateKey, null).equals(StringDecoder.decode("ScKit-d391c172ca99b54198850ac46b460e7a", "ScKit-3c2be717ac06684a"))) {

            if (adView != null) adView.destroy();

        }

        // Clears the same setting that onPause clears and onResume sets to true.
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-178b2c934fc8003430fd40956d2726589c302ff60b499e7a859fb876472bf785", "ScKit-3c2be717ac06684a"), false);

        unregisterReceiver(receiver);

        if (updateReceiverRegistered) {
            LocalBroadcastHelper.getInstance(this).unregister(updateReceiver);
        }

        Methods.stopServiceIfRunning(activity, OTRServices.class);
        CategoriesActivity.cancelUpdateJob(activity);

        String adsKey = StringDecoder.decode("ScKit-04a6c23ecae03883474598877ba9f829", "ScKit-3c2be717ac06684a");

        if (prefs.contains(adsKey) && !prefs.getString(adsKey, null).equals(StringDecoder.decode("ScKit-c71604307e366880c4e27f68ae3ee52b", "ScKit-3c2be717ac06684a")))
        {

            // Closing runs through Background with SessionTask mode 1, and the static session is
            // cleared afterwards. AdManager.session must be set whenever the ads key is enabled,
            // since its handle is read without a null check.
            AdSession adSession = AdManager.session;

            if (adSession.handle != null) {

                Background.execute(new SessionTask(adSession, 1));
                AdManager.session = null;

            }

        }

    }

    @Override
    public void onPause() {

        super.onPause();

        // Pauses the banner before the flag is cleared. onStop repeats the pause.
        pauseAds();

        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-178b2c934fc8003430fd40956d2726589c302ff60b499e7a859fb876472bf785", "ScKit-3c2be717ac06684a"), false);

    }

    @Override
    public void onResume() {

        super.onResume();

        String adsStateKey = StringDecoder.decode("ScKit-3df29fa82889db0088754e9dab5eac13", "ScKit-3c2be717ac06684a");

        if (prefs.contains(adsStateKey) && prefs.getString(adsStateKey, null).equals(StringDecoder.decode("ScKit-d391c172ca99b54198850ac46b460e7a", "ScKit-3c2be717ac06684a"))) {

            if (adView != null) adView.resume();

        }

        // Set true here and false in onPause and onDestroy with identical arguments, so it is true
        // only between a resume and the next pause.
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-178b2c934fc8003430fd40956d2726589c302ff60b499e7a859fb876472bf785", "ScKit-3c2be717ac06684a"), true);

        // refresh menu once the permission is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // API 33 and later refresh without a check. On API 23 to 32 a denied permission
            // triggers a request with code 2 instead, and refreshMenu does not run in that resume.
            this.refreshMenu();

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (PermissionState.check(this) == PackageManager.PERMISSION_GRANTED) {

                this.refreshMenu();

            } else {

                PermissionRequester.request(this, new String[]{StringDecoder.decode("ScKit-1cbac894e65594870e35c3bf4552953a4371747f93c894328ae4afc0843d3ee45647b191ffbdc29040c818b1ae51640e", "ScKit-3c2be717ac06684a")}, 2);

            }

        } else {
            this.refreshMenu();
        }

        // Both theme states set a background on every resume, so a theme switch made on another
        // screen shows when the user returns.
        if (ThemeState.isDark()) {

            themeButton.setBackgroundResource(R.drawable.switchbutton_scale);

        } else {

            themeButton.setBackgroundResource(R.drawable.switchbutton_scale2);

        }

        // start services if not running
        Methods.startServiceIfNotRunning(activity, OTRServices.class);

        Configuration configuration = getBaseContext().getResources().getConfiguration();

        // The language preference must be stored, since it is passed straight to the Locale
        // constructor. setDefault changes the default for the whole process. Views already
        // inflated keep their text, and only later resource lookups use the new locale.
        Locale defaultLocale = new Locale(prefs.getString(StringDecoder.decode("ScKit-893e175d3fdc3c4263394724bce9178e", "ScKit-3c2be717ac06684a"), null));
        Locale.setDefault(defaultLocale);
        configuration.locale = defaultLocale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        // Registered on the first resume only, and unregistered in onDestroy.
        if (!updateReceiverRegistered) {
            LocalBroadcastHelper.getInstance(this).register(updateReceiver, new IntentFilter(StringDecoder.decode("ScKit-bbe3738cd0b186cf9e264655415b4646a28714d3e9842cb39ead69aae832f1475f53c7aafec86fba2799cfc126bec1f3", "ScKit-3c2be717ac06684a")));
            updateReceiverRegistered = true;

        }

        // Copies the stored value in lower case, so AppSettings readers see one spelling whatever
        // case was saved.
        if (prefs.contains((StringDecoder.decode("ScKit-c9b9ab3de5a16b9ed9ff122f5e46eea2", "ScKit-3c2be717ac06684a")))) {

            AppSettings.store().putString((StringDecoder.decode("ScKit-639e14a04105cbab52992bf9803cfb44416570cb8e59c45169089b8fe83c5602", "ScKit-3c2be717ac06684a")), prefs.getString((StringDecoder.decode("ScKit-c9b9ab3de5a16b9ed9ff122f5e46eea2", "ScKit-3c2be717ac06684a")), null).toLowerCase());

        }

        // When this key exists, BackgroundRunnable mode 21 runs on a new thread. Otherwise every
        // resume ends by launching the update screen, after the menu refresh above.
        if (prefs.contains((StringDecoder.decode("ScKit-30e05acd64639a037eb5788476fbd61403f736dcf984aebc17b7dfe58997b94b", "ScKit-88a467b923b5841f")))) {

            new Thread(new androidx.activity.BackgroundRunnable(this, 21)).start();

        } else {

            openUpdateScreen();

        }

        if (!AN().equals(activity.getString(R.string.home_61))) {

        }

    }

    /**
     * Writes the given value under a fixed key. A null value is stored as given, since putString
     * accepts null. onCreate calls it from both stored-token branches.
     */
    public final void saveValue(String userKey) {

        editor = prefs.edit();
        editor.putString(StringDecoder.decode("ScKit-9b6abcdd1f68bcecfce6ce35fcb4a44f", "ScKit-b2ed23d93aacb728"), userKey);
        editor.apply();
        editor.commit();

    }

    /**
     * Copies the stored content source into AppSettings, resets a stored int to 0, then opens the
     * update screen for that source. If the setting is absent, it equals the default and the first
     * branch runs. A value that matches no branch opens nothing. The settings grid's refresh entry
     * opens it too, from its own screen and with the same preferences file.
     */
    public final void openUpdateScreen() {
        openUpdateScreen(activity, prefs);
    }

    /**
     * Static, so code holding only an Activity and the preferences can call it.
     */
    public static void openUpdateScreen(Activity activity, SharedPreferences prefs) {

        String sourcePrefKey = StringDecoder.decode("ScKit-2336216241486dc370bacd7bcd3eb90a", "ScKit-b2ed23d93aacb728");
        String sourceSettingKey = StringDecoder.decode("ScKit-25ed7824febb4705eb2ccc6e0866ad36", "ScKit-b2ed23d93aacb728");

        // With the preference absent, the AppSettings value from an earlier run stays in place and
        // drives the choice below.
        if (prefs.contains(sourcePrefKey))

            AppSettings.store().putString(sourceSettingKey, prefs.getString(sourcePrefKey, null));

        // putInt takes the value first and the key second in this call.
        AppSettings.store().putInt(0, (StringDecoder.decode("ScKit-ed8fb86d89b77c781dc15a5e95c2b3138dbca86531eb20f3604fcb454487d2dc", "ScKit-b2ed23d93aacb728")));

        String defaultSource = StringDecoder.decode("ScKit-1d9f4ae00670029ef0293e994c04132c", "ScKit-b2ed23d93aacb728");

        // An absent setting returns the default, so a fresh install saves the time-zone offset and
        // then opens XCUpdateContents. The three other recognised sources open their own screens,
        // and each branch starts one activity at most.
        if (AppSettings.store().getString(sourceSettingKey, defaultSource).equals(defaultSource)) {

            Methods.saveTimeZoneOffset(activity, StringDecoder.decode("ScKit-cdc8e3e9e7ae96ad6e684c54f7563915", "ScKit-b2ed23d93aacb728"));

            activity.startActivity(new Intent(activity, XCUpdateContents.class));

        } else if (Checks.matches(sourceSettingKey, defaultSource,
                        StringDecoder.decode("ScKit-9eb2740648c54abe8221923b77a4ae7a", "ScKit-b2ed23d93aacb728")
        )) {

            Intent intent = new Intent(activity, EZServerUpdateContents.class);
            activity.startActivity(intent);

        } else if (Checks.matches(sourceSettingKey, defaultSource,
                        StringDecoder.decode("ScKit-3ac29c0c0254ab92144792e2c364116f", "ScKit-b2ed23d93aacb728")
        )) {

            Intent intent = new Intent(activity, M3UUpdateContents.class);
            activity.startActivity(intent);

        } else if (Checks.matches(sourceSettingKey, defaultSource,
                    StringDecoder.decode("ScKit-689a55a3ea37447944c4a993f582f998", "ScKit-b2ed23d93aacb728")
        )) {

            Intent intent = new Intent(activity, OTRUpdateContents.class);
            activity.startActivity(intent);

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStop() {

        super.onStop();

        // Repeats the pause that onPause already made, then clears a separate flag from the one
        // onPause clears.
        pauseAds();

        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-6962debe114427b269b74bd2387e3768a360c3a4a7e5eeff91fc4a09c16e0641", "ScKit-88a467b923b5841f"), false);

    }

    /**
     * Does nothing when the chosen layout has no web_view. Otherwise JavaScript is enabled, the
     * URL is built from PanelUrl._panelUrl plus a fixed suffix, and the background is made
     * transparent so the grid shows through until the page draws.
     */
    private void loadWebview() {
        View view = findViewById(R.id.web_view);
        if (view != null) {
            WebView webview = (WebView) view;
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(PanelUrl._panelUrl.concat(StringDecoder.decode("ScKit-e14b1ad128479687aed56fb5129a5aad", "ScKit-10d0384890811944")));
            webview.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private static String AN() {
        return "";
    }

    public static String gan() {
        return "";
    }
}
