/*
 * Builds a full-screen channel browsing screen: onCreate fixes the font scale, measures the real
 * display, sizes the panels from ScreenScaler values, applies layout direction and button choices
 * from SharedPreferences and AppSettings, wires each button to a ButtonClickListener variant, and
 * then starts loading through loadContent once the storage-permission path allows it. loadContent
 * and checkPermissionsAndLoad pick which LoadTask constructors to run, based on the first
 * Checks.check that matches. Static fields (the two list views, favouriteList, selectedChannels,
 * the screen metrics and logoUrl) can be read by other classes without an instance. onResume marks
 * the screen active, registers networkReceiver once and starts a new WorkerThread. onPause and
 * onStop mark it inactive, onPause and onDestroy stop the thread, and onDestroy also unregisters
 * the receiver and closes the four database handles.
 */
package com.telnoro.xciptv;

import platform.PermissionHelper;
import compat.WindowFlagHelper;

import drawables.DrawableHelper;

import formats.MessageFormat;

import insets.InsetsHelper;

import permissions.PermissionCheck;

import channels.ChannelAdapter;
import channels.ButtonClickListener;
import channels.ChannelLoadTask;
import channels.EpgLoadTask;
import channels.FavouriteLoadTask;
import channels.ItemLongClickListener;
import channels.LoadTask;
import channels.ProviderLoadTask;
import channels.ReminderLoadTask;

import data.ListsDatabase;
import data.AccountDatabase;
import data.AppDatabaseHelper;

import models.SavedAccount;
import model.ChannelItem;

import checks.Checks;

import workers.WorkerThread;

import settings.AppSettings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.ScreenScaler;
import com.google.android.gms.internal.ads.DialogHelpers;

import broadcast.LocalBroadcastHelper;

import listeners.ReloadReceiver;
import listeners.ConfirmClickListener;
import listeners.ItemClickListener;

import actions.DismissClickListener;
import actions.EditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;

import stringkit.StringDecoder;

public class ChannelListActivity extends Activity {
    /**
     * Set once at construction; static helpers and listeners reach the activity as activity.self
     * and pass it where a Context is needed.
     */
    public final ChannelListActivity self = this;
    public SharedPreferences prefs;

    public FrameLayout loadingPanel;
    public ProgressBar progressBar;

    /**
     * Static so other classes can reach the grid and the list without an instance; each onCreate
     * reassigns both, so they point at the views of the most recently created activity.
     */
    public static GridView channelGrid;
    public static ListView channelListView;

    public ArrayList channelList;
    public ArrayList categoryList;
    public FrameLayout leftPanel, headerPanel;

    public EditText searchField;
    public FrameLayout searchPanel, emptyPanel;
    public Button okButton, retryButton;
    public ListView resultList;

    public ImageButton prevButton, nextButton, searchButton, favouriteButton, menuButton;
    public TextView titleText, countText, infoText;

    public String playlistName;

    public AppDatabaseHelper channelDatabase;
    public ListsDatabase parentalLists;
    public ListsDatabase historyLists;
    public AccountDatabase accountStore;
    /**
     * Static and replaced by a new empty list in every onCreate, so favourites gathered by an
     * earlier instance are dropped when a new one starts.
     */
    public static ArrayList favouriteList;

    public SavedAccount account;

    public WorkerThread workerThread;
    /**
     * Created once in the class initializer; nothing here resets it, so its contents outlive a
     * single activity instance.
     */
    public static ArrayList selectedChannels;
    /**
     * Per-instance working lists, created empty with each activity.
     */
    public ArrayList pendingList = new ArrayList();
    public ArrayList selectedList = new ArrayList();

    /**
     * Built in the constructor with code 14; onResume registers it with LocalBroadcastHelper and
     * onDestroy unregisters it.
     */
    public final ReloadReceiver networkReceiver;
    /**
     * Guards registration so repeated onResume calls register networkReceiver only once, and
     * onDestroy unregisters only what was registered.
     */
    private boolean receiverRegistered;

    public static String THEME;
    public String playlistUrl;
    public String currentUrl;
    public String lastUrl;
    public String defaultUrl;
    public String channelName;
    /**
     * Static: set in the class initializer, possibly replaced in onCreate when either Checks.check
     * matches, and reset in onDestroy; onCreate compares it to choose the favourite button's
     * background.
     */
    public static String logoUrl;

    /**
     * Filled from ScreenScaler in onCreate and read by the layout arithmetic there; static, so the
     * last created instance's values win.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float scaleFactor;

    /**
     * Set to false in the class initializer; nothing here changes it.
     */
    public static boolean isTvMode;
    /**
     * Becomes true when the system layout is right-to-left or the stored preference asks for it;
     * it moves the grid's side margin in onCreate.
     */
    public boolean isRtl;
    /**
     * Computed once per class load by Methods.getBitmapSizeKb, not per activity.
     */
    public static final String imageCacheSizeKb;

