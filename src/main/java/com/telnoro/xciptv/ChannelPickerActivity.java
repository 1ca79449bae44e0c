/*
 * Shows a screen with a category list, a channel list and a progress bar, then starts
 * LoadChannelsTask once the views, storage objects and a snapshot of the current date and time are
 * ready. A separate dialog, built by the static showDialog, holds an input field, date and time
 * labels and three buttons whose listeners get this activity and so reach its public fields.
 * updateLabels pads the chosen date and time parts and writes them into that dialog's views, so
 * showDialog must run first. While the activity is between onResume and onStop a flag in
 * AppSettings is true, and a ReloadReceiver stays registered for local broadcasts until onDestroy.
 */
package com.telnoro.xciptv;

import listeners.ActivityClickListener;
import listeners.DialogClickListener;
import listeners.LoadChannelsTask;

import data.AppStorage;
import data.AccountDatabase;
import data.AppDatabaseHelper;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import receivers.ReloadReceiver;

import broadcast.LocalBroadcastHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

import stringkit.StringDecoder;

/**
 * Almost all state sits in public fields, and the listener, task and receiver objects are each
 * given this activity, so this state is open to them.
 */
public class ChannelPickerActivity extends Activity {

    public EditText editText;
    /**
     * Always the same object as this, used wherever a Context is needed, including from the static
     * showDialog.
     */
    public final ChannelPickerActivity self = this;
    public String keyOne;
    public final String keyThree;
    public final String[] keys;
    public ListView categoryList;
    public String keyTwo;
    public ListView channelList;
    public SharedPreferences prefs;
    public ArrayList categories;
    public String channelName;
    public ArrayList channels;
    public String extraB;
    public Calendar calendar;
    public int currentYear;
    public int nextYear;
    public int currentMonth;
    public int currentDay;
    public int currentHour;
    public int currentMinute;
    public TextView dateText;
    public TextView infoText;
    public Button dateButton;
    public Button saveButton;
    public Button closeButton;
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minute;
    public TextView summaryText;
    public SavedAccount savedAccount;
    public AppDatabaseHelper databaseHelper;
    public AppStorage appStorage;
    public int indexA;
    public int indexB;
    public int counterA;
    public int counterB;
    public AccountDatabase accountDatabase;
    public ProgressBar progressBar;
    public Button button13;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button button10;
    public Button button11;
    public Button button12;
    public JSONArray jsonArrayA;
    public JSONArray jsonArrayB;
    public TextView textA;
    public TextView textB;
    public String channelUrl;
    public TextView textC;
    public TextView textD;
    /**
     * Built once per instance with this activity and 15, so the object passed to unregister in
     * onDestroy is the one registered in onResume.
     */
    public final ReloadReceiver backupReceiver;
    /**
     * Starts false, which keeps a second resume from registering the receiver twice and keeps
     * onDestroy from unregistering one that was never registered.
     */
    private boolean receiverRegistered;

