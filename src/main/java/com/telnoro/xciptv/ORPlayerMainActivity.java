/*
 * Runs the main screen: a sidebar menu list next to a fragment container. onCreate reads the
 * display size into the static screenWidth and density. It then copies values from
 * SharedPreferences into AppSettings.store(), picks the menu entries from those preferences,
 * registers receivers, installs ContentFragment and may start a request whose reply reaches
 * onSuccess or onError. Each onResume may ask for a permission and then runs checkUpdateStatus,
 * which either opens an update activity through openUpdateScreen or starts UpdateCheckTask.
 * collapseMenu and expandMenu resize the sidebar from the static sizes, so they rely on onCreate
 * having run first.
 */
package com.telnoro.xciptv;

import permissions.PermissionHelper;

import insets.InsetsHelper;

import home.ContentFragment;
import home.DialogClickListener;
import home.DismissClickListener;
import home.MenuAdapter;
import home.MenuItemClickListener;
import home.StateReceiver;
import home.WidthAnimation;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.services.OTRServices;
import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;
import com.telnoro.xciptv.updatecontents.M3UUpdateContents;
import com.telnoro.xciptv.updatecontents.XCUpdateContents;
import com.telnoro.xciptv.util.ActivityCallbacks;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;
import com.google.android.gms.internal.measurement.p1_2;

import activity.BaseActivity;
import activity.ButtonClickListener;
import activity.ConfirmClickListener;

import broadcast.LocalBroadcastHelper;

import availability.ServiceAvailability;

import handlers.MenuFocusListener;
import requests.ApiRequest;

import access.PermissionStatus;

import identity.InstanceHandle;

import runners.TaskRunnable;

import tasks.UpdateCheckTask;

import workers.BackgroundWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Acts as its own ActivityCallbacks through onSuccess and onError, and as the Context handed to
 * its dialogs, listeners, receivers and tasks. Most methods read prefs, so onCreate must assign it
 * before any other method here touches it.
 */
public class ORPlayerMainActivity extends BaseActivity implements ActivityCallbacks
{
    /**
     * Real display width in pixels, set in onCreate. expandMenu widens the sidebar to one sixth of
     * it, so 1920 gives 320. Being static, it holds the value from the most recently created
     * instance.
     */
    public static int screenWidth;
    /**
     * Outer sidebar frame. collapseMenu and expandMenu animate its width with WidthAnimation,
     * while they set the inner list's width directly.
     */
    public FrameLayout menuPanel;
    public ListView menuList;
    /**
     * Slide-in-from-left layout animation, built once in onCreate and set on the list again each
     * time the sidebar changes width.
     */
    public LayoutAnimationController listAnimation;
    /**
     * Holds the transaction that onCreate uses to put ContentFragment into tv_fragment.
     */
    public BackStackRecord fragmentTransaction;
    /**
     * Private preferences named by Config.BUNDLE_ID, assigned in onCreate. checkUpdateStatus,
     * onSuccess, onError, onResume, openUpdateScreen and savePreference all read or write it.
     */
    public SharedPreferences prefs;
    /**
     * Reassigned from prefs.edit() before each write, so no edit is carried over from one method
     * to the next.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Built in onCreate with the default locale of that moment. It formats today and parses both
     * the current and the stored date in checkUpdateStatus, so a stored string in another pattern
     * ends in ParseException there.
     */
    public SimpleDateFormat dateFormat;
    public String today, displayName;

    /**
     * Created in onCreate and registered there for two intent filters. onDestroy unregisters it
     * with no flag check, because its registration in onCreate is unconditional.
     */
    public StateReceiver networkReceiver;

    public FrameLayout fragmentContainer;

    /**
     * densityDpi divided by DENSITY_DEFAULT (160) in integer arithmetic. So 320 dpi gives 2 and
     * 480 gives 3, while 240 dpi truncates 1.5 to 1. collapseMenu multiplies this whole number by
     * its sizes.
     */
    public static int density;

    public static String THEME = StringDecoder.decode("ScKit-ed9992b2abce2a708a21532d9c9db027", "ScKit-0ab40bbbeb6dd2f2");

    /**
     * Parallel to menuIconIds: onCreate adds a label and its icon together, so index i of one
     * matches index i of the other when both become the arrays for MenuAdapter.
     */
    public ArrayList<String> menuLabels;
    public ArrayList<Integer> menuIconIds;
    /**
     * Array copies of menuIconIds and menuLabels, made after all entries are added; MenuAdapter
     * receives these, not the lists.
     */
    public Integer[] menuIcons;
    public String[] menuTitles;

    public static String LOAD_TV_FRAGMENT = StringDecoder.decode("ScKit-521110cc3349c39e82f62ef43fd18963ea476fe39555cac6441a63ced6fa6dff", "ScKit-d08cd4d6c575713d");
    public static String FINISH_ALERT = StringDecoder.decode("ScKit-f79c79d7090bc920a0ca436db445cc12", "ScKit-d08cd4d6c575713d");

    /**
     * Same object as this, used wherever a Context or the activity is needed.
     */
    public final ORPlayerMainActivity self = this;

    /**
     * Set true by expandMenu and false by collapseMenu. It is static, so it is shared by every
     * instance of this activity in the process.
     */
    public static boolean sidebarOpen = false;

    public static boolean menuVisible = true;
    /**
     * Picks the key throttle in onKeyDown: 100 ms when true and 400 ms when false.
     */
    public static boolean fastKeys = true;
    /**
     * Time of the last key event passed on to super.onKeyDown. It starts at 0, so the first key
     * press is never throttled.
     */
    public long lastKeyTime = 0;

    /**
     * Set true once onCreate has given the menu list its adapter and listeners.
     */
    public static boolean listReady = false;

    /**
     * Static guard for checkUpdateStatus: once it is set and UpdateCheckTask has started, later
     * resumes in this process, even from a new instance, do not start another task.
     */
    public static boolean updateChecked = false;
    public boolean updatePending = false;
    /**
     * Account record found by DialogHelpers.findSavedAccount, first early in onCreate and again
     * when the selection setting fails the check at the mirroring step.
     */
    public SavedAccount loginInfo;
    public JSONArray Jarray;
    /**
     * Database helper opened in onCreate right after it is built.
     */
    public AppDatabaseHelper contentDatabase;
    /**
     * Passed to DialogHelpers.findSavedAccount for the account lookups in onCreate.
     */
    public AccountDatabase updateListener;

    /**
     * Registered with LocalBroadcastHelper on the first onResume. actionReceiverRegistered records
     * that, so onResume does not register it twice and onDestroy unregisters it only when it was
     * registered.
     */
    public final StateReceiver actionReceiver = new StateReceiver(this, 0);
    public boolean actionReceiverRegistered = false;
    public ArrayList<String> pendingMenuLabels = new ArrayList<String>();
    public ArrayList<Integer> pendingMenuIcons = new ArrayList<Integer>();

    /**
     * Builds a two-button dialog from the dialog_app_exit layout. DialogHelpers.setDialogContent
     * takes the window, a background colour, the dialog and its view, and returns a view that is
     * cast to TextView and used as the title. Yes hands action, appDatabaseHelper and name to
     * ConfirmClickListener; No uses a DismissClickListener with code 0.
     */
    public static void showConfirmDialog(AppDatabaseHelper appDatabaseHelper, String name, Context context, String action)
    {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_exit, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView textView = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-65a72092294e669c7663ede295073dca", "ScKit-d08cd4d6c575713d"))),
                dialog, dialogView, R.id.title);

        // One action value uses the delete_dialog string resource for the title; any other action
        // gets a fixed decoded text.
        if (action.equals(StringDecoder.decode("ScKit-beaf31ed0c746149135dcd34fcb455e3", "ScKit-d08cd4d6c575713d")))
        {
            textView.setText(R.string.delete_dialog);
        }
        else
        {
            textView.setText(StringDecoder.decode("ScKit-5065e754ad13b69a6c0b6bd45dca194185cd1203f4f107358427534a4468cbd0b5e1c5a30ec281174717bb5f3f599eb7", "ScKit-b9c824ca3ed7e78d"));
        }

        Button yesBtn = dialogView.findViewById(R.id.btnYes);
        yesBtn.setText(context.getString(R.string.yes_btn));
        yesBtn.setOnClickListener(new ConfirmClickListener(dialog, action, appDatabaseHelper, name));