    /**
     * The extra naming what the list shows and where a row leads. Films and series list their own
     * tables and open their screens, radio lists the channels marked radio, catch-up lists the
     * channels and opens their past hours; favourites and search open on that button's view. With
     * no kind the list shows the live channels, and a channel row opens the player.
     */
    public static final String KIND = "kind";
    public static final String FILMS = "films", SERIES = "series", RADIO = "radio", CATCHUP = "catchup",
            FAVOURITES = "favourites", SEARCH = "search";

    static {
        // Runs once when the class is loaded, before any instance exists, so these statics are
        // shared by every instance.
        THEME = StringDecoder.get("ScKit-c5585b343dfea3f57dd7bc4726290482", "ScKit-28dd6a6d1d9934be");
        logoUrl = StringDecoder.get("ScKit-efba5bfa83e99868a36ce97f9e450184", "ScKit-28dd6a6d1d9934be");
        selectedChannels = new ArrayList();
        isTvMode = false;
        imageCacheSizeKb = Methods.getBitmapSizeKb();
    }

    /**
     * Sets field defaults that hold until onCreate runs: channelName starts equal to playlistUrl
     * and lastUrl equal to currentUrl, and onCreate later overwrites channelName from the intent.
     */
    public ChannelListActivity() {
        playlistUrl = StringDecoder.get("ScKit-a26fb3f99023b768d7a7be8b7000c0de", "ScKit-28dd6a6d1d9934be");
        playlistName = "";
        channelName = playlistUrl;
        currentUrl = StringDecoder.get("ScKit-48c739880ab3f3aa0c966118c5ff2234", "ScKit-28dd6a6d1d9934be");
        lastUrl = currentUrl;
        defaultUrl = StringDecoder.get("ScKit-60b95fd350e065b147e84aa381499c51", "ScKit-28dd6a6d1d9934be");
        isRtl = false;
        networkReceiver = new ReloadReceiver(this, 14);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Configuration config = getResources().getConfiguration();
        // Pinning fontScale to 1.0 stops the system font-size setting from changing text sizes on
        // this screen.
        config.fontScale = 1.0F;
        DisplayMetrics dm = new DisplayMetrics();
        int sdkVersion = Build.VERSION.SDK_INT;
        // On R and later the display's real metrics are read directly. Below R, getRealMetrics
        // runs after getMetrics and refills the same object, so dm ends up with the full display
        // size including system bars.
        if (sdkVersion >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }
        // Recomputes scaledDensity from the pinned scale so sp units equal dp units; with density
        // 2.0, scaledDensity becomes 1.0 × 2.0 = 2.0.
        dm.scaledDensity = config.fontScale * dm.density;
        getBaseContext().getResources().updateConfiguration(config, dm);

        // Inflated after the configuration update, so the layout is built with the pinned font
        // scale.
        setContentView(R.layout.layout_channel_list_new);
        // On P and later the attributes are copied, changed by WindowFlagHelper.applyFlags, and
        // written back; the changes take effect only through setAttributes.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            WindowFlagHelper.applyFlags(attrs);
            getWindow().setAttributes(attrs);
        }

        // ScreenScaler supplies width, height and a scale factor; they are stored statically and
        // feed the panel sizes computed further down.
        ScreenScaler scaler = new ScreenScaler(self);
        screenWidth  = (int) scaler.width;
        screenHeight = (int) scaler.height;
        scaleFactor  = scaler.scale();

        AppSettings.instance().getString(
                StringDecoder.get("ScKit-a7189246ef780a2b1a1d4bfd1af50897", "ScKit-fd39c16015c66dbe"),
                StringDecoder.get("ScKit-67ed36da0d2e275d500627446329cccb", "ScKit-fd39c16015c66dbe"));

        // Private preferences file named by Config.BUNDLE_ID; it holds the layout direction, the
        // default URL choice and the value copied into AppSettings.
        prefs = self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        // Four database handles are opened here and closed together in onDestroy; the two
        // ListsDatabase instances differ only in the integer passed.
        channelDatabase = new AppDatabaseHelper(self);
        accountStore = new AccountDatabase(this, 0);
        parentalLists = new ListsDatabase(self, 1);
        historyLists = new ListsDatabase(self, 0);

        // A right-to-left system layout wins, and the stored
        // preference is consulted only when the system direction is left-to-right.
        if (getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else if (prefs.contains(StringDecoder.get("ScKit-6f15b370a13ef18f58ce7dfea9d17716", "ScKit-fd39c16015c66dbe"))) {
            // Both outcomes set the decor view direction explicitly, so the stored preference
            // overrides the direction the layout would otherwise inherit.
            if (prefs.getString(
                    StringDecoder.get("ScKit-929920310393e25864a7256ee1ece0c7", "ScKit-92d793b646382520"),
                    null).equals(
                    StringDecoder.get("ScKit-b3468d57d86b7852776ea682caa12f5b", "ScKit-92d793b646382520"))) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                isRtl = true;
            } else {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                isRtl = false;
            }
        }

