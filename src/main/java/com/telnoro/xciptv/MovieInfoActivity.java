/*
 * Shows the details of one movie picked on an earlier screen. onCreate reads identifiers from the
 * launching intent, loads the saved account and then checks a stored mode setting. That mode
 * decides whether to start MovieInfoTask, to send an authenticated JSON request, or only to show
 * the poster and name passed in the intent. Request results come back through onResponse, which
 * sends movie data to parseMovieInfo to fill the views and sends a credential reply to
 * saveCredentials, which stores the new pair and repeats the request. onCreate must set the views,
 * account and streamId before any request, because the callbacks write into those views and
 * sendMovieRequest reads those fields.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import insets.InsetsHelper;

import listeners.MovieInfoClickListener;

import data.AccountDatabase;

import network.UpdateListener;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.ScreenScaler;
import com.google.android.gms.internal.ads.JsonRequest;
import com.google.android.gms.internal.ads.DialogHelpers;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import tasks.MovieInfoTask;

import session.SessionHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Acts as its own UpdateListener, so JsonRequest reports both success and failure back to this
 * screen.
 */
public class MovieInfoActivity extends Activity implements UpdateListener {
    /**
     * Holds this same instance for calls that need an Activity or Context, such as Glide.with and
     * getSharedPreferences.
     */
    public final MovieInfoActivity activity = this;
    /**
     * Shared by all four Glide loads, so each image fades in over 300 ms with cross fading turned
     * on.
     */
    public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, true);

    public ImageView backdropImage, posterImage;
    public TextView titleView, directorView, plotView, ratingView, categoryView, castView, durationView;
    public Button playButton, detailsButton;

    public JSONObject movieJson, seriesJson;
    public SharedPreferences prefs;
    public SavedAccount account;

    public String posterUrl, backdropUrl, coverUrl;
    /**
     * movieName first comes from the intent and is replaced by the server title once
     * parseMovieInfo succeeds. detailsLink is set only by parseMovieInfo.
     */
    public String movieName, ratingText, categoryId, containerExtension, savedTitle, streamId, detailsLink;
    public final String emptyString = "";
    public String movieType, serverUrl, categoryName;

    public FrameLayout imageContainer;
    public int screenWidth;
    public float screenScale;

    /**
     * Needs account and streamId from onCreate. serverUrl is filled in onCreate only in the
     * request branch, just before the first call. saveCredentials calls this again after new
     * credentials arrive, and that later call reuses the same serverUrl and streamId.
     */
    public final void sendMovieRequest() {
        String logMessage = new StringBuilder(StringDecoder.decode("ScKit-ceec4a435eb015253ecfc91c9373c10cd359fb4cda4e238fa17de2cdf98a0e20803c1cab3e24e868cb868fb76df2249ae3bdd4ce7034e866a71d951c6224c711",
                "ScKit-28250ffe99187324")).append(streamId).toString();
        String tag = StringDecoder.decode("ScKit-094327e5c76cfbce3f8970a0adacdba1",
                "ScKit-28250ffe99187324");
        Log.d(tag, logMessage);

        // An empty parameter object is sent, so everything the server needs travels in the URL and
        // credentials.
        JSONObject params = new JSONObject();
        String requestKey = StringDecoder.decode("ScKit-260f6921df7abdc42623123070563038",
                "ScKit-28250ffe99187324");
        String defaultValue = StringDecoder.decode("ScKit-9de70aab8be18864ecec98062f90ddc4",
                "ScKit-28250ffe99187324");
        // A saved value overrides the account's own server
        String baseUrl = (Checks.prefEquals(requestKey, defaultValue, defaultValue))
                ? Encrypt.decrypt(account.extra)
                : AppSettings.getStore().get(requestKey, defaultValue);

        // The credentials are kept encrypted in account and decrypted only to send this request.
        String username = Encrypt.decrypt(account.username);
        String password = Encrypt.decrypt(account.password);

        // The URL is built in this order: base address, a fixed segment, serverUrl, a second fixed
        // segment, then streamId.
        String finalUrl = Checks.builderOf(baseUrl,
                StringDecoder.decode("ScKit-6fbedf899607d94bf1080d70dcab1437244ef8500952c9e117a8936c781186aa",
                "ScKit-28250ffe99187324")).append(serverUrl)
                .append(StringDecoder.decode("ScKit-9ee8d118f458be8a5d6098062fc030fe",
                "ScKit-6b85483c4456faa0")).append(streamId).toString();

        // The instance is not stored. Results return through onResponse and onRequestError of
        // this activity.
        try {
            // The tag string passed here is the same decoded value that onRequestError compares
            // against, so errors from this request can be told apart from others.
            new JsonRequest(0, this, this,
                    StringDecoder.decode("ScKit-b736d5c27585a288e8b2c698e89541c3",
                    "ScKit-6b85483c4456faa0"), finalUrl, params, username, password);
        } catch (Exception e) {
            // A failure to start the request is only logged. The screen keeps its layout text and
            // default images, and nothing retries.
            Log.d(tag,
                    StringDecoder.decode("ScKit-6358d62fcc2b072cf2e985b97a9800f8e52d899a8a562e7c07c5141338c1446a4df956afd33abb2da64e76a570cc836be16df74d9a92bdc26e1555dab40c299fa1477d62d1005c1c7fd127998c1256bf",
                    "ScKit-6b85483c4456faa0"));
        }
    }

    @Override
    public final void onRequestError(int errorCode, String message, String tag) {
        // Errors with any other tag fall through and are ignored.
        if (tag.equals(StringDecoder.decode("ScKit-b736d5c27585a288e8b2c698e89541c3",
                "ScKit-6b85483c4456faa0"))) {
            Log.d(StringDecoder.decode("ScKit-cccc21764d6a3396a16f1bdcc2c5aeea",
                    "ScKit-6b85483c4456faa0"),
                    StringDecoder.decode("ScKit-6358d62fcc2b072cf2e985b97a9800f8804c87462290ce30b46952391542870319fb70bafeae74874c84cfadba2ba029efa6cb676fc6576c6bec6356480b9d8e",
                    "ScKit-6b85483c4456faa0"));
            // Only 401 goes on to SessionHelper. Every other error code for this tag is only
            // logged.
            if (errorCode == 401) {
                SessionHelper.handleUnauthorized(activity, this, this);
            }
        }
    }

    /**
     * Every field is read from one inner object nested in one outer object of the response. If any
     * key is missing, the JSONException makes the method return at once. Views set before the
     * failing read keep their new text, and no images are loaded.
     */
    public final void parseMovieInfo(JSONObject response) {
        String cast = "", directors = "", genre, poster, backdrop, link, duration;
        String ratingKey = StringDecoder.decode("ScKit-e2267445591ea3ce69e2d5b3cf5a4d9f",
                "ScKit-6b85483c4456faa0");
        String titleKey = StringDecoder.decode("ScKit-085b1dc7968229b8462f1ede2ea34fc5",
                "ScKit-6b85483c4456faa0");
        String durationKey = StringDecoder.decode("ScKit-16c69037d83b2da3f848b748f200f48a",
                "ScKit-6b85483c4456faa0");
        String innerKey = StringDecoder.decode("ScKit-08b4a4d4082f266d2261a4da4d1380cb",
                "ScKit-2a2486fe049edd22");

        try {
            JSONObject movieInfo = response.getJSONObject(StringDecoder.decode("ScKit-e6d9b55e97d38c692a284b2da31ac3c0",
                    "ScKit-2a2486fe049edd22"));
            backdrop = movieInfo.getJSONObject(innerKey).getString(StringDecoder.decode("ScKit-731aa616def69a97b449567a26aef1d6",
                    "ScKit-2a2486fe049edd22"));
            poster = movieInfo.getJSONObject(innerKey).getString(StringDecoder.decode("ScKit-3258d59109af5b874f7f376dabc3d170",
                    "ScKit-2a2486fe049edd22"));
            link = movieInfo.getJSONObject(innerKey).getString(StringDecoder.decode("ScKit-e6e2e2dbde6e444ceccc06224cfe3566",
                    "ScKit-2a2486fe049edd22"));
            JSONArray genreArray = movieInfo.getJSONObject(innerKey).getJSONArray(StringDecoder.decode("ScKit-a7f3c3d8ee4614c31bd6724127a0a52f",
                    "ScKit-2a2486fe049edd22"));
            JSONArray castArray = movieInfo.getJSONObject(innerKey).getJSONArray(StringDecoder.decode("ScKit-22424aec06a82fca586048c4742c3537",
                    "ScKit-2a2486fe049edd22"));
            JSONArray directorArray = movieInfo.getJSONObject(innerKey).getJSONArray(StringDecoder.decode("ScKit-a7fea04aa434f38446d1647e1d45d4c0",
                    "ScKit-14924b8d11a47bd8"));
            // Cast and directors are joined with the same separator. For example, a cast array of
            // A, B, C builds A, separator, B, separator, C: the first element starts the string
            // and each later one is appended after a separator. An empty array leaves the text
            // empty.
            int castLength = castArray.length();
            String separator = StringDecoder.decode("ScKit-ebdb71fc59f25107141f140fd6d594a4",
                    "ScKit-14924b8d11a47bd8");

            if (castLength > 0) {
                for (int i = 0; i < castArray.length(); i++) {
                    cast = (i == 0) ? castArray.getString(i) : (cast + separator + castArray.getString(i));
                }
            }

            if (directorArray.length() > 0) {
                for (int i = 0; i < directorArray.length(); i++) {
                    directors = (i == 0) ? directorArray.getString(i) : (directors + separator + directorArray.getString(i));
                }
            }
            // Only the first genre is shown, and an empty genre array shows an empty category.
            genre = (genreArray.length() > 0) ? genreArray.getString(0) : "";

            titleView.setText(movieInfo.getJSONObject(innerKey).getString(titleKey));
            ratingView.setText(movieInfo.getJSONObject(innerKey).getString(ratingKey));
            castView.setText(cast);
            categoryView.setText(genre);
            directorView.setText(directors);

            // The duration text is shown decorated or raw, depending on its first character.
            duration = movieInfo.getJSONObject(innerKey).getString(durationKey);
            if (duration.length() > 0) {
                try {
                    // The first digit sets how often the prefix is repeated
                    int repeatCount = Integer.parseInt(duration.substring(0, 1));
                    StringBuilder prefix = new StringBuilder();
                    for (int i = 0; i < repeatCount; i++) {
                        prefix.append(StringDecoder.decode("ScKit-c8491f1809cf386bff1fe6f670b2fb9b",
                                "ScKit-14924b8d11a47bd8"));
                        // setText runs on every pass and each call overwrites the last. The final
                        // text therefore holds the full repeated prefix, a fixed piece, the raw
                        // duration and a closing piece.
                        durationView.setText(prefix
                                + StringDecoder.decode("ScKit-ec21ecc538b311d41fae3f29ebb5a52e",
                                "ScKit-14924b8d11a47bd8") + movieInfo.getJSONObject(innerKey).getString(durationKey)
                                + StringDecoder.decode("ScKit-9a43996c2781ede48c9b4b1749f46193",
                                "ScKit-14924b8d11a47bd8"));
                    }
                } catch (Exception ex) {
                    durationView.setText(movieInfo.getJSONObject(innerKey).getString(durationKey));
                }
            } else {
                durationView.setText(movieInfo.getJSONObject(innerKey).getString(durationKey));
            }

            String dateText = movieInfo.getJSONObject(innerKey).getString(StringDecoder.decode("ScKit-84ee415b8af05da75420f87ebcacaa68",
                    "ScKit-74afbdf9a0422720"));
            // plotView receives the response's date field after Methods.reformatDate, not a
            // separate plot text.
            plotView.setText(Methods.reformatDate(dateText));
            // The server title and rating replace the values taken from the intent. This keeps the
            // fields in step with what the views show, for any code that reads them later.
            movieName = movieInfo.getJSONObject(innerKey).getString(titleKey);
            ratingText = movieInfo.getJSONObject(innerKey).getString(ratingKey);
            detailsLink = link;

            // The details button, hidden in onCreate, appears only when the response carries a
            // non-empty link.
            if (!link.equals("")) {
                detailsButton.setVisibility(View.VISIBLE);
            } else {
                detailsButton.setVisibility(View.GONE);
            }

        } catch (JSONException ignored) {
            // Error parsing JSON
            return;
        }

        // This block is reached only when parsing finished, so poster and backdrop are always
        // assigned here. The placeholder and error drawables match, so a failed load leaves the
        // default image in place.
        try {
            Glide.with(activity).load(poster).g()
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(R.drawable.ic_default_poster)
                    .error(R.drawable.ic_default_poster)
                    .into(posterImage);

            Glide.with(activity).load(backdrop).b()
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .error(R.drawable.ic_default_background)
                    .placeholder(R.drawable.ic_default_background)
                    .into(backdropImage);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-9c46772e97609e72a44f8014ad103ecc",
                    "ScKit-74afbdf9a0422720"),
                    StringDecoder.decode("ScKit-7eac7c3d23d9254f715bcbbe1aaf086f",
                    "ScKit-74afbdf9a0422720"));
        }
    }

    /**
     * Acts only when the user info object holds the password key. Without that key, nothing is
     * stored and no retry happens. A JSONException here is swallowed, so a malformed reply also
     * ends the flow silently.
     */
    public final void saveCredentials(JSONObject response) {
        String passwordKey = StringDecoder.decode("ScKit-f04bf762ef572701991e090a88171c69",
                "ScKit-fa150d1171902b32");
        try {
            JSONObject userInfo = response.getJSONObject(StringDecoder.decode("ScKit-74268b77c14ca3b0dae1be4a2adab892",
                    "ScKit-fa150d1171902b32"));
            if (userInfo.has(passwordKey)) {
                String username = userInfo.getString(StringDecoder.decode("ScKit-f3f0dd3dba6cecb35f27cf1c961c58d6",
                        "ScKit-fa150d1171902b32"));
                String password = userInfo.getString(passwordKey);

                // These prefs are the same store onCreate opened with the BUNDLE_ID name.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringDecoder.decode("ScKit-bde7c037ed2f5dccc8132ad8b1c275beae9655406c8124f0509421697cebccf7",
                        "ScKit-fa150d1171902b32"), Encrypt.encrypt(username));
                editor.putString(StringDecoder.decode("ScKit-41ab65d40dd4c5020f1a29b33ab36b8eeb3a95e6d9c15ce59dd168ca01599ceb",
                        "ScKit-fa150d1171902b32"), Encrypt.encrypt(password));
                // apply() writes asynchronously. The retry below does not wait for it, because
                // sendMovieRequest reads credentials from account, which takes the new pair too.
                editor.apply();
                // The account fields must hold the encrypted form, because sendMovieRequest
                // decrypts them before building the request.
                account.username = Encrypt.encrypt(username);
                account.password = Encrypt.encrypt(password);

                // Retries the movie request with the new credentials, reusing the serverUrl and
                // streamId already on this activity.
                sendMovieRequest();
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void onResponse(JSONObject response, String type) {
        boolean isCredentialResponse = type.equals(StringDecoder.decode("ScTwb-l456c0s143sb86x2e1q48q8w57i2yrb0",
                "ScKit-fa150d1171902b32"));
        String tag = StringDecoder.decode("ScKit-7110ff2200417157d385fc04c4e8956b",
                "ScKit-fa150d1171902b32");
        if (isCredentialResponse) {
            try {
                saveCredentials(response);
            } catch (Exception e) {
                Log.d(tag,
                        StringDecoder.decode("ScKit-89258759ac0d6170a2f55d75596fb47a82e97f9c03fda60add80d31e892d793aeb3a95e6d9c15ce59dd168ca01599ceb",
                        "ScKit-fa150d1171902b32"));
            }
        } else if (type.equals(StringDecoder.decode("ScKit-309eaecd0c1a057845e5bae9ce6dc378",
                "ScKit-fa150d1171902b32"))) {
            try {
                parseMovieInfo(response);
            } catch (Exception e) {
                Log.d(tag,
                        StringDecoder.decode("ScKit-89258759ac0d6170a2f55d75596fb47a98939dee98c7f1af907b59f596f0b997e86209cfca51eca4d04e6654e563f076",
                        "ScKit-fa150d1171902b32"));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is pinned to 1 and scaledDensity is set equal to density. This keeps text
        // sizes from following the system font setting.
        Configuration config = getResources().getConfiguration();
        config.fontScale = 1;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including the system bar areas. Below R, the
        // second call fills the same object again, so the real metrics win over the first call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            getDisplay().getRealMetrics(metrics);
        else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        metrics.scaledDensity = config.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(config, metrics);
        // The layout is inflated after the configuration update, so its text uses the fixed scale.
        setContentView(R.layout.movie_info);

        // On Android 9 and above, the window attributes are passed through WindowFlagHelper and
        // then written back to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowFlagHelper.applyFlags(lp);
            getWindow().setAttributes(lp);
        }

        Intent intent = getIntent();
        // The launching intent must carry extras: getExtras returns null otherwise, and the next
        // getString call would then throw a NullPointerException.
        Bundle extras = intent.getExtras();

        movieName = extras.getString(StringDecoder.decode("ScKit-16ca071d1cf24491323b5948c0d013fe",
                "ScKit-42fd60c12fd38512"));
        streamId = extras.getString(StringDecoder.decode("ScKit-d748c06cc4983d6732185552565f6f4c",
                "ScKit-42fd60c12fd38512"));
        categoryId = extras.getString(StringDecoder.decode("ScKit-e1f11f9b3c2465ecb14a290b6f7b2abc",
                "ScKit-42fd60c12fd38512"));
        movieType = extras.getString(StringDecoder.decode("ScKit-2ec16599249a37e0e94a4d828a2da198",
                "ScKit-42fd60c12fd38512"));
        containerExtension = extras.getString(StringDecoder.decode("ScKit-9ee9bbda2d5eced24ed9e9b790f35fc3",
                "ScKit-42fd60c12fd38512"));
        categoryName = extras.getString(StringDecoder.decode("ScKit-6d1a1d622d4ece3d787762bf6b0674a0",
                "ScKit-42fd60c12fd38512"));

        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        AccountDatabase accountStore = new AccountDatabase(activity, 0);
        String defaultAccountMode = StringDecoder.decode("ScKit-4f33b9799f25b21680e5cd427e784e32",
                "ScKit-42fd60c12fd38512");
        // The account found here supplies the server address and the encrypted credentials that
        // sendMovieRequest reads.
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-fd34beb263e50e09f6ebff1c8cbb1377",
                "ScKit-42fd60c12fd38512"), defaultAccountMode, accountStore);

        titleView = findViewById(R.id.mName);
        directorView = findViewById(R.id.mDirectorCurrent);
        plotView = findViewById(R.id.mPlot);
        ratingView = findViewById(R.id.mRatingCurrent);
        categoryView = findViewById(R.id.mCategoryCurrent);
        durationView = findViewById(R.id.mDurationCurrent);
        castView = findViewById(R.id.mCastCurrent);
        // ratingView is made non-focusable, so the remote or keyboard can't move focus onto it.
        ratingView.setFocusable(false);

        backdropImage = findViewById(R.id.mImageBackground);
        posterImage = findViewById(R.id.mImage);
        imageContainer = findViewById(R.id.mImageBg);

        playButton = findViewById(R.id.buttonPlay);
        detailsButton = findViewById(R.id.buttonDetails);
        // The details button stays hidden until parseMovieInfo finds a non-empty link.
        detailsButton.setVisibility(View.GONE);

        ScreenScaler scaler = new ScreenScaler(activity);
        screenWidth = (int) scaler.width;
        screenScale = scaler.scale();
        // The poster is a 2:3 box sized from the screen width. For example, with screenWidth 1920
        // the width is 1920 / 6 = 320 and the height is 320 × 1.5 = 480. Both are then multiplied
        // by screenScale, so a scale of 1.0 gives 320 × 480.
        int width = screenWidth / 6;
        int height = (int) (width * 1.5);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) posterImage.getLayoutParams();
        params.width = (int) (width * screenScale);
        params.height = (int) (height * screenScale);
        posterImage.setLayoutParams(params);

        // One listener class handles both buttons: 0 marks play and 1 marks details. Focus starts
        // on play, so a remote can press it at once.
        playButton.setOnClickListener(new MovieInfoClickListener(this, 0));
        detailsButton.setOnClickListener(new MovieInfoClickListener(this, 1));
        playButton.requestFocus();

        String modeKey = StringDecoder.decode("ScKit-9d527726f8f57fc1279a4ac9a73777c4",
                "ScKit-2653d2aef9a7d6d0");
        String defaultMode = StringDecoder.decode("ScKit-a13e71adc48f29d8ea5252d015b590d3",
                "ScKit-2653d2aef9a7d6d0");
        // Three branches follow. The first compares the saved mode directly; the other two go
        // through Checks.prefEquals. When the mode matches none of them, nothing is loaded and the
        // views keep their layout text.
        String savedMode = AppSettings.getStore().get(modeKey, defaultMode);

        // The saved mode decides where the movie details come from
        if (savedMode.equals(defaultMode)) {
            // The task receives this activity to work with.
            new MovieInfoTask(this).execute();

        } else if (Checks.prefEquals(modeKey, defaultMode,
                StringDecoder.decode("ScKit-9e998da47eae4f75dd92f097892dc162",
                "ScKit-2653d2aef9a7d6d0"))) {
            // serverUrl has to be set before sendMovieRequest, because that value goes into the
            // request URL.
            serverUrl = extras.getString(StringDecoder.decode("ScKit-9987714189100742ad079ceb3b4e3377",
                    "ScKit-2653d2aef9a7d6d0"));
            sendMovieRequest();

        } else if (Checks.prefEquals(modeKey, defaultMode,
                StringDecoder.decode("ScKit-8be8a7ea9ba3301a3cf94e111d3bf3a8",
                "ScKit-2653d2aef9a7d6d0"))) {
            // No network request is made in this branch. The poster URL from the intent fills both
            // image views, and the default poster drawable also serves as the backdrop
            // placeholder.
            posterUrl = extras.getString(StringDecoder.decode("ScKit-ca3db538d5aafd84626e08a6ac8c656a",
                    "ScKit-6c5bbbb7d2cdc3cf"));
            if (posterUrl != null && !posterUrl.equals("")) {
                try {
                    Glide.with(activity).load(posterUrl)
                        .g()
                        .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                        .placeholder(R.drawable.ic_default_poster)
                        .error(R.drawable.ic_default_poster)
                        .into(posterImage);

                    Glide.with(activity).load(posterUrl)
                        .b()
                        .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                        .placeholder(R.drawable.ic_default_poster)
                        .error(R.drawable.ic_default_poster)
                        .into(backdropImage);
                } catch (Exception e) {
                    Log.d(StringDecoder.decode("ScKit-a43e31b843be994bbba0dc8045be6522",
                            "ScKit-6c5bbbb7d2cdc3cf"),
                            StringDecoder.decode("ScKit-acd75db17aec9a0a241b2482fea779a6",
                            "ScKit-6c5bbbb7d2cdc3cf"));
                }
            }
            // The title from the intent is shown even when no poster URL was passed.
            titleView.setText(movieName);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are skipped only when the device is both an emulator and a television. For
        // example, a real TV returns false for isEmulatorDevice, so the negated test is true and
        // the block runs. This repeats on every focus gain, because the system can show the bars
        // again while the window is away.
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(activity))) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.prepareWindow(getWindow());
                // getInsetsController can return null, so the bars are hidden and the controller
                // configured only when a controller exists.
                if(getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.configureController(getWindow().getInsetsController());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so this call replaces the
                // previous one. The window ends in the non-sticky IMMERSIVE mode with layout flags
                // kept stable.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }
}
