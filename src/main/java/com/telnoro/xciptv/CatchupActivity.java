/*
 * Shows a catch-up screen for one channel as a list of one-hour slots. onCreate reads the channel
 * name, id, logo URL and a day count from the launching intent, loads the logo with Glide and
 * starts LoadDataTask. The static fillProgramList takes the activity, picks a start time
 * (requestedStart, or daysBack days before now via computeStartTime) and an end time built from
 * today's date, then fills programRows and timeRows in step and hands programRows to a
 * SimpleAdapter. When dateState matches a given decoded value, collectDays lists each day in the
 * range and buildDayButtons adds one button per day. The shared dateFormat, the saved time-zone
 * preference and startTime, which each pass moves one hour forward, tie these methods together.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import drawables.DrawableHelper;

import insets.InsetsHelper;

import models.SavedAccount;

import checks.Checks;

import tasks.LoadDataTask;

import data.AccountDatabase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.ScreenScaler;
import com.google.android.gms.internal.ads.DialogHelpers;

import clicklisteners.ButtonClickListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import itemlisteners.CatchupItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Most state is held in public fields, so the static fillProgramList and outside listeners can
 * read and change it directly.
 */
public class CatchupActivity extends Activity {
    public String channelId;
    public String channelName;
    public String dayCutOff;
    public String daysBack;
    public LinearLayout dayButtonsContainer;
    public String endTime;
    public String logoUrl;
    public ListView listView;
    public ImageView logoView;
    public JSONObject jsonData;
    public SavedAccount account;

