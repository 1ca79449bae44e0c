/*
 * Shows a program guide screen built from stored account details and data loaded on background
 * threads. onCreate measures the screen, opens the account, list and cache stores, decrypts the
 * saved credentials and sizes rows for either a TV or emulator device or any other device. It then
 * either starts the first load through an EpgRunnable in mode 0 or shows a dialog that leads to
 * settings. Choosing a day goes through updateDayButtons and then loadEpgData, which starts mode 1
 * on fetchThread. Much of the state is static and shared with the helper objects that get this
 * activity. onDestroy closes the stores and interrupts the threads that onCreate and loadEpgData
 * started.
 */
package com.telnoro.xciptv.epg;

import fonts.FontHelper;

import insets.InsetsHelper;

import cache.CacheStore;

import tasks.PendingRunnable;

import data.ListsDatabase;
import data.AppDatabaseHelper;
import data.AccountDatabase;

import models.SavedAccount;

import workers.WorkerThread;

import settings.AppSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import broadcast.LocalBroadcastHelper;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import receivers.ReloadReceiver;

import listeners.ItemClickListener;
import listeners.ScrollListener;

import loaders.EpgRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import stringkit.StringDecoder;

/**
 * Most views, sizes and credentials live in static fields, so they are readable without an
 * instance and stay set across instances until overwritten or cleared in onDestroy.
 */
public class EPGActivityXMLTV extends Activity {

    @SuppressLint("StaticFieldLeak")
    public static ProgressDialog progressDialog;

    @SuppressLint("StaticFieldLeak")
    public static TextView dateLabel;

    @SuppressLint("StaticFieldLeak")
    public static TextView timeLabel;

    @SuppressLint("StaticFieldLeak")
    public static TextView titleLabel;

    @SuppressLint("StaticFieldLeak")
    public static ListView channelList;

    @SuppressLint("StaticFieldLeak")
    public static ListView programList;
    /**
     * Set nowhere in this class.
     */
    public static boolean isDataLoaded;
    /**
     * Fixed at 24 in this class; nothing here changes it.
     */
    public static int hoursToShow = 24;
    public static int screenHeight, screenWidth, density;
    /**
     * Row height in pixels, a fraction of the screen height chosen in onCreate.
     */
    public static int itemHeight;
    public static int textSize = 14, columnWidth;
    /**
     * Set to 1 on TV or emulator devices and to 2 on any other device.
     */
    public static int spanCount = 1;
    /**
     * Starts as the dp value 35, but onCreate overwrites it with pixels, for example 35 dp at a
     * scale of 2.0 gives 70.
     */
    public static int rowHeight = 35;
    public static String currentChannelId;
    public static String currentChannelName;
    public static String selectedDay;
    /**
     * Plain values decrypted in onCreate from the saved account; they stay in memory for the life
     * of the process.
     */
    public static String baseUrl;
    public static String username;
    public static String password;
    public static JSONArray channelArray;
    public static Handler handler;
    /**
     * When this is non-null, onDestroy removes it and then every pending callback and message from
     * handler.
     */
    public static PendingRunnable pendingRunnable;
    public static CacheStore cacheStore;
    /**
     * Kept as a final reference so listeners and runnables can be handed this activity as a
     * Context.
     */
    public final EPGActivityXMLTV activity = this;
    public ArrayList channels = new ArrayList<>();
    /**
     * Replaced with a new list on every loadEpgData call.
     */
    public ArrayList epgItems;
    public ArrayList programs = new ArrayList<>();
    /**
     * Holds HashMap<String, String> entries whose date value must match the tag of a button in
     * dayButtonLayout; onCreate gives it a new list before the first load.
     */
    public ArrayList dayItems;
    /**
     * Each call to loadEpgData overwrites fetchThread, so onDestroy only interrupts the most
     * recent fetch.
     */
    public Thread loadThread, fetchThread;
    public AppDatabaseHelper channelDatabase;
    public ListsDatabase parentalLists;

    public ListsDatabase historyLists;

    public AccountDatabase accountStore;