        // Copies the stored value into AppSettings only when the preference exists; the contains
        // check on the same key keeps getString from returning its null default here.
        if (prefs.contains(StringDecoder.get("ScKit-94a86615d7ec31b3e810a22cc5acb273", "ScKit-92d793b646382520"))) {
            AppSettings.instance().putString(
                    StringDecoder.get("ScKit-00100aaea97b22da63de9ef8cbdef8ac", "ScKit-92d793b646382520"),
                    prefs.getString(StringDecoder.get("ScKit-94a86615d7ec31b3e810a22cc5acb273", "ScKit-92d793b646382520"), null));
        }

        // When this check fails, the saved account is looked up from accountStore and its four ad
        // fields are copied into AppSettings. The copies read account directly, so this path
        // relies on findSavedAccount returning an account.
        if (!Checks.check(
                StringDecoder.get("ScKit-63e36ef2021b61c1fe311adb8c673e01", "ScKit-92d793b646382520"),
                StringDecoder.get("ScKit-7ba7f972973cd122886e8936a22d1d58", "ScKit-92d793b646382520"),
                StringDecoder.get("ScKit-8d1d428c9a2a1cf5294d8c46b06914bd", "ScKit-cf49de33c1966c3c"))) {
            account = DialogHelpers.findSavedAccount(
                    StringDecoder.get("ScKit-59f5526b7bdddbbc6da2bffd7895fba1", "ScKit-cf49de33c1966c3c"),
                    StringDecoder.get("ScKit-2c5d5a90eae6ae68c05b99ca51b48f68", "ScKit-cf49de33c1966c3c"),
                    accountStore);
            AppSettings.instance().putString(
                    StringDecoder.get("ScKit-48fd75f5b018f8c08b42456a3cc64eeb", "ScKit-cf49de33c1966c3c"),
                    account.adId);
            AppSettings.instance().putString(
                    StringDecoder.get("ScKit-bb61c447012f3091d4c772821cb5cd6c5123ee07cf5fdbce8e52ec107a74c768", "ScKit-cf49de33c1966c3c"),
                    account.adType);
            AppSettings.instance().putString(
                    StringDecoder.get("ScKit-09c2f02e969a6ae3388a89dd0e1bd8faaa7c94cf9eadfb70adee2294f54ccd62", "ScKit-cf49de33c1966c3c"),
                    account.adCode);
            AppSettings.instance().putString(
                    StringDecoder.get("ScKit-527caa24f813e1f1a7f40580b77ec420ea126a69c0974e64ac87af225ec9b67d", "ScKit-cf49de33c1966c3c"),
                    account.adSize);
        }

        favouriteList = new ArrayList();
        progressBar = findViewById(R.id.progressBar);
        channelGrid = findViewById(R.id.gridChannels);
        channelListView = findViewById(R.id.listChannels);
        titleText = findViewById(R.id.textTitle);
        countText = findViewById(R.id.textPages);
        infoText = findViewById(R.id.textName);
        leftPanel = findViewById(R.id.layoutLeft);
        headerPanel = findViewById(R.id.layoutHeader);
        loadingPanel = findViewById(R.id.layoutWait);
        searchField = findViewById(R.id.editSearch);
        // Focusable so the search field can receive keyboard input once its panel is shown.
        searchField.setFocusable(true);

        searchPanel = findViewById(R.id.layoutSearch);
        // Starts hidden; onResume reopens the keyboard only while this panel is shown.
        searchPanel.setVisibility(View.GONE);
        prevButton = findViewById(R.id.buttonPrev);
        nextButton = findViewById(R.id.buttonNext);
        searchButton = findViewById(R.id.buttonSearch);
        favouriteButton = findViewById(R.id.buttonFavourite);
        menuButton = findViewById(R.id.buttonMenu);
        // Hidden by default and made visible only when the AppSettings value read just below
        // matches.
        menuButton.setVisibility(View.GONE);
        emptyPanel = findViewById(R.id.layoutBlank);
        okButton = findViewById(R.id.buttonOk);
        retryButton = findViewById(R.id.buttonRetry);
        resultList = findViewById(R.id.listResult);
        // Hidden until populateChannelList makes it visible.
        emptyPanel.setVisibility(View.GONE);