    public SimpleDateFormat dateFormat;
    public String emptyText = "";
    public JSONArray catchupList;
    public SharedPreferences preferences;
    /**
     * An empty value makes fillProgramList compute the start with computeStartTime; any other
     * value is used as the start time as given.
     */
    public String requestedStart = "";
    public String startTime;
    public float scaleDensity;
    public TextView titleView;
    public ProgressBar progressBar;
    /**
     * Reference to this activity, passed wherever a Context or the activity itself is needed.
     */
    public final CatchupActivity host = this;
    public String tag = StringDecoder.decode("ScKit-64a909adc1b60b12bb71189cfd139f86", "ScKit-742cf0a7fbde56e0");
    /**
     * Compared in fillProgramList to decide whether the day list and day buttons are built;
     * fillProgramList and buildDayButtons both replace it.
     */
    public String dateState = StringDecoder.decode("ScKit-04cbf94befe6d0342a8ccd16e7d0fe2a", "ScKit-742cf0a7fbde56e0");
    /**
     * programRows and timeRows get one map each per hour, so index i in both lists describes the
     * same slot: programRows holds the text shown, timeRows the slot's start and end times.
     */
    public final ArrayList programRows = new ArrayList();
    public final ArrayList timeRows = new ArrayList();
    /**
     * Day strings added by collectDays and read by buildDayButtons; the list is never cleared
     * here, so each call of collectDays appends more.
     */
    public final ArrayList dayList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);

        // Display cutout settings exist only from Android P on, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            WindowFlagHelper.applyCutoutMode(layoutParams);
            getWindow().setAttributes(layoutParams);
        }

        // bg
        ImageView imgBg = findViewById(R.id.imgBg);
        // Player mode picks a different background image for the same view.
        if (Methods.isPlayerMode(host)) {
            imgBg.setBackgroundResource(R.drawable.ic_bg_flag);
        } else {
            imgBg.setBackgroundResource(R.drawable.ic_bg);
        }
        titleView = findViewById(R.id.txt_title);
        logoView = findViewById(R.id.img_thumb);
        listView = findViewById(R.id.listview);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        // Shared formatter used by computeStartTime, addOneHour and the minute count in
        // fillProgramList; addOneHour sets its time zone on each call.
        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-cbde23542df20c7f0eeb92612b9d1214ee20a65fb161572c8c0481dd942e6943", "ScKit-2744b909a01d1abd"));


        // Private preferences hold the time-zone id read in fillProgramList, addOneHour and
        // computeStartTime.
        preferences = host.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        AccountDatabase accountStore = new AccountDatabase(this, 0);
        String defaultMode = StringDecoder.decode("ScKit-f4325dba5158f7b79513702ddeefd763", "ScKit-2744b909a01d1abd");
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-20a84d7b299ee330dbe4765122fed979", "ScKit-2744b909a01d1abd"), defaultMode, accountStore);

        ScreenScaler screenScaler = new ScreenScaler(host);
        // scaleDensity multiplies the sizes in buildDayButtons; a value of 2.0 gives a 20-pixel
        // margin and a 70-pixel button height.
        scaleDensity = screenScaler.scale();

        // The activity must be started with extras, since the result is used without a null check.
        Bundle extras = getIntent().getExtras();
        channelName = extras.getString(StringDecoder.decode("ScKit-15f596a97e93fe23ece5e3d93b38cac1", "ScKit-2744b909a01d1abd"));
        logoUrl = extras.getString(StringDecoder.decode("ScKit-0b1823e5566fd3ee7932cea76777e5fc", "ScKit-2744b909a01d1abd"));


        titleView.setText(channelName);
        channelId = extras.getString(StringDecoder.decode("ScKit-cbbcb15aa701d946aa061ce85ff34b7e", "ScKit-2744b909a01d1abd"));
        // Kept as a string and parsed as an int only in computeStartTime.
        daysBack = extras.getString(StringDecoder.decode("ScKit-6f2f0f67191e0826d3cc8f338cbbdc2090490bc85d2eb788dde6abd9d14d9742", "ScKit-2744b909a01d1abd"));
        dayButtonsContainer = findViewById(R.id.day_buttons);


        String shownLogoUrl;

        // A null, empty or one specific value falls back to a fixed URL, so Glide always receives
        // a non-empty address.
        if (logoUrl == null || logoUrl.equals("")
                || logoUrl.equals(StringDecoder.decode("ScKit-980ba0f004d74f49779098a0da4f1b02", "ScKit-2744b909a01d1abd"))) {
            shownLogoUrl = StringDecoder.decode("ScKit-722bd1039ed39d38788d7aaa06cfcea4", "ScKit-2744b909a01d1abd");
        } else {
            shownLogoUrl = logoUrl;
        }

        int defaultResId = R.drawable.ic_placeholder_logo_land;
        // 300 ms cross-fade; the second argument turns cross-fading on.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, true);
        RequestBuilder logoRequest = Glide.with(host)
                .load(shownLogoUrl).g()
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(defaultResId)
                .error(defaultResId);
        // The same drawable serves as placeholder while loading and as the image when loading
        // fails.
        logoRequest.into(logoView);
        // Started last, after every field above is set.
        new LoadDataTask(CatchupActivity.this).execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden unless the device is both an emulator and a television.
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(host))) {
            // From Android R on the insets controller hides the bars; older versions use system UI
            // flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.setBarsBehavior(getWindow().getInsetsController());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so this second call is the
                // one that takes effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }

    // Builds the hourly catch-up rows from the start time up to the current hour.
    public static void fillProgramList(CatchupActivity catchupActivity) {
        // Empty means no start was requested, so the start is derived from daysBack.
        if (catchupActivity.requestedStart.equals("")) {

            catchupActivity.startTime = catchupActivity.computeStartTime();
        } else {
            catchupActivity.startTime = catchupActivity.requestedStart;
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat(
                StringDecoder.decode("ScKit-1aed4f8db81f3e95957ebf72f06d9d19",
                        "ScKit-742cf0a7fbde56e0"));
        // The day is formatted in the time zone saved in preferences, so "today" follows that zone
        // rather than the device's.
        dayFormat.setTimeZone(TimeZone.getTimeZone(catchupActivity.preferences.getString(
                StringDecoder.decode("ScKit-1f807a82c3d80692f3391c9c38b950d9",
                        "ScKit-5a0e44391173a8e4"),
                null)));
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                StringDecoder.decode("ScKit-e085aa125b5d68715eaff1b93ac65e6a697753bdc27190246960340b2126f929",
                        "ScKit-5a0e44391173a8e4"));
        // Today's date plus a fixed suffix forms the end-time text, which timeFormat parses back
        // into a date.
        String endText = dayFormat.format(calendar.getTime()) + StringDecoder.decode("ScKit-afdf851c6de1761cd9cb20b4603c4ffd", "ScKit-5a0e44391173a8e4");
        Date date = null;

        try {
            date = timeFormat.parse(endText);
        } catch (ParseException ignored) {

        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(date);
        // Adding zero leaves endTime at the time just parsed.
        endCalendar.add(Calendar.HOUR, 0);
        // endTime is formatted with timeFormat, while the minute count below parses it with
        // dateFormat.
        catchupActivity.endTime = timeFormat.format(endCalendar.getTime());
        // The day list and its buttons are built only while dateState matches this value; it is
        // replaced right after.
        if (catchupActivity.dateState.equals(StringDecoder.decode("ScKit-775351adbc89b733aa78812a4da0eed1", "ScKit-5a0e44391173a8e4"))) {
            catchupActivity.collectDays(catchupActivity.startTime, catchupActivity.endTime);
            catchupActivity.dateState = StringDecoder.decode("ScKit-273b166c92435146249228b2a097fede", "ScKit-5a0e44391173a8e4");
        }
        int minutes = 0;
        try {
            // If either parse fails, minutes stays 0 and no rows are built. A start after the end
            // gives a negative count, so the loop also does not run.
            minutes = Methods.diffInMinutes(catchupActivity.dateFormat.parse(catchupActivity.startTime), catchupActivity.dateFormat.parse(catchupActivity.endTime), catchupActivity.dateFormat);
        } catch (ParseException ignored) {
        }
        // Integer division drops any partial hour: 150 minutes gives 2 rows and the remaining 30
        // minutes get no row.
        int hourCount = minutes == 0 ? 0 : minutes / 60;
        String tag = StringDecoder.decode("ScKit-6b225b149359c77d5b27e802619a3267", "ScKit-5a0e44391173a8e4");
        Log.d(tag, StringDecoder.decode("ScKit-d2220b50ca9a19494c06a1626adf1fd3caa330213151d8f5c2dda85531640152", "ScKit-5a0e44391173a8e4") + hourCount);
        String firstMarker = StringDecoder.decode("ScKit-50cb6be9b1ec339c1309f969ca467eae", "ScKit-5a0e44391173a8e4");
        // nextStart holds the start of the next row. On the first pass it still equals
        // firstMarker, so the first branch reads startTime instead.
        String nextStart = firstMarker;
        // Trace with startTime 10:00 and two rows: row 0 is labelled 10:00 to 11:00 and stored
        // with start 10:00 and end 11:00, nextStart becomes 11:00, and row 1 covers 11:00 to
        // 12:00.
        for (int rowIndex = 0; rowIndex < hourCount; rowIndex++) {
            HashMap programRow = new HashMap();
            String unknownTitle = catchupActivity.host.getString(R.string.unknown);
            String titleKey = StringDecoder.decode("ScKit-266858a726c044b7a20337197c79356f", "ScKit-5a0e44391173a8e4");
            // Each row's title is the localized unknown string.
            programRow.put(titleKey, unknownTitle);
            boolean isFirst = nextStart.equals(firstMarker);
            String styleValue = StringDecoder.decode("ScKit-eed0304d784af6037f9e9b72ef2b8fd9", "ScKit-5a0e44391173a8e4");
            String styleDefault = StringDecoder.decode("ScKit-b61f4bdf777e153532c834fb4e00f5e9", "ScKit-5a0e44391173a8e4");
            String styleKey = StringDecoder.decode("ScKit-39e1512891e1f7ffbe6fce5c939158f9", "ScKit-42520dc9da9c51ad");
            String separator = StringDecoder.decode("ScKit-1c56c8bc89f9513543ef719db0d6c738", "ScKit-42520dc9da9c51ad");
            String labelKey = StringDecoder.decode("ScKit-0b1af7b5094dc1435f0776c4b69e1f17", "ScKit-42520dc9da9c51ad");
            // Each pass formats the label "start + separator + start plus one hour" in one of two
            // date styles chosen by Checks.matches.
            if (isFirst) {

                if (Checks.matches(styleKey, styleDefault, styleValue)) {
                    String startLabel = Methods.reformatDate(catchupActivity.startTime);
                    String rowEnd = catchupActivity.addOneHour(catchupActivity.startTime);
                    programRow.put(labelKey, startLabel + separator + Methods.reformatDate(rowEnd));
                } else {
                    String startLabel = Methods.convertDateFormatShort(catchupActivity.startTime);
                    String rowEnd = catchupActivity.addOneHour(catchupActivity.startTime);
                    programRow.put(labelKey, startLabel + separator + Methods.convertDateFormatShort(rowEnd));
                }
            } else {

                if (Checks.matches(styleKey, styleDefault, styleValue)) {
                    String startLabel = Methods.reformatDate(nextStart);
                    String rowEnd = catchupActivity.addOneHour(nextStart);
                    programRow.put(labelKey, startLabel + separator + Methods.reformatDate(rowEnd));
                } else {
                    String startLabel = Methods.convertDateFormatShort(nextStart);
                    String rowEnd = catchupActivity.addOneHour(nextStart);
                    programRow.put(labelKey, startLabel + separator + Methods.convertDateFormatShort(rowEnd));
                }
                catchupActivity.startTime = catchupActivity.addOneHour(nextStart);
            }
            // The third shown column is filled with an empty string.
            programRow.put(StringDecoder.decode("ScKit-cde643cc787050bbadf7be55912b0ee2",
                    "ScKit-42520dc9da9c51ad"), "");
            catchupActivity.programRows.add(programRow);
            HashMap timeRow = new HashMap();
            timeRow.put(titleKey, catchupActivity.host.getString(R.string.unknown));
            String startKey = StringDecoder.decode("ScKit-36657329023f85fe09914c8cd093ef68", "ScKit-42520dc9da9c51ad");
            // The row plays the hour its label shows; startTime moves forward one hour.
            if (nextStart.equals(firstMarker)) {
                // On the first pass startTime still holds the computed start, so it is stored and
                // then advanced one hour.
                timeRow.put(startKey, catchupActivity.startTime);
                catchupActivity.startTime = catchupActivity.addOneHour(catchupActivity.startTime);
            } else {
                timeRow.put(startKey, nextStart);
                catchupActivity.startTime = catchupActivity.addOneHour(nextStart);
            }
            // The row's end is the freshly advanced startTime, one hour after its start.
            timeRow.put(StringDecoder.decode("ScKit-46ddadeaaf643170f61cb74b10f3c4b7",
                    "ScKit-42520dc9da9c51ad"), catchupActivity.startTime);
            // Carrying the new start forward makes nextStart differ from firstMarker, so later
            // passes take the second branch.
            nextStart = catchupActivity.startTime;
            catchupActivity.timeRows.add(timeRow);
        }
        // The adapter is created only after every row is added.
        catchupActivity.setupListView();
    }

    public final void setupListView() {
        // The three decoded keys map row values, in order, to the title, subtitle and description
        // views of each item.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, programRows, R.layout.item_catchup,
                new String[]{
                        StringDecoder.decode("ScKit-8c87f8bc3ed19d94ab5ae9995875733a", "ScKit-02889242ac41cd11"),
                        StringDecoder.decode("ScKit-116199cf175fdf9b571027646f25fc33", "ScKit-02889242ac41cd11"),
                        StringDecoder.decode("ScKit-95ec7f79ab4a90c9e8775f1cd3d2fa38", "ScKit-02889242ac41cd11")},
                new int[]{R.id.item_title, R.id.item_sub_title, R.id.item_description});

        listView.setAdapter(simpleAdapter);
        // Item clicks go to CatchupItemClickListener, given this activity and the code 2.
        listView.setOnItemClickListener(new CatchupItemClickListener(this, 2));
    }

    public final void collectDays(String startTime, String endTime) {
        String logTag = StringDecoder.decode("ScKit-fc489b7cc2d5565e4d1187a3fb2843ff", "ScKit-02889242ac41cd11");
        Log.d(logTag, StringDecoder.decode("ScKit-6c766284cabaa69a7ccc0084156047c4ff4d17bf0e4983301cbc2cc7cab16b63", "ScKit-02889242ac41cd11") + endTime);
        Log.d(logTag, StringDecoder.decode("ScKit-afacb1fb738bcd6b59751d33dd4c7614ff4d17bf0e4983301cbc2cc7cab16b63", "ScKit-02889242ac41cd11") + startTime);

        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decode("ScKit-0ae70582e852ff115b355ae110fdf3d1",
                        "ScKit-02889242ac41cd11"));

        try {
            Date startDate = sdf.parse(startTime);
            long startMillis = startDate.getTime();
            long endMillis;
            endMillis = sdf.parse(endTime).getTime();

            // One day in milliseconds, 24 × 60 × 60 × 1000.
            long oneDayMillis = 86400000;

            // Looping while below end plus one day includes the end day: with start and end
            // exactly two days apart, the start, +1 day and +2 days all pass the test, giving
            // three entries.
            for (long currentMillis = startMillis; currentMillis < (endMillis + oneDayMillis); currentMillis += oneDayMillis) {
                // Each day is formatted with sdf and a fixed suffix appended before it is stored.
                String date = sdf.format(currentMillis) + StringDecoder.decode("ScKit-25b5086feda7d09fa34285b1b4df5910", "ScKit-02889242ac41cd11");
                Log.d(logTag, StringDecoder.decode("ScKit-b9352b37b000a7a28994cd1f298539c81fff96a66f2512a6d9d54a92942678fd", "ScKit-02889242ac41cd11") + date);
                dayList.add(date);
            }
            // Buttons are built only after every date is in dayList; a parse failure skips both
            // steps.
            buildDayButtons();
        } catch (ParseException localParseException) { }
    }

    public final String addOneHour(String startTime) {
        // Setting the zone on the shared dateFormat affects every later parse and format through
        // it, including those in computeStartTime and fillProgramList.
        dateFormat.setTimeZone(TimeZone.getTimeZone(preferences.getString(StringDecoder.decode("ScKit-3d42c57be72b2af72ef972dc2198568f", "ScKit-df692bbc47b498f0"), null)));
        Date date;
        try {
            // A failed parse prints the stack trace and leaves date null before setTime.
            date = dateFormat.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 60 / 60 is 1, so the result is exactly one hour after the parsed instant, written back
        // in the same format.
        cal.add(Calendar.HOUR, 60 / 60);
        startTime = dateFormat.format(cal.getTime());
        return startTime;
    }

    /**
     * Builds the default start time as a string in dateFormat's pattern.
     */
    public final String computeStartTime() {
        Date date = null;
        String startTime;
        Calendar cal;

        cal = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-8be8dd711ce9459f00ae0e51ec4ec554", "ScKit-df692bbc47b498f0"));
        dayFormat.setTimeZone(TimeZone.getTimeZone(preferences.getString(StringDecoder.decode("ScKit-1f807a82c3d80692f3391c9c38b950d9", "ScKit-5a0e44391173a8e4"), null)));
        // The current time is formatted, in the same saved zone as the end time in fillProgramList,
        // with a fixed suffix and then parsed back with the shared formatter. A failed parse leaves
        // date null, and setTime below throws.
        startTime = dayFormat.format(cal.getTime()) + StringDecoder.decode("ScKit-c6dec66b5a4162e9de35786a439e55a9", "ScKit-df692bbc47b498f0");
        try {
            date = dateFormat.parse(startTime);
        } catch (ParseException e) {
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);
        // The start lies daysBack × 24 − 1 hours before the parsed time: daysBack "3" moves it
        // back 71 hours. A non-numeric daysBack makes parseInt throw NumberFormatException.
        startCalendar.add(Calendar.HOUR, -(Integer.parseInt(daysBack) * 24 - 1));
        startTime = dateFormat.format(startCalendar.getTime());
        return startTime;
    }

    public final void buildDayButtons() {
        // Replaces dateState each time buttons are built.
        dateState = StringDecoder.decode("ScKit-ba7ba2d53d9cdd55d45daa55936b991a", "ScKit-df692bbc47b498f0");
        int margin = (int) (10 * scaleDensity);
        int btnHeight = (int) (35 * scaleDensity);
        // One button per dayList entry, in list order, added to the container after any buttons
        // already there.
        for (int i = 0; i < dayList.size(); i++) {
            Button dayButton = new Button(host);
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(0, 0, margin, 0);
            buttonParams.height = btnHeight;
            dayButton.setLayoutParams(buttonParams);
            dayButton.setTextSize(15);
            dayButton.setPadding(margin, 0, margin, 0);
            dayButton.setBackground(DrawableHelper.getDrawable(host, R.drawable.f2_round_rect_day_selected_landscape));
            dayButton.setGravity(Gravity.CENTER);
            String day = (String) dayList.get(i);
            // rawFormat reads the stored day string; humanFormat gives the text shown on the
            // button.
            SimpleDateFormat rawFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-8e51e39a3657c12a3ee76fd8f4b65baebe50e0c93f4717a95c9358fb38e310e6", "ScKit-df692bbc47b498f0"));
            SimpleDateFormat humanFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-aa66d927e5f811acbd71cc2de8f82f6d", "ScKit-df692bbc47b498f0"));
            Date date = null;
            try {
                date = rawFormat.parse(day);
            } catch (ParseException ignored) { }
            String dayToDisplay = humanFormat.format(date);
            dayButton.setText(dayToDisplay);
            // The tag holds the button's index in dayList as a string.
            dayButton.setTag(String.valueOf(i));
            dayButtonsContainer.addView(dayButton);
            // Each button gets a ButtonClickListener with this activity and the code 7.
            dayButton.setOnClickListener(new ButtonClickListener(this, 7));
        }
    }
}
