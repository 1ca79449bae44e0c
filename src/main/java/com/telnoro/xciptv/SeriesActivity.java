/*
 * Shows the detail screen for one series in landscape: poster, backdrop, metadata fields, a row of
 * season buttons and the episode list for one season. onCreate reads the series from the launching
 * intent, sizes and loads the poster and registers a ReloadReceiver. It then either starts a
 * SeriesLoadTask or parses the season JSON passed in the extras itself. In that inline path,
 * seasons are parsed through contentDatabase into seasonItems, addSeasonButtons builds one button
 * per season, and showEpisodes queries contentDatabase for the first season's episodes and hands
 * them to an EpisodeListAdapter. populateHeader copies detailsJson fields into the text views, and
 * the public fields, some of them static, carry the state these steps share.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import drawables.DrawableHelper;
import content.ReceiverHelper;

import insets.InsetsHelper;

import ui.EpisodeListAdapter;
import ui.SeriesLoadTask;

import data.ListsDatabase;
import data.AccountDatabase;
import data.AppDatabaseHelper;

import model.EpisodeEntry;
import model.SeasonEntry;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.ScreenScaler;
import com.google.android.gms.internal.ads.DialogHelpers;

import receivers.ReloadReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Fields are public so code outside this class can reach them; the helpers built here,
 * SeriesLoadTask, ReloadReceiver and ItemClickListener, each receive this activity.
 */
public class SeriesActivity extends Activity {
    // --- UI Elements ---
    public ProgressBar progressBar;
    public TextView titleText;
    public TextView nameText;
    public TextView castText;
    public TextView genreText;
    public TextView yearText;
    public TextView plotText;
    public TextView ratingText;
    public ImageView posterImage;
    public LinearLayout seasonContainer;
    public ImageView backdropImage;

    // --- Data ---
    public JSONObject seriesInfo;
    /**
     * One HashMap per episode, rebuilt from scratch on every showEpisodes call and passed straight
     * to the EpisodeListAdapter.
     */
    public ArrayList episodeItems;
    /**
     * One HashMap per season holding its id and episodes. It is filled only in the inline branch
     * of onCreate, and addSeasonButtons reads it, so it must be filled before that call or size()
     * is called on null.
     */
    public ArrayList seasonItems;
    public String seriesTitle;

    public String prefixKey;
    public String seriesExtra;
    public int currentPage = 1;
    /**
     * Set to true as soon as addSeasonButtons starts, before any button exists.
     */
    public boolean seasonsBuilt = false;

    // --- Series Metadata ---
    public String plotValue = "";
    public String castValue = "";
    public String genreValue = "";
    public String yearValue = "";
    public String storyValue = "";
    public String starRating = "";
    public String extraValue = "";
    /**
     * Raw JSON string from the intent; in the inline branch it is parsed as a JSONArray of
     * seasons.
     */
    public String episodesJson = "";
    public String backdropUrl = "";
    public String descriptionValue = "";

    // --- Database ---
    public static AccountDatabase accountStore;
    public static ListsDatabase historyLists;
    public static AppDatabaseHelper seriesStore;
    public AccountDatabase contentDatabase;

    // --- Preferences ---
    public SharedPreferences prefs;
    /**
     * Alias for this, used wherever a Context is needed.
     */
    public final SeriesActivity context = this;
    public int screenWidth;
    public float screenDensity;
    /**
     * Starts as an empty list so its size is 0 until the inline branch replaces it with parsed
     * seasons.
     */
    public ArrayList seasonList = new ArrayList();
    public static JSONArray cachedSeasons;
    /**
     * Copied into every episode map built by showEpisodes, so it must hold the wanted season
     * before that method runs.
     */
    public String selectedSeasonId = "";
    public static JSONArray cachedEpisodes;
    public String apiBase = StringDecoder.decode("ScKit-851db268b724ed8184cb05311365db73", "ScKit-aab7fc537db93dfb");

    public ReloadReceiver networkReceiver;
    public static SavedAccount account;

    /**
     * Static and set to the same intent value as seriesTitle in onCreate.
     */
    public static String currentSeriesId = "";
    public static int selectedIndex;
    public ListView seriesListView;
    public static String posterUrl;
    public String episodeKey = StringDecoder.decode("ScKit-3c0484630f64dec180f9cf7f1cc219fc", "ScKit-aab7fc537db93dfb");