        Button noBtn = dialogView.findViewById(R.id.btnNo);
        noBtn.setText(context.getString(R.string.no_btn));
        noBtn.setOnClickListener(new DismissClickListener(dialog, 0));

        dialog.show();
    }

    /**
     * Fetches a system service by a decoded name and casts it to JobScheduler, so that name must
     * resolve to the job scheduler. It returns true at the first pending job with id 123, and
     * false when none matches, including when no jobs are pending.
     */
    public static boolean isJobScheduled(Context context)
    {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-f96ea16362f335a7b3641afdc9d2784a", "ScKit-b9c824ca3ed7e78d"));

        for (JobInfo info : scheduler.getAllPendingJobs())
        {
            if (info.getId() == 123)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies one preference into AppSettings only when the key exists. An absent key leaves the
     * AppSettings entry as it was instead of writing null.
     */
    public static void restorePreference(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        String prefKey = StringDecoder.decode("ScKit-61193913e80aa16422344d7d46f689a4", "ScKit-b9c824ca3ed7e78d");
        if (sharedPreferences.contains(prefKey))
        {
            AppSettings.store().putString(StringDecoder.decode("ScKit-d112ccae431ab1e745f6f91b08181b97",
                            "ScKit-b9c824ca3ed7e78d"),
                    sharedPreferences.getString(prefKey, null));
        }
    }

    /**
     * Failure callback. It logs each failure but reacts only to one request tag, for which it
     * stores a fixed value under one preference key. Any exception while writing is caught and
     * logged, so an error callback never throws from here.
     */
    @Override
    public final void onError(int errorCode, String errorMessage, String requestTag)
    {
        String logTag = StringDecoder.decode("ScKit-103844898a84372e30860e60fe1bb904", "ScKit-a616a281000a073e");
        Log.d(logTag, StringDecoder.decode("ScKit-aece8892a154c4e80541ae818f4139b37bdb54270b16a0654b0f28956bd634cb56dcce1887c79270dfd02fb0e856125a", "ScKit-a616a281000a073e"));
        if (requestTag.equals(StringDecoder.decode("ScKit-d866a57904aa7c30840d4dad0916f5d9", "ScKit-a616a281000a073e")))
        {
            try
            {
                String value = StringDecoder.decode("ScKit-26c2146957a4fba676ec9f4783abd7d3", "ScKit-a616a281000a073e");
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-f4aa5ad8f30013b08c0d832f779c7354", "ScKit-a616a281000a073e"), value);
                prefsEditor.apply();
                prefsEditor.commit();
            }
            catch (Exception e)
            {
                Log.d(logTag, StringDecoder.decode("ScKit-c8ad02f554ce3d4da5a4678798d8626ebc75a95f7dbc9ea5199de74f548e92f7", "ScKit-a616a281000a073e"));
            }
        }
    }

    /**
     * Success callback for one request tag. The body is parsed as a JSON object and one string
     * field is stored in prefs. Text that is not a JSON object, or that lacks the field, throws
     * inside the try; the log line runs and prefs is left unchanged. Other tags are ignored.
     */
    @Override
    public final void onSuccess(String response, String requestTag)
    {
        if (requestTag.equals(StringDecoder.decode("ScKit-0c208f3daf21b768dadd39ed91d44d0a", "ScKit-0ade1880d64f8443")))
        {
            try
            {
                String value = (new JSONObject(response)).getString(StringDecoder.decode("ScKit-95c88a8554805b5070572a2e38b08ba1", "ScKit-0ade1880d64f8443"));
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-957a6ab8fcfe6c82b632d21df157daf8", "ScKit-0ade1880d64f8443"), value);
                prefsEditor.apply();
                prefsEditor.commit();
            }
            catch (Exception e)
            {
                Log.d(StringDecoder.decode("ScKit-f90a5f3279d2c51cf851e0605ec0f16a", "ScKit-0ade1880d64f8443"), StringDecoder.decode("ScKit-d85431cee731748021ba0b22d15ddc92103bc3ffe4debee6baa5e142a9f6ece6", "ScKit-0ade1880d64f8443"));
            }
        }
    }

    /**
     * Exit confirmation used by onBackPressed. Both buttons go to DialogClickListener with this
     * activity and the dialog, Yes with code 1 and No with code 2; what each code does is decided
     * in that listener.
     */
    public final void showExitDialog()
    {
        View dialogView = LayoutInflater.from(self).inflate(R.layout.dialog_app_exit, null);
        AlertDialog dialog = new AlertDialog.Builder(self).create();
        ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-7f742db425f6c0d5b03ca30dac5464cc", "ScKit-e725e3a8467c0ae3"))),
                dialog, dialogView, R.id.title)).setText(R.string.leave_dialog);
        Button yesBtn = dialogView.findViewById(R.id.btnYes);
        yesBtn.setText(self.getString(R.string.yes_btn));

        yesBtn.setOnClickListener(new DialogClickListener(this, dialog, 1));

        Button noBtn = dialogView.findViewById(R.id.btnNo);
        noBtn.setText(self.getString(R.string.no_btn));

        noBtn.setOnClickListener(new DialogClickListener(this, dialog, 2));

        dialog.show();
    }

    /**
     * Decides on each resume whether to open an update screen. If the stored date key is missing,
     * or one AppSettings value equals the expected value, it calls openUpdateScreen straight away.
     * Otherwise it counts the hours since the stored date. More than 12 opens the screen; 12 or
     * fewer may instead start UpdateCheckTask once per process when the flag preferences allow it.
     */
    public final void checkUpdateStatus()
    {
        String dateKey = StringDecoder.decode("ScKit-551fe3fb52b63d69c4e5bde3ed922a94bcb3c55343d3ff3c54ac2a21c200af23", "ScKit-59e95201b2b1ef80");
        if (prefs.contains(dateKey))
        {
            String checkDefault = StringDecoder.decode("ScKit-7685fc59ce961add4ff123a3bc094d75", "ScKit-59e95201b2b1ef80");
            String checkKey = StringDecoder.decode("ScKit-4a1322acb6fefc2fdc0e74a1863c5e29aba3f8c449052dd03860518e69902727", "ScKit-59e95201b2b1ef80");
            String expectedValue = StringDecoder.decode("ScKit-6ccc5d1d689909e6e758c723d4353351", "ScKit-59e95201b2b1ef80");
            if (Checks.settingEquals(checkKey, checkDefault, expectedValue))
            {
                openUpdateScreen();
            }
            else
            {
                // Stays 0 if either parse fails, so an unreadable date takes the 12-hours-or-less
                // path, not the update screen.
                int diffHours = 0;
                try
                {
                    // The current time is formatted on each check, so a later onResume compares
                    // against now, not the moment the activity was created.
                    Date now = dateFormat.parse(dateFormat.format(new Date()));
                    Date storedDate = dateFormat.parse(prefs.getString(dateKey, null));
                    // The stored date is passed first and the current one second; swapping them
                    // changes which side of the 12 threshold a given gap lands on.
                    diffHours = Methods.hoursBetween(storedDate, now);
                }
                catch (ParseException e)
                {
                    // ignored
                }

                // Strictly greater: a gap of exactly 12 hours does not open the update screen,
                // while 13 does.
                if (diffHours > 12)
                {
                    openUpdateScreen();
                }
                else
                {
                    String message = StringDecoder.decode("ScKit-b83a382280a89c0b7bac36155cb360016245971b31ec495c7002250b556d21830435581720f8a1f8b26ff840173c73d2", "ScKit-59e95201b2b1ef80");
                    String logTag = StringDecoder.decode("ScKit-6200ac5229b86cd485e5957e022079e8", "ScKit-59e95201b2b1ef80");
                    Log.d(logTag, message);
                    Log.v(logTag, StringDecoder.decode("ScKit-19811b35e26cd666a5af961e731db018780f0c0df1d2af7c11f2e3faa0cc3388a26d7243432b45c74624f713dfed9c980253f3563b86627b0218eae7d2ca0b04d668c72a479f9156251bca06942c854b", "ScKit-e8414fd4934fe792") + diffHours);

                    String flagKey = StringDecoder.decode("ScKit-8a069ba1506b8289d0de09f774c9a4f773f96e97d76f661b0302d9821c8a6a5f", "ScKit-e8414fd4934fe792");
                    // contains is checked first, so getString on the flag key is reached only when
                    // the key holds a value.
                    if (prefs.contains(flagKey) && prefs.getString(flagKey, null).equals(expectedValue))
                    {
                        String storedKey = StringDecoder.decode("ScKit-52e43f31c3efb0d8dda7757b043aa7bd", "ScKit-e8414fd4934fe792");
                        // With the stored key present, a task starts only if its value equals a
                        // value read from AppSettings (with a decoded default). Without the stored
                        // key, that comparison is skipped. Both paths also need updateChecked
                        // false and requiredKey present.
                        boolean hasStoredKey = prefs.contains(storedKey);
                        String settingFlagKey = StringDecoder.decode("ScKit-b858790d45621eed5d9165924634132864a14119c8e0cb699a25754c6502be48", "ScKit-e8414fd4934fe792");
                        String requiredKey = StringDecoder.decode("ScKit-d65579c208ede190f428d7c01fbe470663018f835031868b9f501c90dc37cc3f", "ScKit-e8414fd4934fe792");

                        if (hasStoredKey)
                        {
                            if (prefs.getString(storedKey, null).equals(AppSettings.store().getString(StringDecoder.decode("ScKit-3287c2089b140591b9892a995fbf9d14", "ScKit-e8414fd4934fe792"), StringDecoder.decode("ScKit-76e66521bcf80c72c131cc04ceaca13a", "ScKit-e8414fd4934fe792"))) && !updateChecked && prefs.contains(requiredKey))
                            {
                                // updateChecked is set before the task starts. A resume that
                                // arrives while the task runs therefore finds the guard set and
                                // does not start a second one.
                                AppSettings.store().putBoolean(settingFlagKey, true);
                                updateChecked = true;
                                updatePending = true;

                                new UpdateCheckTask(self).execute();
                            }
                        }
                        else if (!updateChecked && prefs.contains(requiredKey))
                        {
                            AppSettings.store().putBoolean(settingFlagKey, true);
                            updateChecked = true;
                            updatePending = true;

                            new UpdateCheckTask(self).execute();
                        }
                    }
                }
            }
        }
        else
        {
            // No stored date yet, so the elapsed-time check cannot run and the update screen opens
            // directly.
            openUpdateScreen();
        }
    }

    /**
     * The back key no longer finishes the activity directly; it shows the exit dialog and leaves
     * the outcome to that dialog's listeners.
     */
    @Override
    public final void onBackPressed()
    {
        showExitDialog();
    }

    /**
     * Builds the whole screen in a fixed order. Display metrics come first because the sidebar
     * sizes depend on them. Then preferences are loaded and the account found. The menu lists are
     * filled before they are turned into arrays for the adapter. The receiver is registered before
     * ContentFragment is committed, and the remote request comes last.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_orplayer_main);
        this.fragmentContainer = findViewById(R.id.tv_fragment);
        final DisplayMetrics displaymetrics = new DisplayMetrics();

        // Android 11 and later read the real display size from getDisplay(). Older versions call
        // getMetrics and then getRealMetrics on the same object, so the second call's full size,
        // system bars included, is what remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            self.getDisplay().getRealMetrics(displaymetrics);
        }
        else
        {
            self.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            self.getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        }

        ORPlayerMainActivity.screenWidth = displaymetrics.widthPixels;
        ORPlayerMainActivity.density = displaymetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;

        // prefs must be assigned here, before any lookup below and before onResume calls
        // checkUpdateStatus.
        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        String prefKey = StringDecoder.decode("ScKit-8542f8feb3ecbe143a19064da360f49d", "ScKit-1e57dd4a778f4114");
        String settingKey = StringDecoder.decode("ScKit-8379c08a3fa2052ff315a8cdc800e156", "ScKit-1e57dd4a778f4114");

        // Mirrors the preference into AppSettings only when present, and settingKey is then reused
        // as the first argument of both account lookups.
        if (prefs.contains(prefKey))
        {
            AppSettings.store().putString(settingKey, prefs.getString(prefKey, null));
        }

        // The AccountDatabase is created before the lookup that takes it as an argument;
        // contentDatabase is opened here too so it is ready when the activity runs.
        updateListener = new AccountDatabase(self, 0);
        contentDatabase = new AppDatabaseHelper(self);
        contentDatabase.openDatabase();
        String loaderParam = StringDecoder.decode("ScKit-3d92788cd5635ba99fb2079a34570e20", "ScKit-57f2609d74ac99ad");
        loginInfo = DialogHelpers.findSavedAccount(settingKey, loaderParam, updateListener);
        // Built without a Locale argument, so it takes the default locale at this point; onResume
        // later calls Locale.setDefault, which does not change this already-built formatter.
        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-c30012cd91c9a1a68c6eb837e9862737cdb02d2d39f49bdf015ddc047240c17f", "ScKit-5a53eec6cd2148ea"));
        // Computed once per creation; a check made after midnight on a long-lived screen still
        // sees the creation day here.
        today = dateFormat.format(new Date());

        menuPanel = findViewById(R.id.tv_menu_button);
        menuList = findViewById(R.id.tv_menu_list);
        // The 0.2 delay makes each list child start its slide-in 20% of the animation's duration
        // after the one before it.
        listAnimation = new LayoutAnimationController(AnimationUtils.loadAnimation(self, android.R.anim.slide_in_left), 0.2f);

        menuList.setLayoutAnimation(listAnimation);

        final ImageButton menuFocusButton = findViewById(R.id.tv_menu_focus_button);
        menuFocusButton.setOnClickListener(new ButtonClickListener(this, 18));
        if (!Methods.isAllowed(self, getEmptyValue()))
        {
        }

        // The menu is built as a Home entry first, then up to six content entries, then two fixed
        // trailing entries. So it has between 3 and 9 items, and labels and icons are added in
        // pairs to keep indices aligned.
        menuLabels = new ArrayList<String>();
        menuIconIds = new ArrayList<Integer>();

        menuLabels.add(StringDecoder.decode("ScKit-e515e3183385e56fe5acab40d2ef0022", "ScKit-27abbe9ebd31b154"));
        menuIconIds.add(R.drawable.menu_home_icon);
        String targetValue = StringDecoder.decode("ScKit-2127e893ccc9eeee263a10767813d212", "ScKit-27abbe9ebd31b154");
        // When Config.playerType equals targetValue, all six content entries are added with no
        // preference checks, and the display-name and mode logic in the else branch is skipped.
        boolean sameType = Config.playerType.equals(targetValue);

        String fifthMode = StringDecoder.decode("ScKit-5ef1375a4821f9b54964611180413669", "ScKit-6f6bf04778965858");
        String fourthMode = StringDecoder.decode("ScKit-cd88b25c2eac419ab700fdb2fb25d312", "ScKit-6f6bf04778965858");
        String thirdMode = StringDecoder.decode("ScKit-7a2769bbe836ba12a7a67189c3a9cdaa", "ScKit-7204540ac36b3e95");
        String secondMode = StringDecoder.decode("ScKit-940b63fde3ce13dfa1a94470bb4fc2c0", "ScKit-7204540ac36b3e95");
        String selectionKey = StringDecoder.decode("ScKit-42ac1998a721f9142e9f1836dff835c5", "ScKit-024c543255b4d6aa");
        String firstMode = StringDecoder.decode("ScKit-1fe677c3758db28e8bfa7797433fdf98", "ScKit-024c543255b4d6aa");
        String selectionDefault = StringDecoder.decode("ScKit-6454e1c2e2fdf32c9dfd788d86ce2321", "ScKit-024c543255b4d6aa");
        String sixthLabel = StringDecoder.decode("ScKit-238aebdecfc3ed77b9fcd033acd02153", "ScKit-6accc6cf0181b898");
        String fifthLabel = StringDecoder.decode("ScKit-cc512050ea63b3c8f988f385fde3393e", "ScKit-6accc6cf0181b898");
        String fourthLabel = StringDecoder.decode("ScKit-e0e86f7ec88796351d0445c23e7fe3fb", "ScKit-7abbbf0b1b17ff8c");
        String thirdLabel = StringDecoder.decode("ScKit-b734b5f4ad14c43cb6e7d9d7ca9cf0da", "ScKit-d54b18f8e4fb26f2");
        String secondLabel = StringDecoder.decode("ScKit-4ed992f20f6ce98b7390aee0ee315aca", "ScKit-d54b18f8e4fb26f2");
        String firstLabel = StringDecoder.decode("ScKit-733a19214178685645af4c582751fa7c", "ScKit-2032fd52b917d898");
        String modeKey = StringDecoder.decode("ScKit-98a2af8c7b18a8112fdc5e4c318c3bdc9dcbeef4a31887e297bb9af63f2508fc", "ScKit-2032fd52b917d898");

        if (sameType)
        {
            menuLabels.add(firstLabel);
            menuLabels.add(secondLabel);
            menuLabels.add(thirdLabel);
            menuLabels.add(fourthLabel);
            menuLabels.add(fifthLabel);
            menuLabels.add(sixthLabel);

            menuIconIds.add(R.drawable.menu_movies_icon);
            menuIconIds.add(R.drawable.menu_series_icon);
            menuIconIds.add(R.drawable.menu_tv_icon);
            menuIconIds.add(R.drawable.menu_settings_icon);
            menuIconIds.add(R.drawable.menu_multiscreen_icon);
            menuIconIds.add(R.drawable.menu_manageprofile_icon);
        }
        else
        {
            // The display-name block runs only when the selection setting compares equal to
            // selectionDefault under Checks.settingEquals. Note that the selection value is copied
            // into AppSettings further below, so this check sees the value from before that copy.
            if (Checks.settingEquals(selectionKey, selectionDefault, selectionDefault))
            {
                String valueKey = StringDecoder.decode("ScKit-128600ff9babb74844f2c4498d079253", "ScKit-e8f4209e1eabbba0");
                displayName = prefs.getString(valueKey, null);
                // A marker value or an empty value makes displayName fall back to the no_value
                // string. The value key must exist, since equals is called on the string getString
                // returns.
                if (!displayName.equals(StringDecoder.decode("ScKit-1d98f8b6788542890e4542cf03b9013e", "ScKit-e8f4209e1eabbba0")) && !displayName.isEmpty() && !displayName.equals(""))
                {
                    displayName = Methods.formatDisplayValue(prefs.getString(valueKey, null));
                    // The notice dialog needs both another preference equal to targetValue and
                    // Methods.shouldNotify agreeing on the raw value; its text is notice_message
                    // followed by the formatted display name.
                    if (prefs.getString(StringDecoder.decode("ScKit-b36c32d6ba67170af67696607b671858", "ScKit-b113c0bdcea57488"), null).equals(targetValue) && Methods.shouldNotify(prefs.getString(valueKey, null)))
                    {
                        String noticeText = getString(R.string.notice_message) + displayName;
                        View dialogView = LayoutInflater.from(self).inflate(R.layout.dialog_app_notice, null);
                        AlertDialog dialog = new AlertDialog.Builder(self).create();
                        ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-8ddb7057c5aea6e86aa21f550ff5a43b", "ScKit-158b3b4f8c8007e4"))),
                                dialog, dialogView, R.id.title)).setText(noticeText);
                        Button okBtn = dialogView.findViewById(R.id.btnYes);
                        okBtn.setText(self.getString(R.string.ok_btn));
                        // DialogClickListener with code 0 handles the OK button; this dialog has
                        // no second button wired.
                        okBtn.setOnClickListener(new DialogClickListener(this, dialog, 0));
                        dialog.show();
                    }
                }
                else
                {
                    displayName = getString(R.string.no_value);
                }
            }

            boolean hasMode = prefs.contains(modeKey);
            String fifthEntryKey = StringDecoder.decode("ScKit-6200e5ab6b0edbcd100ae549a146c1f1", "ScKit-158b3b4f8c8007e4");
            String fourthEntryKey = StringDecoder.decode("ScKit-b71704cc85bac3d62cc4245ecb4dd512", "ScKit-8a26d1e1ba77567e");
            String thirdEntryKey = StringDecoder.decode("ScKit-db55afb916361f702325dcf65bb13969", "ScKit-8a26d1e1ba77567e");
            String secondEntryKey = StringDecoder.decode("ScKit-d536ae17d1005927490c94790260e97f", "ScKit-dfa7601b054c7f2f");
            String firstEntryKey = StringDecoder.decode("ScKit-f3b7e68e86efedf4a691133eeaac1aed", "ScKit-dfa7601b054c7f2f");
            String sixthEntryKey = StringDecoder.decode("ScKit-b4551fe1a2609e0a22efd3a79070ede8", "ScKit-80849f047b390a67");
            String shownValue = StringDecoder.decode("ScKit-c96a6154d32ccdcedd13f2d37e2507cc", "ScKit-80849f047b390a67");
            // The stored mode picks which set of preference keys decides each content entry. The
            // five modes each read their own keys and compare against shownValue. The profile
            // entry in every branch reads sixthEntryKey and compares against targetValue instead.
            // A mode matching none of the five adds no content entries.
            if (hasMode)
            {
                // The first mode reads the same keys as the no-mode branch below, so both produce
                // the same entries from the same stored values.
                if (prefs.getString(modeKey, null).equals(firstMode))
                {
                    if (prefs.getString(firstEntryKey, null).equals(shownValue))
                    {
                        // Entries are added in the fixed order movies, series, TV, settings,
                        // multiscreen, profile. An item's index therefore shifts with how many
                        // earlier entries are hidden.
                        menuLabels.add(firstLabel);
                        menuIconIds.add(R.drawable.menu_movies_icon);
                    }
                    if (prefs.getString(secondEntryKey, null).equals(shownValue))
                    {
                        menuLabels.add(secondLabel);
                        menuIconIds.add(R.drawable.menu_series_icon);
                    }
                    if (prefs.getString(thirdEntryKey, null).equals(shownValue))
                    {
                        menuLabels.add(thirdLabel);
                        menuIconIds.add(R.drawable.menu_tv_icon);
                    }
                    if (prefs.getString(fourthEntryKey, null).equals(shownValue))
                    {
                        menuLabels.add(fourthLabel);
                        menuIconIds.add(R.drawable.menu_settings_icon);
                    }
                    if (prefs.getString(fifthEntryKey, null).equals(shownValue))
                    {
                        menuLabels.add(fifthLabel);
                        menuIconIds.add(R.drawable.menu_multiscreen_icon);
                    }
                    if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                    {
                        menuLabels.add(sixthLabel);
                        menuIconIds.add(R.drawable.menu_manageprofile_icon);
                    }
                }
                else if (prefs.getString(modeKey, null).equals(secondMode))
                {
                    if (prefs.getString(StringDecoder.decode("ScKit-81688bbea78e8425ad974d3c48deb0d7", "ScKit-e097907fb2364fed"), null).equals(shownValue))
                    {
                        menuLabels.add(firstLabel);
                        menuIconIds.add(R.drawable.menu_movies_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-df7b5ba021a353c5645ae281957c0e4c", "ScKit-e097907fb2364fed"), null).equals(shownValue))
                    {
                        menuLabels.add(secondLabel);
                        menuIconIds.add(R.drawable.menu_series_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-a7eed3b81eef0372ad1f61a9edf2998d", "ScKit-e1a1231425a18c0a"), null).equals(shownValue))
                    {
                        menuLabels.add(thirdLabel);
                        menuIconIds.add(R.drawable.menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-3b48116d6020fd1935f69800a90ef786", "ScKit-e1a1231425a18c0a"), null).equals(shownValue))
                    {
                        menuLabels.add(fourthLabel);
                        menuIconIds.add(R.drawable.menu_settings_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-be1ab2ca8e25eb57702784e64d6a49ba", "ScKit-426be54f36204848"), null).equals(shownValue))
                    {
                        menuLabels.add(fifthLabel);
                        menuIconIds.add(R.drawable.menu_multiscreen_icon);
                    }
                    if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                    {
                        menuLabels.add(sixthLabel);
                        menuIconIds.add(R.drawable.menu_manageprofile_icon);
                    }
                }
                else if (prefs.getString(modeKey, null).equals(thirdMode))
                {
                    if (prefs.getString(StringDecoder.decode("ScKit-a5f171b6eca68a9e4b8917037e02a0f6", "ScKit-5accbe2a680d2f7b"), null).equals(shownValue))
                    {
                        menuLabels.add(firstLabel);
                        menuIconIds.add(R.drawable.menu_movies_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-95e596a151b54069bdcdb6d09ab8da72", "ScKit-5accbe2a680d2f7b"), null).equals(shownValue))
                    {
                        menuLabels.add(secondLabel);
                        menuIconIds.add(R.drawable.menu_series_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-f4360466cb49bf749997158e21ff1cb8", "ScKit-17146ff3f24b27f7"), null).equals(shownValue))
                    {
                        menuLabels.add(thirdLabel);
                        menuIconIds.add(R.drawable.menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-163721740557abe9442b3179c6b4ad62", "ScKit-b4a86ae801539614"), null).equals(shownValue))
                    {
                        menuLabels.add(fourthLabel);
                        menuIconIds.add(R.drawable.menu_settings_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-7df292ea181d1859937ef25c9e9dc1e0", "ScKit-b4a86ae801539614"), null).equals(shownValue))
                    {
                        menuLabels.add(fifthLabel);
                        menuIconIds.add(R.drawable.menu_multiscreen_icon);
                    }
                    if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                    {
                        menuLabels.add(sixthLabel);
                        menuIconIds.add(R.drawable.menu_manageprofile_icon);
                    }
                }
                else if (prefs.getString(modeKey, null).equals(fourthMode))
                {
                    if (prefs.getString(StringDecoder.decode("ScKit-40366ed4a1b4a86686f55c515cc6f7f9", "ScKit-becbaba028e0be5f"), null).equals(shownValue))
                    {
                        menuLabels.add(firstLabel);
                        menuIconIds.add(R.drawable.menu_movies_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-3ed00e3a79f838ddb966dba97498364a", "ScKit-9faebfa03df664db"), null).equals(shownValue))
                    {
                        menuLabels.add(secondLabel);
                        menuIconIds.add(R.drawable.menu_series_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-fa4716ee3b4f9f0252e0ec578e4d9f81", "ScKit-9faebfa03df664db"), null).equals(shownValue))
                    {
                        menuLabels.add(thirdLabel);
                        menuIconIds.add(R.drawable.menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-96938d31bcc20d05546cdf3cece8fe68", "ScKit-2d7f4b7e202d45e0"), null).equals(shownValue))
                    {
                        menuLabels.add(fourthLabel);
                        menuIconIds.add(R.drawable.menu_settings_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-4ae3e9879cbe7e5b6e1121afc00beae0", "ScKit-2d7f4b7e202d45e0"), null).equals(shownValue))
                    {
                        menuLabels.add(fifthLabel);
                        menuIconIds.add(R.drawable.menu_multiscreen_icon);
                    }
                    if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                    {
                        menuLabels.add(sixthLabel);
                        menuIconIds.add(R.drawable.menu_manageprofile_icon);
                    }
                }
                else if (prefs.getString(modeKey, null).equals(fifthMode))
                {
                    if (prefs.getString(StringDecoder.decode("ScKit-b373974b74eee3d4819105f334187835", "ScKit-01f7fb4aeda16cab"), null).equals(shownValue))
                    {
                        menuLabels.add(firstLabel);
                        menuIconIds.add(R.drawable.menu_movies_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-7b17ed52ffa197caf8b79f005baddd20", "ScKit-ab822a039217e4ca"), null).equals(shownValue))
                    {
                        menuLabels.add(secondLabel);
                        menuIconIds.add(R.drawable.menu_series_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-69233d1b0632dcb5a7fa19adb1f946a1", "ScKit-9ff791ae32e09d43"), null).equals(shownValue))
                    {
                        menuLabels.add(thirdLabel);
                        menuIconIds.add(R.drawable.menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-e624d413c8187a325d83809290920bac", "ScKit-9ff791ae32e09d43"), null).equals(shownValue))
                    {
                        menuLabels.add(fourthLabel);
                        menuIconIds.add(R.drawable.menu_settings_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-8d2a94e11319ef866c99a530801e8f20", "ScKit-03f3e2ff0d9cce38"), null).equals(shownValue))
                    {
                        menuLabels.add(fifthLabel);
                        menuIconIds.add(R.drawable.menu_multiscreen_icon);
                    }
                    if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                    {
                        menuLabels.add(sixthLabel);
                        menuIconIds.add(R.drawable.menu_manageprofile_icon);
                    }
                }
            }
            else
            {
                // With no stored mode, the first mode's keys decide the entries, and the mode is
                // then saved as firstMode. The next launch therefore takes the hasMode branch with
                // the same result.
                if (prefs.getString(firstEntryKey, null).equals(shownValue))
                {
                    menuLabels.add(firstLabel);
                    menuIconIds.add(R.drawable.menu_movies_icon);
                }
                if (prefs.getString(secondEntryKey, null).equals(shownValue))
                {
                    menuLabels.add(secondLabel);
                    menuIconIds.add(R.drawable.menu_series_icon);
                }
                if (prefs.getString(thirdEntryKey, null).equals(shownValue))
                {
                    menuLabels.add(thirdLabel);
                    menuIconIds.add(R.drawable.menu_tv_icon);
                }
                if (prefs.getString(fourthEntryKey, null).equals(shownValue))
                {
                    menuLabels.add(fourthLabel);
                    menuIconIds.add(R.drawable.menu_settings_icon);
                }
                if (prefs.getString(fifthEntryKey, null).equals(shownValue))
                {
                    menuLabels.add(fifthLabel);
                    menuIconIds.add(R.drawable.menu_multiscreen_icon);
                }
                if (prefs.getString(sixthEntryKey, null).equals(targetValue))
                {
                    menuLabels.add(sixthLabel);
                    menuIconIds.add(R.drawable.menu_manageprofile_icon);
                }

                prefsEditor = prefs.edit();
                prefsEditor.putString(modeKey, firstMode);
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }

        // The two trailing entries always come last, so the exit entry's index depends on the
        // content count: 2 with no content entries, 8 with all six.
        menuLabels.add(StringDecoder.decode("ScKit-87bd2366d2cf49b5522f2d8c83e7a7fb", "ScKit-8f2307e1bd43e2e8"));
        menuLabels.add(StringDecoder.decode("ScKit-d929e255fc44a1b7c737411dee72ee95", "ScKit-8f2307e1bd43e2e8"));

        menuIconIds.add(R.drawable.menu_search_icon);
        menuIconIds.add(R.drawable.menu_exit_icon);

        // The value is lowercased before it is mirrored. onResume repeats a lowercased copy with
        // its own keys, so the mirrored value is refreshed on each resume.
        String lowercaseKey = StringDecoder.decode("ScKit-f4836c51ef5abf74d3ec6f81b019f8a7", "ScKit-ac7141563076ee68");
        if (prefs.contains(lowercaseKey))
        {
            String lowercaseSettingKey = StringDecoder.decode("ScKit-9c14f710f823fe759be6ad296eec8b4ca38c39dff446752e757520ddf6c8e897", "ScKit-ac7141563076ee68");
            AppSettings.store().putString(lowercaseSettingKey, prefs.getString(lowercaseKey, null).toLowerCase());
        }

        String selectionSourceKey = StringDecoder.decode("ScKit-b19e90b241bafe6eab57ec3f418f8bf6", "ScKit-d1df2ec0b4871ccb");

        // Copies the selection source into the AppSettings selection key. This happens after the
        // menu was built, so the menu used the previous value.
        if (prefs.contains(selectionSourceKey))
        {
            AppSettings.store().putString(selectionKey, prefs.getString(selectionSourceKey, null));
        }

        // When the selection setting does not equal the compared value, the account is looked up
        // again and four of its fields are mirrored into AppSettings before the mode is
        // recomputed.
        if (!Checks.settingEquals(selectionKey, selectionDefault, StringDecoder.decode("ScKit-dbe6cfbba2e1e1a9bb7d21d7a74cb99b", "ScKit-d1df2ec0b4871ccb")))
        {
            loginInfo = DialogHelpers.findSavedAccount(settingKey, loaderParam, updateListener);

            AppSettings.store().putString(StringDecoder.decode("ScKit-556e8e4940c1260a384e7755f2891a90", "ScKit-efc6f0ea2e69c0e9"), loginInfo.title);
            AppSettings.store().putString(StringDecoder.decode("ScKit-a8f8d95994242ffd4e6b80436a65809e2fcb67e694c8ef4c9ab2fe0f053336d4", "ScKit-17e814225495fdb5"), loginInfo.code);
            AppSettings.store().putString(StringDecoder.decode("ScKit-b90e11fe4199c42454e929922e4898af7f0b66ea8c237d3c8e3014bfa1f55e37", "ScKit-17e814225495fdb5"), loginInfo.status);
            AppSettings.store().putString(StringDecoder.decode("ScKit-d5876c51e990c1bc0f570323e9c5e7c1280dd9b7aff46a5b242ffe348bc90ec0", "ScKit-17e814225495fdb5"), loginInfo.detail);

            // The account code is encrypted so it can be compared with the encrypted codes held in
            // prefs.
            final String encryptedCode = Encrypt.encrypt(loginInfo.code);
            prefsEditor = prefs.edit();

            prefsEditor = prefs.edit();

            // With a stored mode, each branch needs the stored encrypted code to match and the
            // account description to contain a marker, and the first match wins. If none match,
            // nothing is put and the mode stays as it was. With no stored mode, firstMode is
            // written. The menu was built earlier, so a changed mode shows in the menu only on the
            // next onCreate.
            if (prefs.contains(modeKey))
            {
                if (prefs.getString(StringDecoder.decode("ScKit-d417959309a43b8ad1c9fc5d8b026d70", "ScKit-60f1d9a9917e3423"), null).equals(encryptedCode)
                        && loginInfo.description.contains(StringDecoder.decode("ScKit-19ab9ac0aa2bca1c3b3e51a06662a149", "ScKit-72ef9cad8aaafe26")))
                {
                    prefsEditor.putString(modeKey, firstMode);
                }
                else if (prefs.getString(StringDecoder.decode("ScKit-78391bb0321711d5bdd53d8e2533f2e6", "ScKit-72ef9cad8aaafe26"), null).equals(encryptedCode)
                        && loginInfo.description.contains(StringDecoder.decode("ScKit-b1033109d3e1baf5d55c828c0a8fe1a0", "ScKit-0eafd3b39e3523a0")))
                {
                    prefsEditor.putString(modeKey, secondMode);
                }
                else
                {
                    // All three remaining branches compare the same stored code key and differ
                    // only in the description marker, so the marker alone decides among the third,
                    // fourth and fifth modes.
                    String codeKey = StringDecoder.decode("ScKit-ec8f685f99d2050d30026110707a378b", "ScKit-99f64fb2c7c62f0c");
                    if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && loginInfo.description.contains(StringDecoder.decode("ScKit-c82e3f17796ed17c3a91b9aab17c1cc1", "ScKit-99f64fb2c7c62f0c")))
                    {
                        prefsEditor.putString(modeKey, thirdMode);
                    }
                    else if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && loginInfo.description.contains(StringDecoder.decode("ScKit-f004a8965923a6ae1b1e2f87ab1af8f2", "ScKit-9b0dd8a159d512e9")))
                    {
                        prefsEditor.putString(modeKey, fourthMode);
                    }
                    else if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && loginInfo.description.contains(StringDecoder.decode("ScKit-639b88a774f1369d1947352637796457", "ScKit-0ad69e424f2ea60d")))
                    {
                        prefsEditor.putString(modeKey, fifthMode);
                    }
                }
            }
            else
            {
                prefsEditor.putString(modeKey, firstMode);
            }
            prefsEditor.apply();
            prefsEditor.commit();
        }

        final String formatKey = StringDecoder.decode("ScKit-5e3ab1670d7c38355f559363c2c9c963", "ScKit-0ad69e424f2ea60d");
        boolean hasFormat = prefs.contains(formatKey);
        String defaultFormatSetting = StringDecoder.decode("ScKit-5dfd1acce7a35272518ceb6e3bf8e25c", "ScKit-8094cba784834f90");
        String defaultFormat = StringDecoder.decode("ScKit-e238c29804a09f40fb246cb8f23799df", "ScKit-8094cba784834f90");
        final String formatSettingKey = StringDecoder.decode("ScKit-13162378d8092416c93d3547d464e2b1d647d680a50576cd731f903344f33822", "ScKit-348f2be173acbd71");
        // When the format key is missing, the default is written to prefs and the default setting
        // to AppSettings. When present, the default value maps to the default setting and any
        // other value maps to a second fixed setting.
        if (!hasFormat)
        {
            prefsEditor = prefs.edit();
            prefsEditor.putString(formatKey, defaultFormat);
            prefsEditor.apply();
            prefsEditor.commit();
            AppSettings.store().putString(formatSettingKey, defaultFormatSetting);
        }
        else
        {
            boolean isDefaultFormat = prefs.getString(formatKey, null).equals(defaultFormat);
            if (isDefaultFormat)
            {
                AppSettings.store().putString(formatSettingKey, defaultFormatSetting);
            }
            else
            {
                AppSettings.store().putString(formatSettingKey, StringDecoder.decode("ScKit-8551c3d42b517f82a08d20a6b4dd47d2", "ScKit-ca97994c14e91d00"));
            }
        }

        final String extraKey = StringDecoder.decode("ScKit-a405d4bf03e98b40ab15f936bb04cbde45069f8b57bdf8d995fdf86b0af52176", "ScKit-ca97994c14e91d00");

        // Mirrored only when present; an absent key leaves the AppSettings entry unchanged.
        if (prefs.contains(extraKey))
        {
            AppSettings.store().putString(StringDecoder.decode("ScKit-6e77bd135493577ecb668f5c67515939ac2b728fc33b8f797030c603c0851b8a",
                            "ScKit-e34e642bf476a09a"),
                    prefs.getString(extraKey, null));
        }
        // networkReceiver is the same StateReceiver class as actionReceiver but built with code 1,
        // and it listens on two separate filters. Android 13 and later register it through
        // content.ReceiverHelper; earlier versions call registerReceiver directly.
        networkReceiver = new StateReceiver(this, 1);
        final IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-f8e4472c30d20be86ac5150367f0989e20f85244cf1937788bad2e5699791ef1", "ScKit-e34e642bf476a09a"));
        final IntentFilter intentFilter2 = new IntentFilter(StringDecoder.decode("ScKit-236dc8cf0c307097ea4cbe7ceaaa8743", "ScKit-728819f045458173"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            content.ReceiverHelper.registerReceiver(this.self, networkReceiver, intentFilter);
            content.ReceiverHelper.registerReceiver(this.self, networkReceiver, intentFilter2);
        }
        else
        {
            this.self.registerReceiver(networkReceiver, intentFilter);
            this.self.registerReceiver(networkReceiver, intentFilter2);
        }

        // Converting only now means the arrays hold every entry added above; the two lists have
        // equal sizes because entries were added in pairs.
        menuTitles = new String[menuLabels.size()];
        menuLabels.toArray(menuTitles);
        menuIcons = new Integer[menuIconIds.size()];
        menuIconIds.toArray(menuIcons);
        final MenuAdapter adapter = new MenuAdapter(self, menuTitles, menuIcons);
        menuList.setAdapter(adapter);

        // The focus listener with code 1 and the item-click listener with code 0 are set after the
        // adapter, so a click always indexes into the arrays just built.
        menuList.setOnFocusChangeListener(new MenuFocusListener(this, 1));

        menuList.setOnItemClickListener(new MenuItemClickListener(this, 0));
        listReady = true;

        // Replaces whatever is in tv_fragment with a new ContentFragment, committed through the
        // fragment manager from fragmentController without allowing state loss.
        final FragmentManager fm = fragmentController.getManager();
        this.fragmentTransaction = new BackStackRecord(fm);
        this.fragmentTransaction.replace(R.id.tv_fragment, new ContentFragment());
        this.fragmentTransaction.commitInternal(false);

        String remoteKey = StringDecoder.decode("ScKit-ca698e4caf247aa463db2153dca00567", "ScKit-9ded2f61283a9cf7");
        // Remote mode turns on only when the preference exists and equals targetValue. It sets
        // Config.remoteEnabled and sends one ApiRequest with this activity, whose reply is handled
        // by onSuccess or onError. A constructor exception is logged, and the code below still
        // runs.
        if (prefs.contains(remoteKey) && prefs.getString(remoteKey, null).equals(targetValue))
        {
            Config.remoteEnabled = true;
            String requestValue = StringDecoder.decode("ScKit-ceea0b1d3c6a2f56dfef03f249de3e1772d824462843defe1a04a601f5e09ece157f130134881a97c3df3a06f99b13ae", "ScKit-d4d9bf15ba69bcdb");
            try
            {
                new ApiRequest(this.self, this.self, StringDecoder.decode("ScKit-b7611d300094cc6f2bfc66262ea1c7cd", "ScKit-d4d9bf15ba69bcdb"), requestValue);
            }
            catch (Exception e)
            {
                Log.d(StringDecoder.decode("ScKit-0499d226888b76e472569c77ba25b92e", "ScKit-d4d9bf15ba69bcdb"), StringDecoder.decode("ScKit-7e45dcee48161f2550cfa38c272b4adcc20e51ba723294664c62eb6e403730a43fd77bc2ca25bc9787e57bb5681cc0ce025d5e75da6103acad482ca92f32afe0", "ScKit-1e65e7eaf41ea8fe"));
            }
            // Single-element arrays give the background runnable a place to write results that
            // this method's final locals can still refer to; outputPath starts as an empty string.
            final String[] outputPath = {""};
            final InstanceHandle[] channelDownloader = new InstanceHandle[1];
            // If p1_2.f() is true, or the ServiceAvailability check returns non-zero, a stored
            // value is saved straight away through savePreference. Otherwise TaskRunnable with
            // code 29 runs on a new plain thread, off the main thread.
            if (p1_2.f())
            {
                outputPath[0] = prefs.getString(StringDecoder.decode("ScKit-836e7703cb8ee41477cdaddd897fb968", "ScKit-1e65e7eaf41ea8fe"), null);
                savePreference(outputPath[0]);
            }
            else if (ServiceAvailability.instance.check(self, ServiceAvailability.minimumVersion) != 0)
            {
                outputPath[0] = prefs.getString(StringDecoder.decode("ScKit-836e7703cb8ee41477cdaddd897fb968", "ScKit-1e65e7eaf41ea8fe"), null);
                savePreference(outputPath[0]);
            }
            else
            {
                new Thread(new TaskRunnable(this, channelDownloader, outputPath, 29)).start();
            }
        }
    }

    /**
     * Reverses onCreate and onResume registrations. It clears the same AppSettings flag as
     * onPause, unregisters both receivers (the local one only if registered) and refreshes
     * OTRServices.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-3d320c44c571bec1db13e9638a51e1f2a49df9d6e7d41c9a24b0ff0d767f6fec", "ScKit-44e88fb3bc53147e"), false);
        unregisterReceiver(networkReceiver);
        if (actionReceiverRegistered)
        {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(actionReceiver);
        }
        Methods.refreshService(self, OTRServices.class);
    }

    /**
     * Throttles key repeats. With fastKeys true and the last accepted key at time T, a press at
     * T+50 ms returns true, meaning handled and dropped, while one at T+120 ms reaches super.
     * lastKeyTime moves only for accepted keys, so dropped presses do not stretch the window.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent)
    {
        final long currentTimeMillis = System.currentTimeMillis();
        // Key events arriving faster than this interval are swallowed.
        int interval;
        if (!ORPlayerMainActivity.fastKeys)
        {
            interval = 400;
        }
        else
        {
            interval = 100;
        }
        if (currentTimeMillis - this.lastKeyTime < interval)
        {
            return true;
        }
        final boolean handled = super.onKeyDown(keyCode, keyEvent);
        this.lastKeyTime = currentTimeMillis;
        return handled;
    }

    /**
     * Clears the flag that onResume sets, so that AppSettings value is true only between onResume
     * and onPause.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-3d320c44c571bec1db13e9638a51e1f2a49df9d6e7d41c9a24b0ff0d767f6fec", "ScKit-44e88fb3bc53147e"), false);
        Log.v(StringDecoder.decode("ScKit-131507af918c3642882efb509d6a995b",
                        "ScKit-44e88fb3bc53147e"),
                StringDecoder.decode("ScKit-e4efa98236a704d47b558893134809a6ac00b1db19dbfcefefa42f54464aa3d6bb34c1d586684a6ca08cec631ccf6e77",
                        "ScKit-44e88fb3bc53147e"));
    }

    /**
     * Handles only request codes 2 and 3; code 2 is the one onResume sends. Both cases only log,
     * so a grant here does not run checkUpdateStatus; that waits for a later onResume.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final String separator = StringDecoder.decode("ScKit-f1834ad5ff9c2ff99b7c241bcb4ba84b", "ScKit-44e88fb3bc53147e");
        final String logTag = StringDecoder.decode("ScKit-131507af918c3642882efb509d6a995b", "ScKit-44e88fb3bc53147e");
        switch (requestCode)
        {
            default:
            {
                return;
            }
            case 2:
            {
                Log.d(logTag,
                        StringDecoder.decode("ScKit-2cea6ef0c61cc31a4e79c7678d495cfed4cf5b4f51fd31abc83448c72f5c4da8b3469a46b4abd91e0a0d1e9ee60452e6", "ScKit-44e88fb3bc53147e"));
                // An empty grantResults means the request was interrupted; anything other than
                // PERMISSION_GRANTED counts as denied and only the entry log is written.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                // permissions[0] is read only after grantResults has at least one entry and the
                // first is a grant.
                Log.v(logTag, StringDecoder.decode("ScKit-939fc571c86ea923b18e097fb26eb5bc", "ScKit-44e88fb3bc53147e") + permissions[0] + separator + grantResults[0]);
                return;
            }
            case 3:
            {
                Log.d(logTag,
                        StringDecoder.decode("ScKit-2cea6ef0c61cc31a4e79c7678d495cfed4cf5b4f51fd31abc83448c72f5c4da8b55216e864e47c1afd725dfcad431466", "ScKit-44e88fb3bc53147e"));
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                Log.v(logTag, StringDecoder.decode("ScKit-2cea6ef0c61cc31a4e79c7678d495cfe97c13a5a2ad1cf3e7c375cfac5813f75", "ScKit-44e88fb3bc53147e") + permissions[0] + separator + grantResults[0]);
                return;
            }
        }
    }

    /**
     * Marks the activity as resumed, then gates the update check by Android version. Version 13
     * and later check at once. Versions 6 to 12 check only if PermissionStatus reports a grant;
     * otherwise they request one permission with code 2 and skip the check this time. Older
     * versions check at once.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-3d320c44c571bec1db13e9638a51e1f2a49df9d6e7d41c9a24b0ff0d767f6fec", "ScKit-44e88fb3bc53147e"), true);

        Log.v(StringDecoder.decode("ScKit-131507af918c3642882efb509d6a995b",
                        "ScKit-44e88fb3bc53147e"),
                StringDecoder.decode("ScKit-324494a22b49f5ba6eefde6a26a43a72336fb6a80f6290f7a88217b3e92618145cf58c744d2eb5099243a17564cd8da4",
                        "ScKit-b14a01a16e562328"));
        final String logTag = StringDecoder.decode("ScKit-9f56039185f2191948f61abf37b37e65", "ScKit-b14a01a16e562328");
        final String message = StringDecoder.decode("ScKit-a7f457f78e67c3dab81c4a86dde1db2283bb6988a30272c4aa5c8fbfa29db0cd", "ScKit-b14a01a16e562328");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            this.checkUpdateStatus();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (PermissionStatus.check(this) == PackageManager.PERMISSION_GRANTED)
            {
                Log.v(logTag, message);
                this.checkUpdateStatus();
            }
            else
            {
                Log.v(logTag,
                        StringDecoder.decode("ScKit-662aad08bf43199e076822fbb30ed6ce6a3db458ac595564dead05ac0d883083", "ScKit-b14a01a16e562328"));
                PermissionHelper.requestPermissions(this,
                        new String[]{StringDecoder.decode("ScKit-28023bbd58407298c3a1ee0f93f7eb47b87bd3bd2acd31674eb3d9fd621e8e30de7aafc9a282c018f1b793f2a1c5ff8d", "ScKit-b14a01a16e562328")},
                        2);
            }
        }
        else
        {
            Log.v(logTag, message);
            this.checkUpdateStatus();
        }

        // Refreshes OTRServices on every resume, after the update check has been started or
        // skipped.
        Methods.refreshService(self, OTRServices.class);

        final Configuration configuration = this.getBaseContext().getResources().getConfiguration();

        // Builds the locale from a stored language preference, which must be present because
        // Locale cannot take a null language. Locale.setDefault changes the default for the whole
        // process, and updateConfiguration applies the locale to the base context's resources.
        final Locale locale = new Locale(this.prefs.getString(StringDecoder.decode("ScKit-3a390308902db47b9940046e3a6384c9", "ScKit-b14a01a16e562328"), null));
        Locale.setDefault(locale);
        configuration.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());

        // Guarded by actionReceiverRegistered so repeated resumes register the local receiver just
        // once per instance.
        if (!actionReceiverRegistered)
        {
            actionReceiverRegistered = true;
            LocalBroadcastHelper.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(StringDecoder.decode("ScKit-324494a22b49f5ba6eefde6a26a43a725ab143e35d166cf4a113adc05446f2a8b903137c35f5d851426c726175f57196",
                    "ScKit-b14a01a16e562328")));
        }

        String lowercaseKey = StringDecoder.decode("ScKit-dd9445fa4162a324a7e19be5f5d88979", "ScKit-b14a01a16e562328");

        if (prefs.contains(lowercaseKey))
        {
            AppSettings.store().putString(StringDecoder.decode("ScKit-c8820683204d5e534be69198369790e2eeef23919c17b140687876f3efb640e6",
                            "ScKit-b14a01a16e562328"),
                    prefs.getString(lowercaseKey, null).toLowerCase());
        }
    }

    /**
     * Clears a different AppSettings flag from the one onPause and onDestroy clear.
     */
    @Override
    public final void onStop()
    {
        super.onStop();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-df06358b12c3d85262f66b13f058922a7e2396ac96076005b3d6f25f6ab56a6c", "ScKit-b14a01a16e562328"), false);
    }

    /**
     * Hides system bars when the window gains focus, unless the device is freeform and the
     * activity is in multi-window: the condition is false only when both hold. Android 11 and
     * later hide status and navigation bars through the insets controller, if one exists; older
     * versions set system UI flags.
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && (!Methods.isFreeformDevice() || !Methods.isInMultiWindow(self)))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                InsetsHelper.prepareWindow(this.getWindow());
                if (this.getWindow().getInsetsController() != null)
                {
                    this.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.applyBehavior(this.getWindow().getInsetsController());
                }
            }
            else
            {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so this value is the one in
                // effect.
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Shrinks the sidebar. The list gets 55 times density and the outer panel animates to 60 times
     * density over 300 ms; with density 2 that is 110 and 120 pixels. The list's layout animation
     * is reset so its items replay the slide-in.
     */
    public final void collapseMenu()
    {
        ORPlayerMainActivity.sidebarOpen = false;
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.menuList.getLayoutParams();
        layoutParams.width = 55 * ORPlayerMainActivity.density;
        this.menuList.setLayoutParams(layoutParams);
        this.menuList.invalidateViews();
        this.menuList.setLayoutAnimation(this.listAnimation);
        final WidthAnimation animation = new WidthAnimation(this.menuPanel, 60 * ORPlayerMainActivity.density);
        animation.setDuration(300L);
        this.menuPanel.startAnimation(animation);
    }

    /**
     * Widens both the list and the panel to a sixth of screenWidth, 320 pixels on a 1920-wide
     * display. If an AppSettings flag is set, it also sends a local broadcast with one extra. It
     * then selects and focuses the first entry so key navigation starts at the top.
     */
    public final void expandMenu()
    {
        ORPlayerMainActivity.sidebarOpen = true;
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.menuList.getLayoutParams();
        layoutParams.width = ORPlayerMainActivity.screenWidth / 6;
        this.menuList.setLayoutParams(layoutParams);
        this.menuList.invalidateViews();
        this.menuList.setLayoutAnimation(this.listAnimation);
        final WidthAnimation animation = new WidthAnimation(this.menuPanel, ORPlayerMainActivity.screenWidth / 6);
        animation.setDuration(300L);
        this.menuPanel.startAnimation(animation);
        if (AppSettings.store().getBoolean(StringDecoder.decode("ScKit-5d34efd3d45b450194d7a36db8fc813e033d288e5375bebe3c7b52fc99b1aad097d221c17930a606814b49e80e424013", "ScKit-9028bfe84e767258"), false))
        {
            final Intent intent = new Intent(StringDecoder.decode("ScKit-e799cb98e8731820a6bee3ad8f0a03fa207dc7faf48dc9def4296ee8baaf3d1f", "ScKit-9028bfe84e767258"));
            intent.putExtra(StringDecoder.decode("ScKit-a259736406fec9fd33f66d3400aa09bf", "ScKit-9028bfe84e767258"), StringDecoder.decode("ScKit-08e147cb78f83a6d5f4982a38e2a6887", "ScKit-9028bfe84e767258"));
            LocalBroadcastHelper.getInstance(this.self).sendBroadcast(intent);
        }
        this.menuList.setSelection(0);
        this.menuList.requestFocus();
    }

    /**
     * Interrupts BackgroundWorker's running thread, if any, so it does not run alongside the
     * update screen. It then mirrors one preference, resets a counter in AppSettings to 0 and
     * starts one of three update activities based on the stored source setting.
     */
    public final void openUpdateScreen()
    {
        final Thread workerThread = BackgroundWorker.runningThread;
        if (workerThread != null)
        {
            workerThread.interrupt();
        }
        final String prefKey = StringDecoder.decode("ScKit-2ab4614660bfad9c302f98432b7dccd1", "ScKit-9028bfe84e767258");
        if (prefs.contains(prefKey))
        {
            String settingKey = StringDecoder.decode("ScKit-152b535105fbe832922d744af0f22044", "ScKit-9028bfe84e767258");
            AppSettings.store().putString(settingKey, prefs.getString(prefKey, null));
        }
        String counterKey = StringDecoder.decode("ScKit-f7b42088eed6c3dc2ae4b6d2c488905962459655ec93202ff8f2e11baa3b0ab1", "ScKit-9028bfe84e767258");
        AppSettings.store().putInt(0, counterKey);
        final String sourceKey = StringDecoder.decode("ScKit-152b535105fbe832922d744af0f22044", "ScKit-9028bfe84e767258");

        String defaultSource = StringDecoder.decode("ScKit-2d2216f50ed93e5219bdf239b13ae64d", "ScKit-9028bfe84e767258");
        // getString with defaultSource as its fallback means an unset source counts as the
        // default, so it shows a message and starts XCUpdateContents. Two other values start
        // EZServerUpdateContents or M3UUpdateContents, and any other value starts nothing.
        if (AppSettings.store().getString(sourceKey, defaultSource).equals(defaultSource))
        {
            Methods.showMessage(self,
                    StringDecoder.decode("ScKit-387520705633a3a386e080929226734a",
                            "ScKit-9028bfe84e767258"));
            startActivity(new Intent(this, XCUpdateContents.class));
        }
        else if (Checks.settingEquals(sourceKey, defaultSource, StringDecoder.decode("ScKit-33982e5663da87d32f5ed82141784215", "ScKit-9028bfe84e767258")))
        {
            startActivity(new Intent(this, EZServerUpdateContents.class));
        }
        else if (Checks.settingEquals(sourceKey, defaultSource, StringDecoder.decode("ScKit-a86a94636e4c787d94f865403e9008a4", "ScKit-9028bfe84e767258")))
        {
            startActivity(new Intent(this, M3UUpdateContents.class));
        }
    }

    /**
     * Stores value under a fixed key. A null value, as when the source pref is absent, removes that key,
     * since putString with null acts as remove.
     */
    public final void savePreference(final String value)
    {
        prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-9306d6cd53a3a84aefc042eb2d14437b", "ScKit-9028bfe84e767258"), value);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Returns a new empty string on each call; onCreate passes it to Methods.isAllowed.
     */
    public static String getEmptyValue()
    {
        return "";
    }
}