        // Each button gets the same listener class with its own index: 0 ok, 1 retry, 2 search, 3
        // favourite, 4 menu, 5 next, 6 previous.
        okButton.setOnClickListener(new ButtonClickListener(this, 0));
        retryButton.setOnClickListener(new ButtonClickListener(this, 1));

        if (AppSettings.instance().getString(
                StringDecoder.get("ScKit-8f48c67b461ca35a06ab28ed5e4fa652", "ScKit-719b09af080ca0ef"),
                StringDecoder.get("ScKit-179326a4068cd336bf5a8dde5f87ddfc", "ScKit-719b09af080ca0ef"))
                .equals(StringDecoder.get("ScKit-f983bc1ccdf0bd9eded3e6a483f77436", "ScKit-719b09af080ca0ef"))) {
            menuButton.setVisibility(View.VISIBLE);
        }

        // getExtras must not be null here; intents built by listOf always carry extras, and
        // because they put an explicit null under this key, channelName becomes null.
        channelName = getIntent().getExtras()
                .getString(StringDecoder.get("ScKit-873038efab48d8781c2d48808e123b11", "ScKit-719b09af080ca0ef"));
        // The contains check runs first, so getString cannot return null before equals is called.
        if (prefs.contains(StringDecoder.get("ScKit-7725e2b22c34de3a0ea5aa98b29c7759", "ScKit-719b09af080ca0ef"))
                && prefs.getString(
                StringDecoder.get("ScKit-7725e2b22c34de3a0ea5aa98b29c7759", "ScKit-719b09af080ca0ef"),
                null).equals(StringDecoder.get("ScKit-eb38bdb966c8ef252b218df8f4ccc5c2", "ScKit-86eb9ed2c3e3c948"))) {
            defaultUrl = StringDecoder.get("ScKit-eb38bdb966c8ef252b218df8f4ccc5c2", "ScKit-86eb9ed2c3e3c948");
        }

        searchButton.setOnClickListener(new ButtonClickListener(this, 2));

        // Two logoUrl values select the itemlogo background and a third selects iconfavourite; any
        // other value keeps the background from the layout. This runs before logoUrl may be
        // reassigned below, so that reassignment doesn't change this instance's background.
        if (logoUrl.equals(StringDecoder.get("ScKit-f78366ee397945f2f556f9cb3119b39f", "ScKit-86eb9ed2c3e3c948"))
                || logoUrl.equals(StringDecoder.get("ScKit-8f181d441ead844b2d5539b1761f2150", "ScKit-86eb9ed2c3e3c948"))) {
            favouriteButton.setBackground(DrawableHelper.getDrawable(self, R.drawable.itemlogo));
        } else if (logoUrl.equals(StringDecoder.get("ScKit-155b0d444c6bac9b840e0d965a038cb5", "ScKit-86eb9ed2c3e3c948"))) {
            favouriteButton.setBackground(DrawableHelper.getDrawable(self, R.drawable.iconfavourite));
        }

        if (Checks.check(
                StringDecoder.get("ScKit-7bcfd7455a1a46c7c02086eefe337123", "ScKit-86eb9ed2c3e3c948"),
                StringDecoder.get("ScKit-1e1341be4762731d57db20af52352df4", "ScKit-86eb9ed2c3e3c948"),
                StringDecoder.get("ScKit-812c4ae401b2c16f005429df45787302", "ScKit-86eb9ed2c3e3c948"))
                || Checks.check(
                StringDecoder.get("ScKit-ce9a7fe124e05c86a75088ffe79040cc", "ScKit-0b66de460d8d4462"),
                StringDecoder.get("ScKit-8b736bd585c8662c1a0d73d72ff2c972", "ScKit-0b66de460d8d4462"),
                StringDecoder.get("ScKit-e06c30a575d729e1822e586ee7db37e9", "ScKit-0b66de460d8d4462"))) {
            logoUrl = StringDecoder.get("ScKit-d737dbe0bbf18d75aebc7b56232c5fe5", "ScKit-0b66de460d8d4462");
        }

        favouriteButton.setOnClickListener(new ButtonClickListener(this, 3));
        menuButton.setOnClickListener(new ButtonClickListener(this, 4));
        nextButton.setOnClickListener(new ButtonClickListener(this, 5));
        prevButton.setOnClickListener(new ButtonClickListener(this, 6));
        // The editor action on the search field goes to EditorActionListener variant 2, the same
        // index the search button uses with ButtonClickListener.
        searchField.setOnEditorActionListener(new EditorActionListener(this, 2));

