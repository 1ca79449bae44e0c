package com.telnoro.xciptv.services;

import tasks.DelayedTask;

import data.AppStorage;
import data.AccountDatabase;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.KeyRelayHandler;
import com.google.android.gms.internal.ads.DialogHelpers;

import broadcast.LocalBroadcastHelper;

import text.StringFormat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

public class OTRServices extends Service {

    public SharedPreferences prefs;
    public static KeyRelayHandler relay;
    public String sessionToken, refreshToken, serverStatus;
    public boolean running = false;
    public int attemptCount, errorCount;
    /**
     * 20 * 1000 = 20000 ms, so the task runs 20 seconds after each start command.
     */
    public final int startDelayMillis = 20 * 1000;
    public JSONObject jsonObject;
    public static final int DEFAULT_STATE = 0;
    public ArrayList items = new ArrayList<>();
    public String expiry = "", secondaryToken = "";
    public final AppStorage appStorage = new AppStorage(this, 2);
    /**
     * This Handler is bound to the main looper, so pendingTask runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DelayedTask pendingTask;
    public Thread workerThread;

    /**
     * Performs one blocking HTTP request and stores the response fields in prefs. prefs must be
     * set before this is called. Because of the network I/O, it must not run on the main thread,
     * where Android throws NetworkOnMainThreadException.
     */
    public final void fetchConfig() {
        String fifthCopiedKey = StringDecoder.decode("ScKit-1f0e509d84261f59141cbdfb15961f84",
                "ScKit-ce5e70fdd1b00560"),
                fourthCopiedKey = StringDecoder.decode("ScKit-43f779317cd7c6420d56061e41be62b7",
                        "ScKit-ce5e70fdd1b00560"),
                thirdCopiedKey = StringDecoder.decode("ScKit-1b839b526b44fa6905b69c1aba8708c4",
                        "ScKit-ce5e70fdd1b00560"),
                secondCopiedKey = StringDecoder.decode("ScKit-c1672555ea1b9979afdc0e3b520865c1",
                        "ScKit-de4ce5d8f4400640"),
                firstCopiedKey = StringDecoder.decode("ScKit-e672485287308ec22681de8175c52ec9",
                        "ScKit-de4ce5d8f4400640"),
                secondaryTokenKey = StringDecoder.decode("ScKit-91e07734273ef5c00cc43679ee4851ce",
                        "ScKit-de4ce5d8f4400640"),
                expiryKey = StringDecoder.decode("ScKit-d9ebbcfd482258d4913ce90c7ff7a1d7",
                        "ScKit-de4ce5d8f4400640"),
                skipStatus = StringDecoder.decode("ScKit-9aa1f93c1e75614bdbcfef313499a6c5",
                        "ScKit-de4ce5d8f4400640"),
                notifyStatus = StringDecoder.decode("ScKit-4efa98bef0ceb7526b03ff0d082ea4d5",
                        "ScKit-4c01bc610b8e9255"),
                sessionTokenKey = StringDecoder.decode("ScKit-7dfa27ebb7767fa8a0c24f78837d465e",
                        "ScKit-4c01bc610b8e9255"),
                statusKey = StringDecoder.decode("ScKit-22136417049914e162cea5206ca7ecac",
                        "ScKit-4c01bc610b8e9255"),
                tag = StringDecoder.decode("ScKit-29096f26c2fedbecd90772ac380a088a",
                        "ScKit-4c01bc610b8e9255"),
                startMessage = StringDecoder.decode("ScKit-cc8332e5a6f2de6bbedde74a69d002543e762df47e224aa9c775f1f897a7f0cf",
                        "ScKit-01c625d466817927"),
                datePattern = StringDecoder.decode("ScKit-0530e7e7b91c36d5b12f1efbeb8af05dd47a1856fd2af8cab390f7ec401f1cb1",
                        "ScKit-01c625d466817927");
        Log.d(tag, startMessage);
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
        String dateTime = sdf.format(new Date());
        // This editor is reused later for the token writes, so the apply just below persists only
        // the timestamp. The timestamp is recorded even when the request or parse fails.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode("ScKit-ae32898ee9284eb1ac0b4b9e32728c153dc8feb080ffdaaea3c87fd977a13acd",
                "ScKit-01c625d466817927"), dateTime);
        editor.apply();

        // The version code is fixed at 911 and sent as a request parameter.
        String BUILD_VERSION_CODE = String.valueOf(911),
                packageName = getString(R.string.service_app_id);

        AccountDatabase listener = new AccountDatabase(this, 0);
        SavedAccount config = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-03d7dda7249b68928800dd9c396a5792",
                "ScKit-01c625d466817927"),
                StringDecoder.decode("ScKit-3ea2e5e9b30f41b8d0554c7d6d15903f",
                        "ScKit-01c625d466817927"), listener);
        // findSavedAccount gives an empty account rather than null, so this check always passes.
        if (config != null) {
            String url;

            String baseUrl = config.extra;
            String encrypted = Encrypt.encrypt(baseUrl);
            try {
                // If the encoding throws, encrypted keeps its unencoded value.
                encrypted = URLEncoder.encode(encrypted,
                        StringDecoder.decode("ScKit-02cd1ddceb8a0644cf0257e031c1f26a",
                                "ScKit-523edd9bd449ad73"));
            } catch (UnsupportedEncodingException exception) {
            }
            boolean slashLike = Checks.matches(StringDecoder.decode("ScKit-4611cb3cc44ea9df61133f9d75477473",
                    "ScKit-523edd9bd449ad73"),
                    StringDecoder.decode("ScKit-bc46be29fa3b571e4dddb573592193d8",
                            "ScKit-523edd9bd449ad73"),
                    StringDecoder.decode("ScKit-1d8310dd2e22db45a5162001d2fd41f0",
                            "ScKit-523edd9bd449ad73"));
            // When the check holds, a fixed string replaces the encrypted base URL in the query.
            if (slashLike) {
                url = StringDecoder.decode("ScKit-e8b17a875e54d49c17ded32a121c868d",
                        "ScKit-8d22b7304f5810b8");
            } else {
                url = encrypted;
            }

            JSONObject json = new JSONObject();
            StringBuilder query = new StringBuilder();
            // When the preference is missing, the null default makes StringBuilder.append insert
            // the literal text "null" into the query.
            query.append(prefs.getString(StringDecoder.decode("ScKit-38f24c8be811839e8415677103bc0e70",
                    "ScKit-8d22b7304f5810b8"), null));
            query.append(StringDecoder.decode("ScKit-fffaf51a52ceecc823f004ad1507436383c1586a904ce327840414721300e9e4",
                    "ScKit-8d22b7304f5810b8"));
            query.append(
                    prefs.getString(StringDecoder.decode("ScKit-a30985839cd072874c4e07e05060b976",
                            "ScKit-8d22b7304f5810b8"), null));
            query.append(StringDecoder.decode("ScKit-4ae20b2df3bd11b757ba318ae427b5c4",
                    "ScKit-dc83b1dae4a00fb9"));
            StringFormat.appendParam(query, Config.PARAM_KEY,
                    StringDecoder.decode("ScKit-7c81403e833bc08eea723959d436315a",
                            "ScKit-dc83b1dae4a00fb9"), BUILD_VERSION_CODE,
                    StringDecoder.decode("ScKit-203546fce6ff0c7c35e99117b306edd566e6b1c4ed98274cbe6a3e2ff3e3ad6b",
                            "ScKit-dc83b1dae4a00fb9"));
            StringFormat.appendParam(query, Config.BUNDLE_ID,
                    StringDecoder.decode("ScKit-de1e6ef1ba5e16e231ff5811f736bb6b",
                            "ScKit-dc83b1dae4a00fb9"), packageName,
                    StringDecoder.decode("ScKit-f24ee6c962dda1b2ca1e57a39fcb0dbd",
                            "ScKit-dc83b1dae4a00fb9"));
            query.append(
                    prefs.getString(StringDecoder.decode("ScKit-d429b2a305ab0ef1b6bb76781c4e000d",
                            "ScKit-c6cdbf085eca9a27"), null));
            query.append(StringDecoder.decode("ScKit-fb6f5e0966c626b265d1690fb49bab0a",
                    "ScKit-c6cdbf085eca9a27"));
            query.append(url);
            query.append(StringDecoder.decode("ScKit-a14520ae48e66d3ff0b0113076d24700",
                    "ScKit-c6cdbf085eca9a27"));
            String settingKey = StringDecoder.decode("ScKit-4629743203d0c02ae97bdb412b871c6145e40373e28cc6409b2df2e0117c0256",
                    "ScKit-c6cdbf085eca9a27"),
                    settingDefault = StringDecoder.decode("ScKit-5440e9d70d88423accb612808e913497",
                            "ScKit-c6cdbf085eca9a27");
            // This value is appended here and reset after a successful response.
            query.append(AppSettings.getStore().getString(settingKey, settingDefault));
            query.append(StringDecoder.decode("ScKit-09e2299cf6076405cced10b1187d69d3",
                    "ScKit-2b8994532df3855c"));

            // replaceAll treats its first argument as a regular expression, not as literal text.
            String finalUrl = DialogHelpers.appendPreference(prefs,
                    StringDecoder.decode("ScKit-03c4897333c4b322d8c1c9b2565301f8",
                            "ScKit-2b8994532df3855c"),
                    null, query).replaceAll(
                    StringDecoder.decode("ScKit-782c0818443cd4a426fefcbddc4da180",
                            "ScKit-2b8994532df3855c"),
                    "");
            String failedToCloseReader = StringDecoder.decode("ScKit-c7f8c3bbcd4de6f869c95ad2006db7ae5b6f99c9b5fe1b77b6bea92454c0afc4",
                    "ScKit-2b8994532df3855c"),
                    streamLogTag = StringDecoder.decode("ScKit-d227c63404fb3f37d8a19cc8ce2f15d5",
                            "ScKit-9e8799a62709eab2");
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            String result = null;
            try {

                URL requestUrl = new URL(finalUrl);
                String requestMethod = StringDecoder.decode("ScKit-7f0166e98e248938b7fe91fb396852de",
                        "ScKit-9e8799a62709eab2");
                urlConnection = (HttpURLConnection) requestUrl.openConnection();
                urlConnection.setRequestMethod(requestMethod);
                // Each read may block up to 35 seconds and the connect up to 40 seconds before an
                // IOException is raised.
                urlConnection.setReadTimeout(35000);
                urlConnection.setConnectTimeout(40000);
                urlConnection.connect();
                // HttpURLConnection throws IOException here for error status codes. The catch
                // block then leaves result null and parsing is skipped.
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    urlConnection.disconnect();
                } else {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String lineSuffix = StringDecoder.decode("ScKit-6929e0dcac7a59f3a59a4549fedb8fa6",
                                "ScKit-9e8799a62709eab2");
                        // readLine strips line terminators, so lineSuffix is appended back after
                        // every line, including the last.
                        buffer.append(line + lineSuffix);
                    }
                    // An empty body still sets result to an empty string rather than null. The
                    // JSON parse below then throws, and that exception is swallowed.
                    if (buffer.length() == 0) {
                        // Stream was empty.
                        String emptyBufferMessage = StringDecoder.decode("ScKit-0ef5b9834178b6d4bbf76527f979618942d54894dc47d8209113f9441c2166e8",
                                "ScKit-d30f9ff777ae6220");
                        Log.d(streamLogTag, emptyBufferMessage);
                    }
                    // The finally block disconnects and closes again. A second close on a
                    // BufferedReader has no effect.
                    urlConnection.disconnect();
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Log.d(streamLogTag, failedToCloseReader);
                    }
                    result = buffer.toString();
                }
            } catch (IOException e) {
                String requestErrorMessage = StringDecoder.decode("ScKit-e3d5b954297bc2b35c6de18e3f8d198d2d44dce87dc56b4def2496f9b155230f9cb8a6f5cdf84f5b174a18a04f7af2cfadd7b4409bdc605cd3000067785bd4ec",
                        "ScKit-d30f9ff777ae6220");
                Log.d(tag, requestErrorMessage);
                result = null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Log.d(streamLogTag, failedToCloseReader);
                    }
                }
            }

            // Only try to parse the response if there is one.
            if (result != null) {
                try {

                    String jsonStr = result;
                    // This first parse only checks that the body is JSON with a status string. A
                    // failure throws before this.jsonObject is replaced, so the previous object
                    // and fields stay as they were.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Throws if the status key is missing.
                    final String getStatus = jsonObject.getString(statusKey);

                    // This line is reached only once the body has parsed and carries a status.
                    this.jsonObject = null;
                    this.jsonObject = new JSONObject(result);
                    serverStatus = this.jsonObject.getString(statusKey);
                    // On skipStatus the method returns before any token is read. Stored tokens
                    // stay unchanged and the setting under settingKey is not reset.
                    if (serverStatus.equals(skipStatus)) {
                        return;
                    }
                    // Every getString here throws if its key is absent. Fields assigned before
                    // that point keep their new values, while the editor's pending puts are never
                    // applied, so memory and prefs can disagree.
                    sessionToken = this.jsonObject.getString(
                            StringDecoder.decode("ScKit-b74b6c4265a42d8c71ff0a6070ef1964",
                                    "ScKit-22977a2b7425039c"));
                    refreshToken = this.jsonObject.getString(
                            StringDecoder.decode("ScKit-db8793e2d081c41ca696b1353ffd0972",
                                    "ScKit-22977a2b7425039c"));
                    expiry = this.jsonObject.getString(expiryKey);
                    secondaryToken = this.jsonObject.getString(secondaryTokenKey);
                    editor.putString(sessionTokenKey, sessionToken);
                    editor.putString(StringDecoder.decode("ScKit-b124e51a672e831cb42c368d0f1b0841",
                            "ScKit-22977a2b7425039c"), refreshToken);
                    editor.putString(expiryKey, expiry);
                    editor.putString(secondaryTokenKey, secondaryToken);
                    editor.putString(firstCopiedKey, this.jsonObject.getString(firstCopiedKey));
                    editor.putString(secondCopiedKey, this.jsonObject.getString(secondCopiedKey));
                    editor.putString(thirdCopiedKey, this.jsonObject.getString(thirdCopiedKey));
                    editor.putString(fourthCopiedKey, this.jsonObject.getString(fourthCopiedKey));
                    editor.putString(fifthCopiedKey, this.jsonObject.getString(fifthCopiedKey));
                    // commit writes synchronously after the asynchronous apply, so the stored
                    // tokens are on disk before any broadcast below is sent.
                    editor.apply();
                    editor.commit();
                    AppSettings.getStore()
                            .putBoolean(StringDecoder.decode("ScKit-7791f3d50c5ad0af5ae4973da3d7081bd7b7d24861cdcad2f8649303188baadb",
                                    "ScKit-3fcfa4f72d97391d"), false);

                    // After a successful store the setting is put back to settingDefault, so the
                    // next request appends the default value.
                    AppSettings.getStore().putString(settingKey, settingDefault);
                    // Broadcasts are sent only for notifyStatus. Any other accepted status stores
                    // the tokens without notifying anyone.
                    if (serverStatus.equals(notifyStatus)) {
                        boolean debesBuildCorrea = expiry.equals(StringDecoder.decode("ScKit-ffca5b070d71ddb2b10cd68b050d1b73",
                                "ScKit-3fcfa4f72d97391d"));
                        String defaultAction = StringDecoder.decode("ScKit-9915e8bf2538ad143e1ea1dfbdc80981ec637deded36acec7804939c045f1d41b81116d48ec5363e0d7bf53868373fe4",
                                "ScKit-3fcfa4f72d97391d"),
                                extraValue = StringDecoder.decode("ScKit-c4e798b399cc53d099ccb1c5cabd6412",
                                        "ScKit-3fcfa4f72d97391d"),
                                extraKey = StringDecoder.decode("ScKit-d6df8e6907407a3c58eb456e9098d17e",
                                        "ScKit-0f3b54e858769744");
                        // When expiry matches the fixed value, the alternate action takes
                        // precedence over the default one. If neither stored flag is true, no
                        // broadcast is sent.
                        if (debesBuildCorrea) {
                            boolean res = AppSettings.getStore()
                                    .getBoolean(StringDecoder.decode("ScKit-a0bc93f080c5064cf41954357ed6b6db11eac51bca665f79214eb4ee724b3c2c53e0b382efa3df8fd51489a78eeb07b4",
                                            "ScKit-0f3b54e858769744"), false);
                            if (res) {
                                String alternateAction = StringDecoder.decode("ScKit-47741a1802e1ddbcec415c2863339a32e0e136a86377593c6fe1b4850612e68e3b6596a733e88f6b75405b5617e4ea1a",
                                        "ScKit-0f3b54e858769744");
                                Intent intent = new Intent(alternateAction);
                                intent.putExtra(extraKey, extraValue);
                                intent.putExtra(statusKey, notifyStatus);
                                intent.putExtra(sessionTokenKey, sessionToken);
                                LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                            } else {
                                boolean RECEIVES_DISPATCH = AppSettings.getStore()
                                        .getBoolean(StringDecoder.decode("ScKit-b3d52ecaf279de811b4bb1defb72a4bb193916e484d50d58022beb9751b96564",
                                                "ScKit-0f3b54e858769744"),
                                                false);
                                if (RECEIVES_DISPATCH) {
                                    Intent intent = new Intent(defaultAction);
                                    intent.putExtra(extraKey, extraValue);
                                    intent.putExtra(statusKey, notifyStatus);
                                    intent.putExtra(sessionTokenKey, sessionToken);
                                    LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                                }
                            }

                        } else {
                            // For any other expiry, the broadcast carries skipStatus and a fixed
                            // session value instead of the token just received.
                            Intent intent = new Intent(defaultAction);
                            intent.putExtra(extraKey, extraValue);
                            intent.putExtra(statusKey, skipStatus);
                            intent.putExtra(sessionTokenKey,
                                    StringDecoder.decode("ScKit-d07d49634f9399deabe5342ead6be0af",
                                            "ScKit-c2f2e2b1e35655b7"));
                            LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                        }

                    }

                } catch (JSONException e) {
                    // A malformed response is ignored.
                }

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the delayed tasks of every start command so none runs after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        // The remote-control handler listens for the life of the process once a service runs.
        if (relay == null) {
            relay = new KeyRelayHandler();
            relay.context = getApplicationContext();
            relay.start();
        }
        pendingTask = new DelayedTask(this, 11);
        handler.postDelayed(pendingTask, startDelayMillis);
        // With START_STICKY the system may restart the service with a null intent. The intent is
        // not read, so that case needs no handling.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