    public SavedAccount account;
    /**
     * Index in dayItems of the day equal to selectedDay, set by updateDayButtons.
     */
    public int selectedIndex = 0;

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat;
    /**
     * Overwritten in onCreate, so this first value only holds before that runs.
     */
    public String selectedProfile = StringDecoder.decode("ScKit-857bd416c17dedda29f81ede77412499",
            "ScKit-9eb02e5625f3475a");
    public SharedPreferences prefs;
    public TextView titleView;
    public FrameLayout leftPanel, contentPanel, sidePanel;
    public HorizontalScrollView dayScroll;
    public LinearLayout dayButtonLayout;
    public WorkerThread workerThread;
    public ArrayList cachedItems = new ArrayList<>();
    /**
     * Registered in onCreate and unregistered in onDestroy; the same instance must be passed to
     * both.
     */
    public final ReloadReceiver networkReceiver = new ReloadReceiver(
            this, 23
    );

    /**
     * Restyles every day button and then reloads the guide for selectedDay. Each map in dayItems
     * must hold the date key, and a button tagged with its value must exist, because
     * findViewWithTag returns null otherwise. If no day matches, selectedIndex keeps its old
     * value.
     */
    public static void updateDayButtons(EPGActivityXMLTV epgActivity) {
        for (int i = 0; i < epgActivity.dayItems.size(); i++) {

            Button dayBtn;

            HashMap<String, String> dateMap = (HashMap<String, String>) epgActivity.dayItems.get(i);
            String dateKey = StringDecoder.decode("ScKit-989a7dc05d49e81e2b2d2a6a0e9b1c20",
                    "ScKit-9eb02e5625f3475a");

            // The selected day gets the highlighted font, the others the regular one
            if (dateMap.get(dateKey).equals(selectedDay)) {
                // Records the match so the selected position is known after the loop.
                epgActivity.selectedIndex = i;

                dayBtn = epgActivity.dayButtonLayout.findViewWithTag(dateMap.get(dateKey));

                dayBtn.setTypeface(FontHelper.getFont(epgActivity.activity, R.font.dejavu_sans_mono_bold));
            } else {

                dayBtn = epgActivity.dayButtonLayout.findViewWithTag(dateMap.get(dateKey));
                dayBtn.setTypeface(FontHelper.getFont(epgActivity.activity, R.font.dejavu_sans_mono));
            }
        }
        // Runs after the loop, so there is one reload per call, not one per day.
        epgActivity.loadEpgData();
    }

    /**
     * Clears the settings flag that onResume sets, then stops background work before closing the
     * stores that work may use.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.getInstance().putBoolean(
                StringDecoder.decode("ScKit-312825dbca1144fa55241321807a2a480b366bc82a899c6f0d7b1aebbeea0338",
                        "ScKit-41e77d58bcb7ffaa"),
                false
        );
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(networkReceiver);
        if (loadThread != null) loadThread.interrupt();
        if (fetchThread != null) fetchThread.interrupt();
        if (workerThread != null) workerThread.interrupt();
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            // Passing null drops every pending callback and message on this handler, not only
            // pendingRunnable.
            handler.removeCallbacksAndMessages(null);
        }
        // These stores were all opened in onCreate, so this requires onCreate to have run to the
        // point where they were assigned.
        accountStore.close();
        channelDatabase.close();
        parentalLists.close();
        historyLists.close();
        cacheStore.close();
        progressDialog.dismiss();
        // Nulls the static references so nothing reachable through them points at this activity's
        // views or data.
        channelList = null;
        programList = null;
        channelArray = null;
    }

    /**
     * Sets the same settings flag that onStop and onDestroy reset to false, so it is true only
     * while this screen is resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.getInstance().putBoolean(
                StringDecoder.decode("ScKit-312825dbca1144fa55241321807a2a480b366bc82a899c6f0d7b1aebbeea0338",
                        "ScKit-41e77d58bcb7ffaa"),
                true);
    }

    @Override
    public final void onStop() {
        super.onStop();
            AppSettings.getInstance().putBoolean(StringDecoder.decode("ScKit-312825dbca1144fa55241321807a2a480b366bc82a899c6f0d7b1aebbeea0338", "ScKit-41e77d58bcb7ffaa"), false);

    }

    /**
     * Starts a fresh fetch for the current day. The dialog is shown only if it is not already
     * visible, so repeated calls while a load runs keep the one dialog.
     */
    public final void loadEpgData() {
        Log.d(StringDecoder.decode("ScKit-3d482fbd1fed67a04123f2cfddb3bed9",
                        "ScKit-9eb02e5625f3475a"),
                StringDecoder.decode("ScKit-2e73f58bf8beacb137881c26099a2b7af1ab6aa1bcb76c8972e424c35924a4a42078c18fc8605022b3f5550156987882",
                        "ScKit-9eb02e5625f3475a")
          );
        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        epgItems = null;
        // A new list replaces the old one, so a previous fetch thread still holding the old list
        // does not add to the one the new fetch uses.
        epgItems = new ArrayList();
        programs.clear();
        // Mode 1 is the per-day fetch, while onCreate uses mode 0 for the first load.
        fetchThread = new Thread(new EpgRunnable(this, 1));
        fetchThread.start();
    }