        ImageView logoView = findViewById(R.id.imagePlayer);
        // Sizes come from the scaler metrics; with width 1920, height 1080 and scale 1.0:
        // leftPanelWidth 810, headerHeight 270, gridColWidth 213, headerRowSize 240.
        int leftPanelWidth = (int) (screenHeight * 0.75);
        int headerHeight   = (int) (screenHeight * 0.25);
        int gridColWidth   = screenWidth / 9;
        int headerRowSize  = screenWidth / 8;

        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoText.getLayoutParams();
        // Uses dm.widthPixels, the real display width, rather than the scaler width; a 1920-pixel
        // display gives 480.
        infoParams.width = dm.widthPixels / 4;
        infoText.setLayoutParams(infoParams);

        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) logoView.getLayoutParams();
        // The logo is square with side gridColWidth × scale, 213 × 213 in the 1920 × 1080 example.
        logoParams.width  = (int)(gridColWidth * scaleFactor);
        logoParams.height = (int)(gridColWidth * scaleFactor);
        logoView.setLayoutParams(logoParams);

        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) headerPanel.getLayoutParams();
        headerParams.height = (int)(headerRowSize * scaleFactor);
        headerPanel.setLayoutParams(headerParams);

        FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) leftPanel.getLayoutParams();
        // The left panel is headerHeight × scale wide (270 in the example) and starts below the
        // header row (top margin 240).
        leftParams.width      = (int)(headerHeight * scaleFactor);
        leftParams.setMargins(0, (int)(headerRowSize * scaleFactor), 0, 0);
        leftPanel.setLayoutParams(leftParams);

        FrameLayout.LayoutParams gridParams = (FrameLayout.LayoutParams) channelGrid.getLayoutParams();
        // The grid is leftPanelWidth minus a 20-unit gap, both scaled: 810 − 20 = 790 in the
        // example.
        gridParams.width = (int)(leftPanelWidth * scaleFactor - 20 * scaleFactor);
        // The 20-unit gap goes on the left edge for right-to-left layouts and on the right edge
        // otherwise. The top margin, header row plus 10, is 250 in the example.
        if (isRtl) {
            gridParams.setMargins(
                    (int)(20 * scaleFactor),
                    (int)(headerRowSize * scaleFactor + 10 * scaleFactor),
                    0, 0);
        } else {
            gridParams.setMargins(
                    0,
                    (int)(headerRowSize * scaleFactor + 10 * scaleFactor),
                    (int)(20 * scaleFactor),
                    0);
        }
        channelGrid.setLayoutParams(gridParams);
        // About 6.2 columns fit the left width: 810 / 6.2 ≈ 130.6, truncated to 130 at scale 1.0.
        channelGrid.setColumnWidth((int)((leftPanelWidth / 6.2) * scaleFactor));

        FrameLayout.LayoutParams emptyParams = (FrameLayout.LayoutParams) emptyPanel.getLayoutParams();
        emptyParams.setMargins(0, (int)(headerRowSize * scaleFactor), 0, 0);

        if (Config.appMode.equals(StringDecoder.get("ScKit-9b1d47fc47d5d45093922155edbfcea4", "ScKit-778ff3b92151f1e5"))
                && !prefs.getString(
                StringDecoder.get("ScKit-3f6ac4dd4830301488b46de9daec5594", "ScKit-778ff3b92151f1e5"),
                null).equals(StringDecoder.get("ScKit-02b3b9cef1228f3ea273eb71fa15655f", "ScKit-778ff3b92151f1e5"))
                && !prefs.getString(
                StringDecoder.get("ScKit-3f6ac4dd4830301488b46de9daec5594", "ScKit-778ff3b92151f1e5"),
                null).equals("")) {
            // The result of this comparison is not used.
            prefs.getString(
                    StringDecoder.get("ScKit-3f6ac4dd4830301488b46de9daec5594", "ScKit-778ff3b92151f1e5"),
                    null).equals(StringDecoder.get("ScKit-fe2e253ff74081082d12f54c27f0e159", "ScKit-778ff3b92151f1e5"));
        }

        if (!getAppIdentifier().equals(self.getApplicationContext().getPackageName())) {
        }

        // On TIRAMISU and later, content loads without a runtime request. From M up to that
        // release, the permission is checked and, if missing, requested with code 2 while the
        // progress bar is hidden. Below M, runtime permissions don't exist, so loading starts
        // directly.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            loadContent();
        } else {
            String logMessage = StringDecoder.get(
                    "ScKit-0636b058f868be6af1d22b537d8a03c2f4f092a5bb0ab3cb3fb6017a546b53a5",
                    "ScKit-048d00564acfee93");
            String logTag = StringDecoder.get("ScKit-1439bafc0eccc060b3d59452c50a40bc", "ScKit-048d00564acfee93");
            if (sdkVersion >= Build.VERSION_CODES.M) {
                String permission = StringDecoder.get(
                        "ScKit-3c3cda85aa6ef881bc7f1148350f3559c20d18668f2facf9d1e32e44de244602332e60cb7cb9e1ed78a9d0499034dfc1",
                        "ScKit-048d00564acfee93");
                if (PermissionCheck.check(this) == PackageManager.PERMISSION_GRANTED) {
                    Log.v(logTag, logMessage);
                    loadContent();
                } else {
                    Log.v(logTag, StringDecoder.get(
                            "ScKit-5fa56adacc5fd31dc474c43f9c42773c20da14a9fc3da0a7ef7b9c9597a2b914",
                            "ScKit-048d00564acfee93"));
                    progressBar.setVisibility(View.INVISIBLE);
                    // Request code 2 matches the first branch of onRequestPermissionsResult, which
                    // calls loadContent on a grant.
                    PermissionHelper.requestPermissions(self, new String[]{ permission }, 2);
                }
            } else {
                Log.v(logTag, logMessage);
                loadContent();
            }
        }
        // Only these two kinds are acted on here; clicking the button programmatically opens the
        // same view a user press would, after loading has been started.
        if (FAVOURITES.equals(getIntent().getStringExtra(KIND))) {
            favouriteButton.performClick();
        } else if (SEARCH.equals(getIntent().getStringExtra(KIND))) {
            searchButton.performClick();
        }
    }

    /** The list of every item of the kind, as the menus open it. */
    public static Intent listOf(Context context, String kind) {
        return new Intent(context, ChannelListActivity.class)
                .putExtra(StringDecoder.get("ScKit-873038efab48d8781c2d48808e123b11", "ScKit-719b09af080ca0ef"), (String) null)
                .putExtra(KIND, kind);
    }

    /**
     * Tries Checks.check against one settings key in order, and the first match decides which
     * LoadTask constructors run. Each null argument is cast only to pick a constructor overload,
     * and its type names the task. The first branch leaves loadingPanel visible; every later
     * branch hides it first. The last branch runs a single task.
     */
    public final void loadContent() {
        String key      = StringDecoder.get("ScKit-d3079edf5b11c8d718a52c9687147158", "ScKit-ab88f0ac774908cf");
        String fallback = StringDecoder.get("ScKit-525e2aa770067682b72d0f5e39710d3a", "ScKit-ab88f0ac774908cf");

        if (Checks.check(key, fallback, fallback)) {
            new LoadTask(this, (Object) null).execute(new Void[0]);
            new LoadTask(this, (ChannelLoadTask) null).execute(new Void[0]);
        } else if (Checks.check(key, fallback, StringDecoder.get("ScKit-a3956c5a8c6d680f2ef65d2b0ef4f8fb", "ScKit-fd39c16015c66dbe"))
                || Checks.check(key, fallback, StringDecoder.get("ScKit-6cd80951e7221990d8ee4c9231bb76fd", "ScKit-fd39c16015c66dbe"))
                || Checks.check(key, fallback, StringDecoder.get("ScKit-702693684f748ab937f06e1b92cd6401", "ScKit-fd39c16015c66dbe"))) {
            loadingPanel.setVisibility(View.GONE);
            new LoadTask(this, (Object) null).execute(new Void[0]);
            new LoadTask(this, (ChannelLoadTask) null).execute(new Void[0]);
        } else if (Checks.check(key, fallback, StringDecoder.get("ScKit-9b52e8d838e95ee4da640e571f8bdcf2", "ScKit-fd39c16015c66dbe"))) {
            loadingPanel.setVisibility(View.GONE);
            new LoadTask(this, (MessageFormat) null).execute(new Void[0]);
            new LoadTask(this, (ReminderLoadTask) null).execute(new Void[0]);
        } else if (Checks.check(key, fallback, StringDecoder.get("ScKit-f06bc80b503e2e821c633298bdbf3588", "ScKit-fd39c16015c66dbe"))) {
            loadingPanel.setVisibility(View.GONE);
            new LoadTask(this).execute(new Void[0]);
            new LoadTask(this, (EpgLoadTask) null).execute(new Void[0]);
        } else {
            loadingPanel.setVisibility(View.GONE);
            new LoadTask(this, (ChannelLoadTask) null).execute(new Void[0]);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.instance().putBoolean(
                StringDecoder.get("ScKit-9527027c547110207b728e2b83fd766e959dd3b70cced47bb5967b67d2dce2af46ce9885effb2117dfca4abc8ba41012", "ScKit-c35ec018cba5cc91"),
                false);
        if (workerThread != null) {
            workerThread.interrupt();
            workerThread = null;
        }
        Log.v(
                StringDecoder.get("ScKit-50dd35f4971c0e7f6c8d9827aeefa62f", "ScKit-c35ec018cba5cc91"),
                StringDecoder.get("ScKit-9fdf768cdc1e3c580fc3a857938a1fb1696ae384afdb801a310fa4e316f13a01e31138cbb660e59f0923c125006f259c", "ScKit-c35ec018cba5cc91"));
        if (receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
        logoUrl = StringDecoder.get("ScKit-46465722b63d2fc1aa0e9ee411218784", "ScKit-c35ec018cba5cc91");
        channelDatabase.close();
        accountStore.close();
        parentalLists.close();
        historyLists.close();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppSettings.instance().putBoolean(
                StringDecoder.get("ScKit-9527027c547110207b728e2b83fd766e959dd3b70cced47bb5967b67d2dce2af46ce9885effb2117dfca4abc8ba41012", "ScKit-c35ec018cba5cc91"),
                false);
        if (workerThread != null) {
            workerThread.interrupt();
            workerThread = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String logTag        = StringDecoder.get("ScKit-50dd35f4971c0e7f6c8d9827aeefa62f", "ScKit-c35ec018cba5cc91");
        String grantedMessage   = StringDecoder.get("ScKit-5c5f97cb6878d0af739aa868c78969aa", "ScKit-c35ec018cba5cc91");
        String connectorStr  = StringDecoder.get("ScKit-8448a28c3dbae9a4657fc47aa20291d4", "ScKit-c35ec018cba5cc91");

        if (requestCode == 2) {
            Log.d(logTag, StringDecoder.get("ScKit-f9853f2cce3ea1aa215952406c4b25a73913de109f682c92821eb315e0ada8ab", "ScKit-c35ec018cba5cc91"));
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, new StringBuilder(grantedMessage).append(permissions[0]).append(connectorStr).append(grantResults[0]).toString());
                loadContent();
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 3) {
            Log.d(logTag, StringDecoder.get("ScKit-f9853f2cce3ea1aa215952406c4b25a74aac07a9e8ab0e1a01c7e775ef57cc55", "ScKit-c35ec018cba5cc91"));
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, new StringBuilder(grantedMessage).append(permissions[0]).append(connectorStr).append(grantResults[0]).toString());
                loadContent();
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.instance().putBoolean(
                StringDecoder.get("ScKit-9527027c547110207b728e2b83fd766e959dd3b70cced47bb5967b67d2dce2af46ce9885effb2117dfca4abc8ba41012", "ScKit-c35ec018cba5cc91"),
                true);
        channelGrid.invalidateViews();

        // When the search panel is open, the keyboard is reopened.
        if (searchPanel.isShown()) {
            ((InputMethodManager) getSystemService(
                    StringDecoder.get("ScKit-ce654bc926211fe9e48f7d9c50f2909e", "ScKit-c35ec018cba5cc91")))
                    .showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        }

        if (!receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(
                    networkReceiver,
                    new IntentFilter(StringDecoder.get("ScKit-9fdf768cdc1e3c580fc3a857938a1fb10f5a0a7cc7fdea05fd31860a55ea4fc1", "ScKit-c35ec018cba5cc91")));
            receiverRegistered = true;
        }

        workerThread = new WorkerThread(this, 5);
        workerThread.start();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.instance().putBoolean(
                StringDecoder.get("ScKit-9527027c547110207b728e2b83fd766e959dd3b70cced47bb5967b67d2dce2af46ce9885effb2117dfca4abc8ba41012", "ScKit-c35ec018cba5cc91"),
                false);
        loadingPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(self))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From R onward, the window is prepared first and both status and navigation bars
                // are hidden through the insets controller, skipped when the controller is null.
                InsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    int flags = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
                    getWindow().getInsetsController().hide(flags);
                    InsetsHelper.applyInsets(getWindow().getInsetsController());
                }
            } else {
                // setSystemUiVisibility replaces the whole flag set, so only the second call stays
                // in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public static String getAppIdentifier() {
        return "";
    }

    /**
     * Chooses a LoadTask from the same settings key as loadContent: an unset value (getString
     * returns the fallback) or any of three values runs variant 6, two other values run the
     * favourite or provider task, and every remaining value also runs variant 6.
     */
    public static void checkPermissionsAndLoad(ChannelListActivity activity) {
        Log.d(
                StringDecoder.get("ScKit-b490ec51a5f2e66ca88c138a14e58793", "ScKit-ab88f0ac774908cf"),
                StringDecoder.get("ScKit-ed01e7121c2de9d95d6acf31e03c6f0927c4cd1d005847c96414a1079db79e43", "ScKit-ab88f0ac774908cf"));
        AppSettings settings = AppSettings.instance();
        String key      = StringDecoder.get("ScKit-d3079edf5b11c8d718a52c9687147158", "ScKit-ab88f0ac774908cf");
        String fallback = StringDecoder.get("ScKit-525e2aa770067682b72d0f5e39710d3a", "ScKit-ab88f0ac774908cf");
        if (settings.getString(key, fallback).equals(fallback)
                || Checks.check(key, fallback, StringDecoder.get("ScKit-77baddf67000ca0b966cf058674a263a", "ScKit-ab88f0ac774908cf"))
                || Checks.check(key, fallback, StringDecoder.get("ScKit-7355532bfc5933647e603d9a57be564e", "ScKit-ab88f0ac774908cf"))
                || Checks.check(key, fallback, StringDecoder.get("ScKit-1ea5de4b04d84c8266b2dad6ad7ff0d7", "ScKit-ab88f0ac774908cf"))) {
            new LoadTask(activity, 6).execute(new Void[0]);
        } else if (Checks.check(key, fallback, StringDecoder.get("ScKit-e8a57a9834675502436c134d4fda1428", "ScKit-ab88f0ac774908cf"))) {
            new LoadTask(activity, (FavouriteLoadTask) null).execute(new Void[0]);
        } else if (Checks.check(key, fallback, StringDecoder.get("ScKit-172a76958ce7949aed333d88a551fc0b", "ScKit-ab88f0ac774908cf"))) {
            new LoadTask(activity, (ProviderLoadTask) null).execute(new Void[0]);
        } else {
            new LoadTask(activity, 6).execute(new Void[0]);
        }
    }

    public static void populateChannelList(ChannelListActivity activity) {
        // Turns the ChannelItem rows from channelDatabase into maps with three keys for name, url
        // and logo, in database order. An empty database gives an empty adapter, but the panel is
        // still shown.
        ArrayList dbChannelList   = activity.channelDatabase.getChannels();
        ArrayList channelDataList = new ArrayList();

        for (int i = 0; i < dbChannelList.size(); i++) {
            HashMap row = new HashMap();

            String name = ((ChannelItem) dbChannelList.get(i)).name;
            row.put(StringDecoder.get("ScKit-dc92d3d086b39703f67a7a922246ab7d", "ScKit-ab88f0ac774908cf"), name);

            String url = ((ChannelItem) dbChannelList.get(i)).url;
            row.put(StringDecoder.get("ScKit-370c39e9e1f27349f72258758abae5f2", "ScKit-ab88f0ac774908cf"), url);

            String logo = ((ChannelItem) dbChannelList.get(i)).logo;
            row.put(StringDecoder.get("ScKit-aed76c41a6c2c5b292bcb39c2a8a07bd", "ScKit-ab88f0ac774908cf"), logo);

            channelDataList.add(row);
        }

        // Made visible whatever the row count, so the panel appears even with an empty result
        // list.
        activity.emptyPanel.setVisibility(View.VISIBLE);

        // Adapter mode 0 shows the converted rows in resultList, and focus goes to retryButton
        // rather than the list.
        ChannelAdapter adapter = new ChannelAdapter(0, activity.self, channelDataList);
        activity.resultList.setAdapter(adapter);
        activity.resultList.setFocusable(true);
        activity.retryButton.setFocusable(true);
        activity.retryButton.requestFocus();

        // Both listeners receive the same channelDataList the adapter displays, so all three work
        // from one set of rows.
        activity.resultList.setOnItemClickListener(
                new ItemClickListener(2, activity, channelDataList));
        activity.resultList.setOnItemLongClickListener(
                new ItemLongClickListener(activity, channelDataList, 0));
    }

    /**
     * Builds a yes/no dialog from layout_dialog_remote. DialogHelpers.setDialogContent applies a
     * background parsed by Color.parseColor, which throws on an unparseable colour, and returns
     * the message TextView. db and pin are only forwarded to the Yes listener.
     */
    public static void showConfirmDialog(ChannelListActivity activity, AppDatabaseHelper db, String pin) {
        AlertDialog dialog;
        View dialogView = LayoutInflater.from(activity.self).inflate(R.layout.layout_dialog_remote, null);
        dialog = new AlertDialog.Builder(activity.self).create();

        TextView titleText = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.get("ScKit-efb3514a43ec3b9755a57eba8b621ac1", "ScKit-ab88f0ac774908cf"))),
                dialog, dialogView, R.id.textMessage);
        titleText.setText(R.string.txt_conf_delete_channel);

        // The Yes button runs the confirm action with db and pin.
        Button yesButton = dialogView.findViewById(R.id.buttonYes);
        yesButton.setText(activity.self.getString(R.string.txt_yes));
        // ConfirmClickListener variant 1 receives the dialog together with db and pin.
        yesButton.setOnClickListener(new ConfirmClickListener(activity, dialog, db, pin, 1));

        // The No button only dismisses the dialog.
        Button noButton = dialogView.findViewById(R.id.buttonNo);
        noButton.setText(activity.self.getString(R.string.txt_no));
        noButton.setOnClickListener(new DismissClickListener(5, activity, dialog));

        // Shown only after both buttons are wired, so neither can be pressed without a listener.
        dialog.show();
    }
}