    public ChannelPickerActivity() {
        // keyOne and keyTwo get the same decoded string but stay non-final, unlike keyThree; the
        // keys array that follows holds twelve decoded strings.
        keyTwo = keyOne = StringDecoder.decode("ScKit-76b861dd7a1fd00cf86c8f1f47a3af85", "ScKit-5e5ff5fd93d3d508");
        keyThree = StringDecoder.decode("ScKit-8d554cb574d7e2416a2b1a206bd5a8d6", "ScKit-5e5ff5fd93d3d508");
        keys = new String[]{
                StringDecoder.decode("ScKit-0fa025345b6f81dfb00e6ce3d47857b9", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-8f8a740ba12732a10eb78cac623f6bb8", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-8041bdd04edf84fb977c7d767d23c1e0", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-d9b12a87a1fab5994387092fa0e28fac", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-e467d14569486988c2bafda43f418cb5", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-1f7a1c58ccb1d4185fbd022ccee44174", "ScKit-7d8b12f31771ae51"),
                StringDecoder.decode("ScKit-e30960d03645dd7c94986bdad7e1294c", "ScKit-fbf68d8f9fe907fd"),
                StringDecoder.decode("ScKit-167cfb0316e5019dbb5fe67ae03dec57", "ScKit-fbf68d8f9fe907fd"),
                StringDecoder.decode("ScKit-b05fd9662dab718f4822ac2d058a14c5", "ScKit-5e5ff5fd93d3d508"),
                StringDecoder.decode("ScKit-14223b8480749011e1348d572795596c", "ScKit-5e5ff5fd93d3d508"),
                StringDecoder.decode("ScKit-6e2deb14119b8fa5ffcb68f5011b7421", "ScKit-fbf68d8f9fe907fd"),
                StringDecoder.decode("ScKit-48d46fda65a1c5d9efadae732b6a1f53", "ScKit-fbf68d8f9fe907fd")};
        // The indexes start at 1, the counters at 0 and both JSON arrays at null, and nothing in
        // this class changes them after construction.
        indexA = 1;
        indexB = 1;
        counterA = 0;
        counterB = 0;
        jsonArrayA = null;
        jsonArrayB = null;
        backupReceiver = new ReloadReceiver(this, 15);
    }

    /**
     * This is static but writes into the given activity's fields, editText among them, which holds
     * the field from that activity's most recently shown dialog.
     */
    public static void showDialog(ChannelPickerActivity activity) {
        // Because self is the activity itself, the dialog and its inflated view use that activity
        // as their context.
        ChannelPickerActivity context = activity.self;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_live_tv, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The field comes back from DialogHelpers.setDialogContent, which gets the window, a solid
        // color background, the dialog, the inflated view and R.id.editText; the cast assumes the
        // returned view is an EditText.
        activity.editText = (EditText) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-0597e0c70b335ac454a073f6a0ec39f1",
                        "ScKit-18db3a9beb3c5db1"))), dialog, dialogView, R.id.editText);
        // These fields are overwritten on every call, so updateLabels always writes to the views
        // of the latest dialog.
        activity.dateText = dialogView.findViewById(R.id.textViewDate);
        activity.infoText = dialogView.findViewById(R.id.textViewInfo);
        // updateLabels writes the chosen date and time here, and saving reads it from here.
        activity.summaryText = activity.editText;
        activity.dateButton = dialogView.findViewById(R.id.buttonAdd);
        activity.saveButton = dialogView.findViewById(R.id.buttonSub);
        activity.closeButton = dialogView.findViewById(R.id.buttonclose);
        activity.dateButton.setOnClickListener(new ActivityClickListener(activity, 6));
        // The save and close listeners receive the dialog as well as the activity, with codes 2
        // and 3; the date button's listener gets only the activity and code 6.
        activity.saveButton.setOnClickListener(new DialogClickListener(activity, dialog, 2));
        activity.closeButton.setOnClickListener(new DialogClickListener(activity, dialog, 3));
        // Shown only after every view field and listener is set.
        dialog.show();
    }

    // Pads single-digit parts and shows the chosen date and time.
    public final void updateLabels(String yy, String mm, String dd, String hh, String min) {
        String padding = StringDecoder.decode("ScKit-5037cdbf8627475c00a081f61c9bbeeb", "ScKit-f4342f73c03b1c67");
        if (mm.length() == 1) mm = padding.concat(mm);
        if (dd.length() == 1) dd = padding.concat(dd);
        if (hh.length() == 1) hh = padding.concat(hh);
        // For example, a minute of "7" has length 1 and gets the padding string in front, while
        // "45" is left as it is; the year is never padded.
        if (min != null && min.length() == 1) min = Checks.pad(padding, min);

        // The padded forms are kept in fields, so later readers see the same values shown in the
        // labels.
        this.day = dd;
        this.month = mm;
        this.year = yy;
        this.hour = hh;
        this.minute = min;

        String dateSeparator = StringDecoder.decode("ScKit-c1ee5a365524c77151035699f592c723", "ScKit-f4342f73c03b1c67");
        // This string is what parseFormat parses below, so its layout has to match that pattern. If year,
        // month, day or the separator change, the pattern must change with them.
        String dateStr = this.year + dateSeparator + this.month + dateSeparator + this.day;
        String message = StringDecoder.decode("ScKit-d1124e81154c7d0571f645789ae4a7c8", "ScKit-f4342f73c03b1c67") + dateStr;
        Log.d(StringDecoder.decode("ScKit-e2dda0baf78e16e7152000ffb0c8978b", "ScKit-8347c66140136f35"), message);
        // One pattern parses the joined date string and the other formats the parsed Date for
        // display, both with the default locale.
        DateFormat parseFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-c18c317d06bcfd9ef5df151150bbb968", "ScKit-8347c66140136f35"));
        DateFormat displayFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-21b46953b1fc79ab4c67feea258c7611", "ScKit-8347c66140136f35"));
        Date date = null;
        try {
            date = parseFormat.parse(dateStr);
        } catch (ParseException e) {}
        // dateText shows the reformatted date, while summaryText below gets the raw joined parts.
        dateText.setText(displayFormat.format(date));
        String dateTimeSeparator = StringDecoder.decode("ScKit-feca541dd426edc1642585630535882e", "ScKit-8347c66140136f35");
        String timeSeparator = StringDecoder.decode("ScKit-1366243ae46138ec02391881fb001327", "ScKit-9c42a6f2b4396933");
        // Because summaryText is the dialog's EditText, this fills the input field with year,
        // month and day joined by dateSeparator, then dateTimeSeparator, then hour and minute
        // joined by timeSeparator.
        this.summaryText.setText(this.year + dateSeparator + this.month + dateSeparator + this.day + dateTimeSeparator + this.hour + timeSeparator + this.minute);
        // The info label shows only the time part.
        this.infoText.setText(this.hour + timeSeparator + this.minute);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channels_picker);

        Context context = self;
        // The preferences file is named by Config.BUNDLE_ID and opened in private mode.
        prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        accountDatabase = new AccountDatabase(context, 0);
        databaseHelper = new AppDatabaseHelper(context);
        appStorage = new AppStorage(context, 3);

        String adValue = StringDecoder.decode("ScKit-e1aa133c000c1343a2af3ffd0d3d4c95", "ScKit-6553fb3e67d6e1df");
        // The account lookup reads from accountDatabase, so that database must be created before
        // this line.
        savedAccount = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-3b8b6779a48902c34114c47be3afac99", "ScKit-6553fb3e67d6e1df"), adValue, accountDatabase);
        ImageView backgroundImage = findViewById(R.id.imageView6);
        // The image background depends on Methods.isPlayerMode for this context.
        if (Methods.isPlayerMode(context)) {
            backgroundImage.setBackgroundResource(R.drawable.bg_backup_tv);
        } else {
            backgroundImage.setBackgroundResource(R.drawable.bg_backup);
        }
        this.categoryList = findViewById(R.id.listViewA);
        this.channelList = findViewById(R.id.listViewB);
        this.progressBar = findViewById(R.id.progressBar);
        // The date and time fields are a single snapshot taken here and do not change while the
        // activity lives.
        this.calendar = Calendar.getInstance();
        this.currentYear = this.calendar.get(Calendar.YEAR);
        this.nextYear = this.calendar.get(Calendar.YEAR) + 1;
        // Calendar.MONTH counts from zero, so January gives 0 and is stored as 1, and December
        // gives 11 and is stored as 12.
        this.currentMonth = this.calendar.get(Calendar.MONTH) + 1;
        this.currentDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY runs from 0 to 23.
        this.currentHour = this.calendar.get(Calendar.HOUR_OF_DAY);
        this.currentMinute = this.calendar.get(Calendar.MINUTE);
        // Started last, after the lists, progress bar, storage objects and date fields are all
        // set.
        new LoadChannelsTask(this).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The same key is used in onResume and onStop, and clearing it here also covers a destroy
        // that follows a resume without a stop.
        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-0637e5bce9570ae299f6efe24d0278f734032629f0c38d10fe52ebaf74d387182763ffc16eae9928c657a70b263d45ab",
                "ScKit-e9b4225d983535b4"), false);
        // Unregisters only when onResume registered, then resets the guard.
        if (receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(backupReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so together with onStop the flag reads true only while the activity
        // is resumed.
        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-0637e5bce9570ae299f6efe24d0278f734032629f0c38d10fe52ebaf74d387182763ffc16eae9928c657a70b263d45ab",
                "ScKit-e9b4225d983535b4"), true);
        // Registered on the first resume only, and removed in onDestroy.
        if (!receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(backupReceiver,
                    new IntentFilter(StringDecoder.decode("ScKit-dfc7c05b2637d5a663b9abc94cdb0bf12d9e989ad35a1928166483716f724db2",
                            "ScKit-e9b4225d983535b4")));
            receiverRegistered = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared whenever the activity stops, even though the receiver stays registered until
        // onDestroy.
        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-0637e5bce9570ae299f6efe24d0278f734032629f0c38d10fe52ebaf74d387182763ffc16eae9928c657a70b263d45ab",
                "ScKit-e9b4225d983535b4"), false);
    }
}