    public JSONObject detailsJson = new JSONObject();
    public String sortMode = StringDecoder.decode("ScKit-f21a5c89fb2cf048d10a321fdccb757d", "ScKit-aab7fc537db93dfb");
    public int scrollPosition = 0;
    /**
     * Shared by every Glide load on this screen: a 300 ms fade with cross-fade enabled, so the
     * placeholder fades out while the loaded image fades in.
     */
    public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, true);

    /**
     * Builds the screen in a fixed order: views are looked up first, because the poster sizing,
     * the Glide loads and the inline season path all write to them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to landscape before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.year_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // The attributes object is edited in place and only takes effect once it is passed
            // back through setAttributes.
            WindowFlagHelper.apply(attributes);
            getWindow().setAttributes(attributes);
        }
        progressBar = findViewById(R.id.progressBar);
        titleText = findViewById(R.id.fan_text);
        nameText = findViewById(R.id.text_favourite);
        castText = findViewById(R.id.tv_actress);
        genreText = findViewById(R.id.tv_genre);
        yearText = findViewById(R.id.tv_year_past);
        plotText = findViewById(R.id.text_story);
        ratingText = findViewById(R.id.text_rating);
        backdropImage = findViewById(R.id.background_image);
        // Hidden at start; showEpisodes hides it again once the list is filled.
        progressBar.setVisibility(View.GONE);
        posterImage = findViewById(R.id.poster);
        seriesListView = findViewById(R.id.video_list);
        prefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        accountStore = new AccountDatabase(context, 0);
        historyLists = new ListsDatabase(context, 0);
        seriesStore = new AppDatabaseHelper(context);
        contentDatabase = new AccountDatabase(context, 1);
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-11fb5e26c9e7c4c07f43467e4a1ee7e4", "ScKit-a5a698ccfedf0ec0"), StringDecoder.decode("ScKit-2286b8b1a6c7d973026cf99490718a2e", "ScKit-a5a698ccfedf0ec0"), accountStore);
        Bundle extras = getIntent().getExtras();
        currentSeriesId = seriesTitle = extras.getString(StringDecoder.decode("ScKit-b12e750f6cb547a09a57a9acc665ebe4", "ScKit-a5a698ccfedf0ec0"));
        posterUrl = extras.getString(StringDecoder.decode("ScKit-127309e2019a08fafbde97fd1a1104e0", "ScKit-a5a698ccfedf0ec0"));
        seriesExtra = extras.getString(StringDecoder.decode("ScKit-e8c4be42c454cbede8aa91688653b2eb", "ScKit-a5a698ccfedf0ec0"));
        String modeKey = StringDecoder.decode("ScKit-eaec54ddecc0eff70844808d5eb2c9b0", "ScKit-e0dc57be02cf6abf");
        if (Checks.matches(modeKey, StringDecoder.decode("ScKit-fe31e2bf0cad45329f4ece4d99f70717", "ScKit-e0dc57be02cf6abf"), StringDecoder.decode("ScKit-88cd36d25867b5e06a4865aaaa6fddf0", "ScKit-e0dc57be02cf6abf"))) {
            // Backdrop and description are read only when this Checks.matches call returns true;
            // otherwise both keep their empty defaults.
            backdropUrl = extras.getString(StringDecoder.decode("ScKit-a0785737bb289ae338910a2da13c906863079a134f032f075f1b8b251c370d66", "ScKit-e0dc57be02cf6abf"));
            descriptionValue = extras.getString(StringDecoder.decode("ScKit-cdf67d249f23e0376ec4a91766b66709", "ScKit-e0dc57be02cf6abf"));
        }
        episodesJson = extras.getString(StringDecoder.decode("ScKit-40c560abeab4233ddbebe9a1043f03d5800734dc176ed856a433a4673964ef55", "ScKit-e0dc57be02cf6abf"));
        titleText.setText(seriesTitle.toUpperCase());
        seasonContainer = findViewById(R.id.container);
        ScreenScaler screenScaler = new ScreenScaler(context);
        screenWidth = (int) screenScaler.width;
        screenDensity = screenScaler.scale();
        // Poster width is one eighth of the screen width, and its height is 1.5 times that width,
        // both scaled by density. For a width of 1920 and a density of 1.5, posterWidth is 240,
        // the width becomes 360 and the height becomes (int)(240*1.5)=360 times 1.5, which is 540.
        int posterWidth = screenWidth / 8;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) posterImage.getLayoutParams();
        layoutParams.width = (int) (posterWidth * screenDensity);
        layoutParams.height = (int) (((int) (posterWidth * 1.5d)) * screenDensity);
        // Clears any margins the layout gave the poster.
        layoutParams.setMargins(0, 0, 0, 0);
        posterImage.setLayoutParams(layoutParams);
        // The receiver is registered for one intent action and unregistered in onDestroy. On API
        // 33 and above, registration goes through ReceiverHelper instead of the plain call.
        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-b4aee2c6ef39bd0b95988be90707098ecded235e62da250058d9526add8f044b", "ScKit-e0dc57be02cf6abf"));
        networkReceiver = new ReloadReceiver(this, 21);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverHelper.registerReceiver(context, networkReceiver, filter);
        } else {
            registerReceiver(networkReceiver, filter);
        }
        String logTag = StringDecoder.decode("ScKit-430f357a55297907741755c5e5182ade", "ScKit-a422f8fe84fff55b");
        // An empty poster URL loads the bundled default poster and makes no network request.
        if (posterUrl.equals("")) {
            Glide.with(context).load(R.drawable.ic_series_poster_default).g().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(posterImage);
        } else {
            try {
                // Both calls use replaceAll, so their first arguments are regular expressions. The
                // second replacement removes every match, and the cleaned value is stored back in
                // the static posterUrl.
                posterUrl = posterUrl.replaceAll(StringDecoder.decode("ScKit-aba459f4fc9d23bdb35e3e1c23fd5642", "ScKit-a422f8fe84fff55b"), StringDecoder.decode("ScKit-79c1b5bbfe0319ed1720237eec112014", "ScKit-a422f8fe84fff55b"))
                        .replaceAll(StringDecoder.decode("ScKit-5fb2cd5dea08349afd7ef001c1e3994e", "ScKit-a422f8fe84fff55b"), "");
                // loader_widget serves as both the placeholder and the error image, so a failed
                // load still shows the loader graphic.
                Glide.with(context).load(posterUrl).b().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory)).placeholder(R.drawable.loader_widget).error(R.drawable.loader_widget).into(posterImage);
            } catch (Exception e) {
                Log.d(logTag, StringDecoder.decode("ScKit-1a5337cd0109b6889aca980bb4be1fcb", "ScKit-a422f8fe84fff55b"));
            }
        }
        // Picks one of three load paths: SeriesLoadTask(this), inline parsing of the intent's
        // season JSON, or SeriesLoadTask(this, null).
        if (Checks.matches(modeKey, StringDecoder.decode("ScKit-fe31e2bf0cad45329f4ece4d99f70717", "ScKit-e0dc57be02cf6abf"), StringDecoder.decode("ScKit-fe31e2bf0cad45329f4ece4d99f70717", "ScKit-e0dc57be02cf6abf"))) {
            new SeriesLoadTask(this).execute(new Void[0]);
        } else if (Checks.matches(modeKey, StringDecoder.decode("ScKit-fe31e2bf0cad45329f4ece4d99f70717", "ScKit-e0dc57be02cf6abf"), StringDecoder.decode("ScKit-88cd36d25867b5e06a4865aaaa6fddf0", "ScKit-e0dc57be02cf6abf"))) {
            Log.d(logTag, StringDecoder.decode("ScKit-600fb82fa72d9909b56a4ae60a9479c9cf87ee2899c346886e7c02bf7dbe352be51226d1ca3137a1bd8e28ae862334de", "ScKit-493b8fbedf578147"));
            nameText.setText(descriptionValue);
            try {
                Glide.with(context).load(backdropUrl).b().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory)).placeholder(R.drawable.loader_widget).error(R.drawable.loader_widget).into(backdropImage);
            } catch (Exception ignored) {
            }
            try {
                // A JSONException anywhere in this block skips the rest of it, so a malformed
                // string leaves no season buttons and no episode list.
                JSONArray jsonArray = new JSONArray(episodesJson);
                // contentDatabase turns the array into SeasonEntry objects, and each one becomes a
                // map holding its seasonId and episodes.
                seasonList = contentDatabase.parseSeasons(jsonArray);
                seasonItems = new ArrayList();
                for (int seasonIndex = 0; seasonIndex < seasonList.size(); seasonIndex++) {
                    HashMap season = new HashMap();
                    season.put(StringDecoder.decode("ScKit-53e068b0c377de2f4b278b345dbc096a", "ScKit-493b8fbedf578147"), ((SeasonEntry) seasonList.get(seasonIndex)).seasonId);
                    season.put(StringDecoder.decode("ScKit-0b8be0b8845dd694a73c8930fd0f237b", "ScKit-493b8fbedf578147"), ((SeasonEntry) seasonList.get(seasonIndex)).episodes);
                    seasonItems.add(season);
                }
                // Buttons are built before selectedSeasonId is set on the next lines, so the first
                // season's id overrides any value addSeasonButtons leaves behind.
                addSeasonButtons();
                // With no seasons, no episode list is built and the list view stays empty.
                if (seasonItems.size() > 0) {
                    selectedSeasonId = ((SeasonEntry) seasonList.get(0)).seasonId;
                    showEpisodes(new JSONArray(((SeasonEntry) seasonList.get(0)).episodes));
                }
            } catch (JSONException ignored) {
            }
        } else {
            new SeriesLoadTask(this, null).execute(new Void[0]);
        }
    }

    /**
     * Static so it can be called with any SeriesActivity. It first copies up to seven values from
     * detailsJson, then shows or hides each text view by whether its value is empty.
     */
    public static void populateHeader(SeriesActivity seriesActivity) {
        String ignoredKey = StringDecoder.decode("ScKit-9b190e928b2eddbc46ebd070b073c7be", "ScKit-aab7fc537db93dfb");
        String starRatingKey = StringDecoder.decode("ScKit-6a6d10513eb07ea6dcf2d741be929acc", "ScKit-aab7fc537db93dfb");
        String storyKey = StringDecoder.decode("ScKit-4a83852e43cec9a4047daf0408122ab4", "ScKit-aab7fc537db93dfb");
        String castKey = StringDecoder.decode("ScKit-28c42d0c84aa8b6dac5ed627638fd1ce", "ScKit-aab7fc537db93dfb");
        String genreKey = StringDecoder.decode("ScKit-e8386ff872d2bc628aef697b69a52d71", "ScKit-abb6b7e3c0bffd56");
        String plotKey = StringDecoder.decode("ScKit-ed563add7e901499a4365a8e7559ecb6", "ScKit-abb6b7e3c0bffd56");
        String yearKey = StringDecoder.decode("ScKit-60fe4ff3dbb3c2e3d90087155bd1f08c", "ScKit-abb6b7e3c0bffd56");
        // A value is read only when its key is present, so a missing key keeps the field's
        // previous value, which starts as an empty string. All reads share one try, so a
        // JSONException on one key skips every read after it.
        try {
            if (seriesActivity.detailsJson.has(yearKey)) {
                seriesActivity.yearValue = seriesActivity.detailsJson.getString(yearKey);
            }
            if (seriesActivity.detailsJson.has(plotKey)) {
                seriesActivity.plotValue = seriesActivity.detailsJson.getString(plotKey);
            }
            if (seriesActivity.detailsJson.has(genreKey)) {
                seriesActivity.genreValue = seriesActivity.detailsJson.getString(genreKey);
            }
            if (seriesActivity.detailsJson.has(castKey)) {
                seriesActivity.castValue = seriesActivity.detailsJson.getString(castKey);
            }
            if (seriesActivity.detailsJson.has(storyKey)) {
                seriesActivity.storyValue = seriesActivity.detailsJson.getString(storyKey);
            }
            if (seriesActivity.detailsJson.has(starRatingKey)) {
                seriesActivity.starRating = seriesActivity.detailsJson.getString(starRatingKey);
            }
            if (seriesActivity.detailsJson.has(ignoredKey)) {
                seriesActivity.detailsJson.getString(ignoredKey);
            }
        } catch (JSONException ignored) {
        }
        // Each empty value hides its view (GONE) instead of showing blank text. Because
        // detailsJson starts empty, calling this before it is filled hides every field.
        if (seriesActivity.castValue.length() == 0) {
            seriesActivity.castText.setVisibility(View.GONE);
        } else {
            seriesActivity.castText.setText(seriesActivity.castValue);
        }
        if (seriesActivity.genreValue.length() == 0) {
            seriesActivity.genreText.setVisibility(View.GONE);
        } else {
            seriesActivity.genreText.setText(seriesActivity.genreValue);
        }
        if (seriesActivity.yearValue.length() == 0) {
            seriesActivity.yearText.setVisibility(View.GONE);
        } else {
            seriesActivity.yearText.setText(seriesActivity.yearValue);
        }
        // plotValue fills nameText and storyValue fills plotText, so the value names and view
        // names do not line up.
        if (seriesActivity.plotValue.length() == 0) {
            seriesActivity.nameText.setVisibility(View.GONE);
        } else {
            seriesActivity.nameText.setText(seriesActivity.plotValue);
        }
        // The rating is hidden when it is empty or equals one specific string.
        if (seriesActivity.starRating.length() == 0 || seriesActivity.starRating.equals(StringDecoder.decode("ScKit-97c9ce2d2b37c49b8f9d64ad691ff3a7", "ScKit-abb6b7e3c0bffd56"))) {
            seriesActivity.ratingText.setVisibility(View.GONE);
        } else if (seriesActivity.starRating.length() > 0) {
            // Only the first character is kept and parsed as the star count. For "4.5", starRating
            // becomes "4", starCount is 4, and the loop appends four marks.
            seriesActivity.starRating = seriesActivity.starRating.substring(0, 1);
            int starCount = Integer.parseInt(seriesActivity.starRating);
            String stars = "";
            // Each pass rewrites ratingText, so the text left after the loop has starCount marks
            // followed by the digit. A leading 0 means the loop never runs, and ratingText keeps
            // whatever text it already had.
            for (int i = 0; i < starCount; i++) {
                stars = Checks.concat(stars, StringDecoder.decode("ScKit-384f0e5f3d469ffc062dbcf53387e94e", "ScKit-abb6b7e3c0bffd56"));
                seriesActivity.ratingText.setText(Checks.builder(stars, StringDecoder.decode("ScKit-42b9775b491d66f4119ffba7810120a8", "ScKit-abb6b7e3c0bffd56")).append(seriesActivity.starRating).append(StringDecoder.decode("ScKit-eb0dc7cb7beaa5103d66f047e8ab1fed", "ScKit-abb6b7e3c0bffd56")).toString());
            }
        }
        if (seriesActivity.storyValue.length() == 0) {
            seriesActivity.plotText.setVisibility(View.GONE);
        } else {
            seriesActivity.plotText.setText(seriesActivity.storyValue);
        }
    }

    /**
     * Rebuilds the episode list for one season. It joins the array values into a query on
     * contentDatabase, collects column 15 of each row as JSON, turns each JSON object into a map,
     * and shows the maps through a new EpisodeListAdapter.
     */
    public final void showEpisodes(JSONArray array) {
        String valueKey = StringDecoder.decode("ScKit-526516b931811a170613224b12428c3a", "ScKit-04e01f9b7fcd9f12");
        String tag = StringDecoder.decode("ScKit-485f28914edf74b30873f2a1cd50b3e2", "ScKit-04e01f9b7fcd9f12");
        Cursor cursor = null;
        episodeItems = null;
        episodeItems = new ArrayList();
        // The old adapter and the shared rows list are dropped first, so one season's episodes
        // never mix with another's.
        seriesListView.setAdapter(null);
        this.contentDatabase.rows = null;
        this.contentDatabase.rows = new ArrayList();
        SQLiteDatabase writableDatabase = this.contentDatabase.getWritableDatabase();
        // Join the array values into the query fragment
        String joined = "";
        // The first value is wrapped in quote strings, and each later value is added after a
        // separator string and closed with a quote. For values a and b this gives quote, a, quote,
        // separator, b, quote. A value that getString cannot read is skipped.
        for (int index = 0; index < array.length(); index++) {
            String quote = StringDecoder.decode("ScKit-bdf0f2f465796edec1f2067b8820f227", "ScKit-04e01f9b7fcd9f12");
            try {
                if (index == 0) {
                    joined = quote + array.getString(index) + quote;
                } else {
                    joined = joined + StringDecoder.decode("ScKit-2d9950bab734e1a301373a6841ad1e06", "ScKit-04e01f9b7fcd9f12") + array.getString(index) + quote;
                }
            } catch (JSONException ignored) {
            }
        }
        // The finally block always closes the cursor. The outer catch swallows any failure, and in
        // that case only the rows read so far are used.
        try {
            try {
                cursor = writableDatabase.rawQuery(StringDecoder.decode("ScKit-755508e0e607455f7e1333ce3e38461a229479b24c19750ada1e71b188592b143e9e1dfd32221627a6c056a8743a0e86", "ScKit-04e01f9b7fcd9f12") + joined + StringDecoder.decode("ScKit-b347d2418cb5d90b14f02c7eb0e1c818", "ScKit-04e01f9b7fcd9f12"), null);
                // moveToFirst returns false on an empty result, so no rows are added and the
                // adapter gets an empty list.
                if (cursor.moveToFirst()) {
                    do {
                        Log.d(tag, cursor.getString(0));
                        EpisodeEntry episodeEntry = new EpisodeEntry();
                        cursor.getString(0);
                        cursor.getString(1);
                        cursor.getString(2);
                        cursor.getString(3);
                        cursor.getString(4);
                        cursor.getString(5);
                        cursor.getString(6);
                        cursor.getString(7);
                        cursor.getString(8);
                        cursor.getString(9);
                        cursor.getString(10);
                        cursor.getString(11);
                        cursor.getString(12);
                        cursor.getString(13);
                        cursor.getString(14);
                        // Only column 15, the row's JSON, is stored on the EpisodeEntry.
                        episodeEntry.json = cursor.getString(15);
                        this.contentDatabase.rows.add(episodeEntry);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable ignored) {
        }
        ArrayList rows = this.contentDatabase.rows;
        Log.d(tag, new StringBuilder(StringDecoder.decode("ScKit-dcfa3d598498d9a684ae6c3e24737d3e6872b65794f834e351ebb68be7ce0a72", "ScKit-04e01f9b7fcd9f12")).append(String.valueOf(rows.size())).toString());
        // An episode whose JSON lacks a required key or fails to parse is skipped, so later
        // episodes keep going and the list can hold fewer items than rows.
        for (int index = 0; index < rows.size(); index++) {
            try {
                JSONObject jsonObject = new JSONObject(((EpisodeEntry) rows.get(index)).json);
                JSONArray firstValues = new JSONArray(jsonObject.getString(StringDecoder.decode("ScKit-de70c4d63bf753d0cfbbd0dbe098128c", "ScKit-21dd817bf7fb59f7")));
                // The parsed array's first element is used, or an empty string when the array is
                // empty.
                String firstValue = firstValues.length() > 0 ? firstValues.getString(0) : "";
                HashMap episode = new HashMap();
                episode.put(StringDecoder.decode("ScKit-93c360e982c4eee76382772fe4bf0cce", "ScKit-21dd817bf7fb59f7"), jsonObject.getString(valueKey));
                // The episode number comes from the row position, not the JSON: the third row gets
                // "3".
                episode.put(StringDecoder.decode("ScKit-73c836a8f6ec7c16709238ae58a5e1b7", "ScKit-21dd817bf7fb59f7"), String.valueOf(index + 1));
                episode.put(StringDecoder.decode("ScKit-121b4c3e07eef5be25a8e1e3058558ec", "ScKit-21dd817bf7fb59f7"), jsonObject.getString(valueKey));
                episode.put(StringDecoder.decode("ScKit-4653d98d52b8d44d10a4427ce87cc616afb7010dd00d4f61da7d9124e43f32fc", "ScKit-21dd817bf7fb59f7"), "");
                // Each episode records the season that was selected when the list was built.
                episode.put(StringDecoder.decode("ScKit-41259f5e0ba289fd73dce0d5242e3c91", "ScKit-21dd817bf7fb59f7"), selectedSeasonId);
                episode.put(StringDecoder.decode("ScKit-f28b59cd7a90e456d09cf5a4553f4ffe", "ScKit-21dd817bf7fb59f7"), jsonObject.getString(StringDecoder.decode("ScKit-6334068bbe259cda8d2c1d4a8ada8fa9", "ScKit-21dd817bf7fb59f7")));
                episode.put(StringDecoder.decode("ScKit-c0a48ce82039a056d4cb14b04a149b64", "ScKit-21dd817bf7fb59f7"), firstValue);
                episodeItems.add(episode);
            } catch (JSONException ignored) {
            }
        }
        this.progressBar.setVisibility(View.GONE);
        EpisodeListAdapter episodeListAdapter = new EpisodeListAdapter(1, this, episodeItems);
        seriesListView.setAdapter(episodeListAdapter);
        // Focus moves to the list so a remote or D-pad can navigate the episodes straight away.
        seriesListView.requestFocus();
    }

    /**
     * Adds one styled button per seasonItems entry to seasonContainer. Each button's tag carries
     * the data for its season, chosen by a setting or by sortMode.
     */
    public final void addSeasonButtons() {
        this.seasonsBuilt = true;
        // Sizes scale with density: at 2.0 the margin is 20 px and the button height is 70 px.
        int margin = (int) (this.screenDensity * 10.0f);
        int buttonHeight = (int) (this.screenDensity * 35.0f);
        for (int index = 0; index < seasonItems.size(); index++) {
            Button button = new Button(this.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, margin, 0);
            layoutParams.height = buttonHeight;
            button.setLayoutParams(layoutParams);
            button.setTextSize(15.0f);
            button.setPadding(margin, 0, margin, 0);
            button.setBackground(DrawableHelper.getDrawable(this.context, R.drawable.button_selector));
            button.setGravity(Gravity.CENTER);
            button.setText(new StringBuilder(StringDecoder.decode("ScKit-442127a9e8792f889ac076e19feb15b0", "ScKit-d671677ec78fef44")).append((String) ((HashMap) seasonItems.get(index)).get(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"))).toString());
            // When the AppSettings value matches, the tag comes from the season map, and
            // selectedSeasonId is overwritten on every pass, so it ends as the last season's id.
            if (AppSettings.instance().getString(StringDecoder.decode("ScKit-129d564e7818c5f4de0ed2b06c329dae", "ScKit-d671677ec78fef44"), StringDecoder.decode("ScKit-675a6904bc41bd2d7ebbdfd422b6f95d", "ScKit-d671677ec78fef44")).equals(StringDecoder.decode("ScKit-593433c9ff846d39f14aa87d40088977", "ScKit-d671677ec78fef44"))) {
                button.setTag(((HashMap) seasonItems.get(index)).get(StringDecoder.decode("ScKit-ead6ba162d234bfec66b54b6256af5c9", "ScKit-d671677ec78fef44")));
                this.selectedSeasonId = (String) ((HashMap) seasonItems.get(index)).get(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"));
            } else if (this.sortMode.equals(StringDecoder.decode("ScKit-f5935b27fc241eeb8891747e34dba454", "ScKit-d671677ec78fef44"))) {
                // In this sortMode the tag is the button's position as a string, such as "0" for
                // the first season.
                button.setTag(String.valueOf(index));
            } else {
                button.setTag(((HashMap) seasonItems.get(index)).get(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44")));
            }
            seasonContainer.addView(button);
            // The listener receives this activity and the button, and the tag set above is the
            // only per-season data the button carries.
            button.setOnClickListener(new ItemClickListener(15, this, button));
        }
    }

    /**
     * Unregisters the receiver registered in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.networkReceiver);
    }

    /**
     * invalidateViews redraws the visible rows, so they reflect data that changed while the
     * activity was not in front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        seriesListView.invalidateViews();
    }

    /**
     * Hides the system bars each time the window gains focus. This is skipped only when both
     * isEmulatorDevice and isTelevision return true.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(context))) {
            // On API 30 and above, the insets controller hides the status and navigation bars and
            // the method returns. If the controller is null, it returns without hiding anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.prepareInsetsController(getWindow().getInsetsController());
                    return;
                }
                return;
            }
            // setSystemUiVisibility sets the whole flag value, so the second call's flags are the
            // ones left in effect.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

}