    @SuppressLint({"StaticFieldLeak", "SimpleDateFormat"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epg_activity_layout_xmltv);
        DisplayMetrics metrics;
        // Created before any load starts, because both loadEpgData and the first load below show
        // it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(StringDecoder.decode(
                "ScKit-191297c2473742f74e8e67f101660e4960e331014d8d8824f50ad53ca2d49e90",
                "ScKit-553a216b356b57e2"
        ));
        metrics = new DisplayMetrics();
        // From API 30 the display comes from the activity. Older versions go through the
        // WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) EPGActivityXMLTV.this.getDisplay().getRealMetrics(metrics);
        else {
            EPGActivityXMLTV.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // This call overwrites the metrics from the line above with the full display size,
            // including the system bars.
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        // Both sizes are in pixels and feed the row and column sizes below.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Integer division by 160 truncates. For example, 480 dpi gives 3, 320 gives 2 and 240
        // gives 1 (not 1.5), and below 160 dpi 0, so rowHeight below takes the exact scale.
        density = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        channelDatabase = new AppDatabaseHelper(this);
        accountStore = new AccountDatabase(this, 0);

        parentalLists = new ListsDatabase(this, 1);

        historyLists = new ListsDatabase(this, 0);

        cacheStore = new CacheStore(this, 2);
        // The account found here is used right away, so a lookup that found nothing would fail on
        // the next line.
        account = DialogHelpers.findSavedAccount(
                StringDecoder.decode("ScKit-c04a52ddc0dd6a851c146f6254b4d12d",
                        "ScKit-553a216b356b57e2"),
                StringDecoder.decode("ScKit-f8525956ede56e0d07e0e83afb631f14",
                        "ScKit-553a216b356b57e2"),
                this.accountStore
        );
        // Stored credentials are kept encrypted
        baseUrl = Encrypt.decrypt(account.extra);
        username = Encrypt.decrypt(account.username);
        password = Encrypt.decrypt(account.password);
        contentPanel = findViewById(R.id.contentPanel);
        sidePanel = findViewById(R.id.sidePanel);
        LinearLayout leftTopPanel = findViewById(R.id.leftTopPanel);
        // On a 1920x1080 screen this branch gives itemHeight 1080/14 = 77 and columnWidth 1920/4 =
        // 480. The other branch gives 1080/6 = 180 and 1920/3 = 640, with rowHeight 50 dp, or 100
        // px at scale 2.0.
        if (Methods.isEmulatorDevice() || Methods.isTelevision(activity)) {
            sidePanel.setVisibility(View.VISIBLE);
            itemHeight = screenHeight / 14;
            columnWidth = screenWidth / 4;
            spanCount = 1;
            textSize = 16;
            rowHeight = (int) (35 * metrics.density);
        } else {
            sidePanel.setVisibility(View.GONE);
            itemHeight = screenHeight / 6;
            columnWidth = screenWidth / 3;
            spanCount = 2;
            textSize = 20;
            rowHeight = (int) (50 * metrics.density);
        }
        titleLabel = findViewById(R.id.titleLabel);
        dateLabel = findViewById(R.id.dateLabel);
        timeLabel = findViewById(R.id.timeLabel);
        titleView = findViewById(R.id.titleView);
        dayScroll = findViewById(R.id.dayScroll);
        leftPanel = findViewById(R.id.leftPanel);
        dayButtonLayout = findViewById(R.id.dayButtonLayout);
        channelList = findViewById(R.id.list_view_group);
        programList = findViewById(R.id.list_view_programmes);
        // Only the program rows take D-pad focus; the channel list, content panel and day strip
        // are made non-focusable so focus does not land on them.
        programList.setItemsCanFocus(true);
        channelList.setFocusable(false);
        contentPanel.setFocusable(false);
        dayScroll.setFocusable(false);
        // Mode 1 selects this listener's behaviour for the program list.
        programList.setOnScrollListener(
                new ScrollListener(this, 1)
        );
        dateFormat = new SimpleDateFormat(
                StringDecoder.decode("ScKit-2589d9e80c4a71c70678dc66a7b88093",
                        "ScKit-553a216b356b57e2")
        );
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                StringDecoder.decode("ScKit-923542f4112954775b1ae80df2ecf48fb10ce634a3d050863d4d5d9931269654",
                        "ScKit-215e51b1907a60e2")
        );
        timeFormat.format(new Date());
        // A stored value of 0 starts the first load. Any other value shows the dialog instead, and
        // no thread is started.
        if (AppSettings.getInstance().getInt(StringDecoder.decode(
                "ScKit-6e4e114a9e60bddd4b369660690bfd84be93afdd9b703e0699f2668d1791427f",
                "ScKit-215e51b1907a60e2"
        )) == 0) {
            Log.d(StringDecoder.decode("ScKit-4ef91ee7310b9dd0dc8f74a14d024715",
                            "ScKit-215e51b1907a60e2"),
                    StringDecoder.decode("ScKit-09d54fe78a621ff0ceb4fa5d7b78414334ac078c11db217763d306b22479ec0e7dc027613aacb53dc299dc56d9dac21b",
                            "ScKit-215e51b1907a60e2")
          );
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            // Emptied and recreated before the thread starts, so the loader fills fresh lists.
            channels.clear();
            dayItems = new ArrayList();
            loadThread = new Thread(new EpgRunnable(this, 0));
            loadThread.start();
        } else {
            String msg = activity.getString(R.string.no_creds_configured);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_with_button, null);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView messageText = (TextView) DialogHelpers.setDialogContent(alertDialog.getWindow(),
                    new ColorDrawable(
                            Color.parseColor(
                                    StringDecoder.decode("ScKit-f8ae28039de572f4fafec83ef9257959",
                                            "ScKit-215e51b1907a60e2")
                            )
                    ),
                    alertDialog, dialogView, R.id.textDialog);
            messageText.setText(msg);
            Button dismissBtn = dialogView.findViewById(R.id.btn_dismiss);
            dismissBtn.setText(EPGActivityXMLTV.this.getString(R.string.go_to_setting));
            // Mode 17 ties the button to this dialog and activity.
            dismissBtn.setOnClickListener(new ItemClickListener(17, this,
                    alertDialog));
            alertDialog.show();
        }
        String defaultProfile = StringDecoder.decode("ScKit-8a313b4b1f0550e9ffc99c3e5b555a80",
                "ScKit-215e51b1907a60e2");
        // The stored profile is consulted only for this one app variant; every other variant uses
        // the default.
        if (Config.appVariant.equals(StringDecoder.decode("ScKit-e15e9215a8de48900a9a7a774ba28fb0",
                "ScKit-215e51b1907a60e2"))) {
            String profileKey = StringDecoder.decode("ScKit-5166aee6a3e5aabd25fc37fc0e74da77",
                    "ScKit-8e01e8eac1c90ddd");
            // A missing key reads as the default. Any stored value other than the default, empty
            // or the third listed value selects the alternative profile.
            if (!prefs.getString(profileKey, defaultProfile).equals(defaultProfile)
                    && !prefs.getString(profileKey, null).equals("")
                    && !prefs.getString(profileKey, null).equals(StringDecoder.decode(
                            "ScKit-d6bfa3861c9565753ea0f028a808900d",
                            "ScKit-8e01e8eac1c90ddd"))) {
                selectedProfile = StringDecoder.decode("ScKit-42b68f23a3cb52352007acea7f1034d7",
                        "ScKit-8e01e8eac1c90ddd");
            } else {
                selectedProfile = defaultProfile;
            }
        } else {
            selectedProfile = defaultProfile;
        }
        // Listens for a single action; the receiver handles it with mode 23.
        IntentFilter filter = new IntentFilter(StringDecoder.decode(
                "ScKit-6603a35a1c2d700608e20f5281b6a135c0bb98d983add6ab6a125e19fa678ec7",
                "ScKit-8e01e8eac1c90ddd"
        ));

        LocalBroadcastHelper.getInstance(this).registerReceiver(networkReceiver, filter);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The condition is true unless the device counts as both an emulator and a television, and
        // it only runs when the window gains focus.
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(activity))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.configureWindow(getWindow());
                // The controller can be null, so the bars are hidden only when it exists.
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.configureInsetsController(getWindow().getInsetsController());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so these flags take the place
                // of the ones set just above.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
