/*
 * Runs a manual refresh of the account's content lists from a screen that blocks Back until it is
 * done. When the device is offline it only shows an exit dialog; when online it cancels the
 * pending scheduled update job, builds six list URLs from the saved account's server and
 * credentials, starts one ApiRequest per URL and posts a DelayedTask on the main looper. Replies
 * come back through onSuccess or onError, which hand each body or failure to
 * UpdateContentsCallback together with the request's tag. runUpdateCheck is the closing step: it
 * stamps the update time into preferences, resets the page state, closes the screen and calls the
 * job helper of whichever mode is active if no job is scheduled. pageState and the two AppSettings
 * flags are the shared state that ties these steps together.
 */
package com.telnoro.xciptv.updatecontents;

import listeners.ViewClickListener;

import data.AccountDatabase;
import data.ListsDatabase;
import tracking.ErrorTracker;

import tasks.DelayedTask;

import checks.Checks;

import settings.AppSettings;

import models.SavedAccount;

import reporting.Reports;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.ORPlayerMainActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.ActivityCallbacks;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.telnoro.xciptv.util.Owner;
import com.telnoro.xciptv.util.UpdateContentsCallback;
import com.google.android.gms.internal.ads.DialogHelpers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

import httpclient.RequestError;

import state.StateHolder;

import requests.ApiRequest;

import stringkit.StringDecoder;

/**
 * Screen that refreshes content by hand. When online, onCreate cancels any scheduled update job,
 * fires six ApiRequest requests and posts a DelayedTask; runUpdateCheck records the time, re-arms
 * the job side and closes the screen.
 */
public class XCUpdateContents extends Activity implements ActivityCallbacks, Owner {
    /**
     * Static, so it is shared by every instance; onDestroy interrupts whatever thread is stored
     * here when any instance is destroyed.
     */
    public static Thread updateThread;
    public ErrorTracker sentry;
    public SavedAccount endpoints;
    public Button updateButton;
    /**
     * statusText is bound to the lastCheckResult view, not to a view of the same name.
     */
    public TextView headerText, subtitleText, detailText, statusText, lastCheckedText;
    /**
     * Formatted timestamp of the last completed run, filled by runUpdateCheck and written to
     * preferences under more than one key.
     */
    public String lastUpdateDate;
    public Handler handler;
    /**
     * The task posted with a 100 ms delay in onCreate; onCreate and onDestroy use it being
     * non-null as the sign that handler has queued work to remove.
     */
    public DelayedTask pendingTask;
    public SharedPreferences prefs;
    public AccountDatabase requestHelper;

    /**
     * Same object as this; the static runUpdateCheck reaches the context through
     * contents.activity.
     */
    public final XCUpdateContents activity = this;

    /**
     * Each flag is set when its request cannot start or its reply is an error or no list, one per
     * request in the order they are started in onCreate.
     */
    public boolean channelCategoriesFailed = false;
    public boolean movieCategoriesFailed = false;
    public boolean seriesFailed = false;
    public boolean channelsFailed = false;
    public boolean moviesFailed = false;
    public boolean seriesCategoriesFailed = false;

    /**
     * Starts with the same decoded value that runUpdateCheck restores at the end; onCreate
     * switches it to the in-progress value when online, and onBackPressed only lets the user leave
     * when it equals one particular value.
     */
    public String pageState = StringDecoder.decode("ScKit-106737729686013af617de80bd4312f0","ScKit-087de74fa5102559");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityupdatecontents);

        ImageView imgBgLayer = findViewById(R.id.imgBgLayer);
        // Player mode picks the background drawable here and later decides which component's job
        // is cancelled and restored.
        boolean isORPlayerEnabled = Methods.isPlayerMode(this);
        if (isORPlayerEnabled){
            imgBgLayer.setBackgroundResource(R.drawable.ajnnnnnr);
        }else{
            imgBgLayer.setBackgroundResource(R.drawable.grjhgdfjrj);
        }

        String enLog = StringDecoder.decode("ScKit-a467035283728c36182fa829e5e3a086","ScKit-74656d7f1ab9c38d");

        Log.d(enLog, StringDecoder.decode("ScKit-40f56328db06df9a2a3f7ccb331356159745d6fc443ec22cade455dca60b80edeeb7121c75b5e2374a1b5bba7513b90037a6db2169c70efacad2484f5aada61ff7cdb4dc6443905578f1839c5b5a88bf","ScKit-74656d7f1ab9c38d"));
        // Private preferences file named by Config.BUNDLE_ID; the same file holds the server
        // overrides read below and the timestamps written by runUpdateCheck.
        prefs = this.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        requestHelper = new AccountDatabase(this, 0);
        sentry = new ErrorTracker(this);

        new ListsDatabase(this, 0);
        // The saved account supplies the encrypted username, password and the extra field used as
        // the default server base URL for every list request.
        endpoints = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-6af7963e903d7c5e7b650a951d8a52f9","ScKit-74656d7f1ab9c38d"),StringDecoder.decode("ScKit-d8574940e4e9ccff2ed38d721a4d53da","ScKit-74656d7f1ab9c38d"),requestHelper);
        headerText = findViewById(R.id.headerText);
        subtitleText = findViewById(R.id.subtitleText);
        detailText = findViewById(R.id.detailText);
        statusText = findViewById(R.id.lastCheckResult);
        lastCheckedText = findViewById(R.id.lastCheckedText);
        lastCheckedText.setText(getString(R.string.cont_not_yet_updated));
        updateButton = findViewById(R.id.updateButton);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        // Without a network no request is started and no DelayedTask is posted, so runUpdateCheck
        // is not reached from here and pageState keeps its initial value.
        if (!Methods.isNetworkAvailable(activity)) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View dialogView = inflater.inflate(R.layout.layout_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            AlertDialog alertDialog = dialogBuilder.create();
            // setDialogContent returns the view with id dialogDetail, cast to TextView;
            // Color.parseColor throws IllegalArgumentException if the decoded colour string is not
            // a valid colour.
            TextView dialogText = (TextView) DialogHelpers.setDialogContent(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-04caa10c6f19c7ea6b3b042ce8348746","ScKit-ce62e41022190b31"))), alertDialog, dialogView, R.id.dialogDetail);
            dialogText.setText(StringDecoder.decode("ScKit-c31875dbdd855172aeee7d5f576fbf4ee99a60d20fc9235f678cb1942140dfaa82af1f485e1d6d5a7cc3b69796b3f164","ScKit-ce62e41022190b31"));
            Button yesButton = dialogView.findViewById(R.id.yesBtn);
            yesButton.setText(activity.getString(R.string.help_exit));
            yesButton.setOnClickListener(new clicks.MessageDialogListener(21, this,alertDialog));
            alertDialog.show();
            // In the offline case the button stays enabled with the update label, unlike the
            // online branch, which disables it.
            updateButton.setEnabled(true);
            updateButton.setText(getString(R.string.cont_update));

        } else {
            // Disabled for the whole online run; runUpdateCheck enables it again before closing
            // the screen.
            updateButton.setEnabled(false);
            updateButton.setText(getString(R.string.cont_not_yet_updated));

            String inProgressState = StringDecoder.decode("ScKit-c33b3257b899a646ca0f07cb78991914","ScKit-74656d7f1ab9c38d");
            // Setting this before any request starts means Back is ignored as soon as work begins,
            // until runUpdateCheck restores the initial value.
            pageState = inProgressState;

            String updateFlagKey = StringDecoder.decode("ScKit-b5b3f37d62dc038996ae56157f294f85fccc681f54d715beba8a6017775041ed","ScKit-74656d7f1ab9c38d");
            AppSettings.getStore().setFlag(0, updateFlagKey);

            boolean jobOwnedByORPlayer = Methods.isPlayerMode(activity);
            String notScheduledLog = StringDecoder.decode("ScKit-35e939a318a825173682373e869fb12f9142532640260ae13b427091127256d31b61de6634b4aab5588ff1122b3ac1f3","ScKit-5f7bed254da66ad9");
            String scheduledLog = StringDecoder.decode("ScKit-35e939a318a825173682373e869fb12f9142532640260ae13b427091127256d3580ba997ecf81faf19474a4c666c6ac0","ScKit-5f7bed254da66ad9");
            String checkedLog = StringDecoder.decode("ScKit-35e939a318a825173682373e869fb12f697f33d95ea4816e7ca9a8be88faac317c5780f3976055bcace9aef9a946cd24","ScKit-5f7bed254da66ad9");
            // Only one of the two job owners is checked: in player mode the JobScheduler job with
            // id 123 is cancelled directly, otherwise CategoriesActivity cancels its own job, so
            // no scheduled update remains pending while these requests run.
            if (jobOwnedByORPlayer) {
                if (ORPlayerMainActivity.isJobScheduled(activity)){
                    Log.d(enLog, scheduledLog);
                    Log.d(enLog, checkedLog);
                    JobScheduler jobScheduler = (JobScheduler) this.getSystemService(StringDecoder.decode("ScKit-3386269dd7066ceb43d85bfa0b84a2c6","ScKit-5f7bed254da66ad9"));
                    jobScheduler.cancel(123);
                }else{
                    Log.d(enLog, notScheduledLog);
                    Log.d(enLog, checkedLog);
                }


            } else {
                if (CategoriesActivity.isJobScheduled(activity)){
                    Log.d(enLog, scheduledLog);
                    Log.d(enLog, checkedLog);
                    CategoriesActivity.cancelUpdateJob(this);
                }else{
                    Log.d(enLog, notScheduledLog);
                    Log.d(enLog, checkedLog);
                }

            }

            SharedPreferences.Editor editor = prefs.edit();
            // The key is removed only if present; commit writes that removal synchronously, so the
            // apply that follows has no further edits to write.
            if (prefs.contains(StringDecoder.decode("ScKit-c208f2b3437d177cad448737d108c9e2dfacc41cd176abebcf6bec44ed37954e","ScKit-5f7bed254da66ad9"))) {
                editor.remove(StringDecoder.decode("ScKit-c208f2b3437d177cad448737d108c9e2dfacc41cd176abebcf6bec44ed37954e","ScKit-5f7bed254da66ad9")).commit();
            }
            editor.apply();
            AppSettings.getStore().setFlag(1, updateFlagKey);
            String charSetName = StringDecoder.decode("ScKit-28b1d18335833e3c6ae1888c6b7a6454","ScKit-5f7bed254da66ad9");
            String requestFailedLog = StringDecoder.decode("ScKit-35e939a318a825173682373e869fb12fd735da7237ecabffa633cbc89fd3c7e3ab62d1c0da55431bd0fd0e34a7bc49b52f963e6407d8f2c1deabed0550498ff3","ScKit-5f7bed254da66ad9");

            // Credentials are stored encrypted and are decrypted only for building the URLs.
            String userName = Encrypt.decrypt (endpoints.username);
            String password = Encrypt.decrypt (endpoints.password);
            // URL-encoding turns characters such as spaces or & in the credentials into percent
            // escapes, so they cannot split the URL they are joined into.
            try {userName = URLEncoder.encode(userName, charSetName);password = URLEncoder.encode(password, charSetName);}catch (UnsupportedEncodingException e) {finish();}
            // A stored value is used unless it equals the in-progress marker; then the default server URL is used.
            String movieServerUrl = !prefs.getString(StringDecoder.decode("ScKit-f0fac6f5faa889797a25aa91dda2591b","ScKit-c696fc04c895f391"), null).equals(inProgressState) ? prefs.getString(StringDecoder.decode("ScKit-f0fac6f5faa889797a25aa91dda2591b","ScKit-c696fc04c895f391"),
                    null) : Encrypt.decrypt(endpoints.extra);
            // Same rule as movieServerUrl, applied to a separate stored key, so movies and series
            // can point at different servers while channels always use the account's base URL.
            String seriesServerUrl = !prefs.getString(StringDecoder.decode("ScKit-13e0146f79d549064556bd6f36f80590","ScKit-c696fc04c895f391"), null).equals(inProgressState) ? prefs.getString(StringDecoder.decode("ScKit-13e0146f79d549064556bd6f36f80590","ScKit-c696fc04c895f391"), null) : Encrypt.decrypt(endpoints.extra);

            // channelCategoriesUrl and channelsUrl use the default server URL,
            // movieCategoriesUrl/moviesUrl use movieServerUrl, seriesUrl/seriesCategoriesUrl
            // use seriesServerUrl. Each has the form base + path + user + separator + password +
            // suffix, e.g. base "B", user "u", password "p" gives B + path + u + separator + p +
            // suffix.
            String channelCategoriesUrl = Checks.concat(new StringBuilder().append(Encrypt.decrypt(endpoints.extra)).append(StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")).append(userName).append(StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")), password, StringDecoder.decode("ScKow-l08u871798v7xue73c976s593t180985a812988h0kchxc393e4347qr8646c4k4","ScKit-c696fc04c895f391"));
            String movieCategoriesUrl = movieServerUrl+StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")+userName+StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")+password+StringDecoder.decode("ScKit-36377fd0db502dcc2ec3dcede519e224da403764b20237adca18e9873782b811","ScKit-c696fc04c895f391");
            String seriesUrl = seriesServerUrl+StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")+userName+StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")+password+StringDecoder.decode("ScKhr-i85gpv1hv907oq718684258345z0y618o287a55e6m7n6n3m64wy35hxny51502k","ScKit-5cdb4573eb8d9a98");
            String channelsUrl = Checks.concat(new StringBuilder().append(Encrypt.decrypt(endpoints.extra)).append(StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")).append(userName).append(StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")), password, StringDecoder.decode("ScKgv-0u42977397dx2i891588m97l7dme202pu8e6438uj3j74w3oq87518509363393y","ScKit-5cdb4573eb8d9a98"));
            String moviesUrl = movieServerUrl+StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")+userName+StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")+password+StringDecoder.decode("ScKso-q73639k16920h5vu73428y56tmn0785azn2l105o385n0c1m3s39r5w37o892z3y","ScKit-5cdb4573eb8d9a98");
            String seriesCategoriesUrl = seriesServerUrl+StringDecoder.decode("ScKmx-zh1a92r85y47by11299x57163a6y1b8i619w3044u4261054y63b79600185sanx","ScKit-c696fc04c895f391")+userName+StringDecoder.decode("ScPkp-8g02i41462v34903n22362bv31n8opu7","ScKit-c696fc04c895f391")+password+StringDecoder.decode("ScKtq-l58lke9sc065lh134865252961v6z9413c66uso8c7ez893i9n20kpts9e0hx060","ScKit-5cdb4573eb8d9a98");

            // One request per URL; a request that fails to start is flagged and reported.
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-a556f47360f3ee5dbc8afae209e2cfef","ScKit-5cdb4573eb8d9a98"), channelCategoriesUrl);} catch (Exception e){ Log.d(enLog, requestFailedLog); channelCategoriesFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-26b2a898bdab598159be0becd69cc18b","ScKit-5cdb4573eb8d9a98"), null, null);}
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-967ec47db5392d0302392521f8230f6a","ScKit-91b4aa19d39ee448"), movieCategoriesUrl);} catch (Exception e){ Log.d(enLog, requestFailedLog); movieCategoriesFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-504ee6468ae627168a254e1517e4a539","ScKit-91b4aa19d39ee448"),null, null);}
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-6639aea7d04777ddf049067b4eed38a2","ScKit-91b4aa19d39ee448"), seriesUrl);} catch (Exception e){ Log.d(enLog, requestFailedLog); seriesFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-f6fe39ee1576d40bc70c2acd479f16e3","ScKit-91b4aa19d39ee448"),null, null);}
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-a23aabbf11b3906013a5cc5693a7cf87","ScKit-91b4aa19d39ee448"), channelsUrl);} catch (Exception e){ Log.d(enLog, requestFailedLog); channelsFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-8d3bab4e1dcebeb6abc9a68aded47481","ScKit-91b4aa19d39ee448"),null, null);}
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-f94f2c07292eefe53463601c4f27f09b","ScKit-91b4aa19d39ee448"), moviesUrl);} catch (Exception e){ Log.d(enLog, requestFailedLog); moviesFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-4eb5309c9c8cd84639a4965ad932918d","ScKit-ce62e41022190b31"),null, null);}
            try {new ApiRequest(this, this, StringDecoder.decode("ScKit-21f3c4d44c2ee973ffe705e6f79460a3","ScKit-ce62e41022190b31"), seriesCategoriesUrl);} catch (Exception e){ seriesCategoriesFailed = true; Reports.report(sentry, StringDecoder.decode("ScKit-31c60f72c3693a560a2d2a753883fdd8","ScKit-ce62e41022190b31"),null, null); Log.d(enLog, requestFailedLog); }

            // On a fresh instance pendingTask is null, so this only matters if onCreate runs again
            // on an instance that already posted a task; it drops every callback and message
            // queued on the old handler so at most one DelayedTask is pending.
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
                handler.removeCallbacksAndMessages(null);
            }

            // Bound to the main looper, so the posted task runs on the UI thread and may touch the
            // views.
            handler = new Handler(Looper.getMainLooper());

            pendingTask = new DelayedTask(this,0);
            // The task runs about 100 ms after onCreate returns, after all six requests have been
            // started.
            handler.postDelayed(pendingTask, 100);


        }

        // The listener is attached in both the offline and the online branch, after the button's
        // enabled state and label are set.
        updateButton.setOnClickListener(new ViewClickListener(this,7));
    }

    /**
     * Static and handed the activity explicitly; it only reads and writes fields of contents, and
     * finish() ends the screen after the preference writes and UI resets below.
     */
    public static void runUpdateCheck (XCUpdateContents contents){

        String enLog = StringDecoder.decode("ScKit-2b1b2a465b24d3095c503667ff81909d","ScKit-647c4759e2682d2b");
        contents.statusText.setText(contents.activity.getString(R.string.cont_error)+StringDecoder.decode("ScKit-05767ea2bd69f33f0559fbd5eb56a9d8","ScKit-087de74fa5102559"));
        contents.lastCheckedText.setText(contents.activity.getString(R.string.cont_error)+StringDecoder.decode("ScKit-05767ea2bd69f33f0559fbd5eb56a9d8","ScKit-087de74fa5102559"));
        // The date pattern is decoded at run time; the formatted current time becomes
        // lastUpdateDate and is written under the keys below.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-9d5e27e0e93c32036acd3d7ebdfeed928897172ab80f7131fa26152cd0d27e2b","ScKit-087de74fa5102559"));
        contents.lastUpdateDate = dateFormat.format(new Date());
        SharedPreferences.Editor editor = contents.prefs.edit();
        // Two keys are overwritten on every run; the third key is written only when absent, so it
        // keeps the time of the first run ever, e.g. a first run at time T1 sets all three to T1
        // and a later run at T2 moves only the first two to T2.
        editor.putString(StringDecoder.decode("ScKit-7009c7045fd143cfd96cecb8b25391c22c34cd3e30ed2beed0e9e098c29ffd3e","ScKit-087de74fa5102559"),contents.lastUpdateDate);
        editor.putString(StringDecoder.decode("ScKit-e1fcbb1b5239af7c750e0ba6ca382c00","ScKit-087de74fa5102559"),contents.lastUpdateDate);
        if(!contents.prefs.contains(StringDecoder.decode("ScKit-c9fb0262ea2674e8dc8ef289c40a01ff48a660167887d3d7a38ba7b23e727876","ScKit-087de74fa5102559"))) {editor.putString(StringDecoder.decode("ScKit-c9fb0262ea2674e8dc8ef289c40a01ff48a660167887d3d7a38ba7b23e727876","ScKit-087de74fa5102559"),contents.lastUpdateDate);}
        // apply queues the write and commit then writes the same editor's changes synchronously,
        // so the timestamps are on disk before the screen finishes.
        editor.apply();
        editor.commit();
        contents.updateButton.setText(StringDecoder.decode("ScKit-26eb596a2d293dec1031c46d909a8a97","ScKit-087de74fa5102559"));
        contents.updateButton.setEnabled(true);
        // Restores the value the field started with, leaving the in-progress state set in
        // onCreate.
        contents.pageState = StringDecoder.decode("ScKit-106737729686013af617de80bd4312f0","ScKit-087de74fa5102559");

        AppSettings.getStore().setFlag(0, StringDecoder.decode("ScKit-0d655d888090c775a50417b9ed5c6dba635f1594313e87e32716dab690f187fd","ScKit-087de74fa5102559"));
        // Only in player mode is the static listReady flag on ORPlayerMainActivity raised; the
        // other mode gets no such signal here.
        if (Methods.isPlayerMode(contents.activity)) {ORPlayerMainActivity.listReady = true;}
        // finish() only asks the system to close the screen; the logging and job checks below
        // still run in this call.
        contents.finish();
        String closedLog = StringDecoder.decode("ScKit-5571ac8af69f426f13c50d11944d80d2a207e866964f3d23d93f04aadc8765699dcbda3d6987c12bd363fb94f338d40191210205d7314a02ac3ddeb5ccb11d75","ScKit-647c4759e2682d2b");
        Log.d(enLog, closedLog);
        boolean isORPlayerEnabled = Methods.isPlayerMode(contents.activity);
        String scheduledLog = StringDecoder.decode("ScKit-5571ac8af69f426f13c50d11944d80d2665c9bdfc68bc2f93ac2621390fd63c1952021dc9ee9f88014231117c2ea113d","ScKit-647c4759e2682d2b");
        String restoreLog = StringDecoder.decode("ScKit-5571ac8af69f426f13c50d11944d80d264765d6d6de445e4718ffbb7913c74604e9eed86631fa00351c5b0c5f0fc0458","ScKit-647c4759e2682d2b");
        String notScheduledLog = StringDecoder.decode("ScKit-5571ac8af69f426f13c50d11944d80d2665c9bdfc68bc2f93ac2621390fd63c10fadc182002e90709f4872e01b69a44c","ScKit-647c4759e2682d2b");
        // Mirrors the cancel step in onCreate: the mode that owned the cancelled job gets its
        // helper called when no job is currently scheduled, and when one already exists nothing is
        // done beyond logging.
        if (isORPlayerEnabled) {
            if (!ORPlayerMainActivity.isJobScheduled(contents.activity)){
                Log.d(enLog, notScheduledLog);
                Log.d(enLog, restoreLog);
                ORPlayerMainActivity.restorePreference(contents.activity);
            }else {
                Log.d(enLog, scheduledLog);
            }
        } else {
            if (!CategoriesActivity.isJobScheduled(contents.activity)){
                Log.d(enLog, notScheduledLog);
                Log.d(enLog, restoreLog);
                CategoriesActivity.loadStoredCredentials(contents.activity);
            }else {
                Log.d(enLog, scheduledLog);
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Back is ignored in any other page state, and super.onBackPressed is never called, so the
        // system default of closing the activity does not run.
        if (pageState.equals(StringDecoder.decode("ScKit-1d48e44f0e81b43ff36640231e888e03","ScKit-647c4759e2682d2b"))){
            // Leaving by Back resets this AppSettings flag to 0, the same kind of reset
            // runUpdateCheck performs on its own key.
            AppSettings.getStore().setFlag(0, StringDecoder.decode("ScKit-0e020ca79e41fde7958119ee368b435691b6cf27e227a27c9516908b17d5b75b","ScKit-647c4759e2682d2b"));
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removing all callbacks and messages keeps the delayed task from running against a
        // destroyed activity; the check on pendingTask makes sure handler was created before it is
        // used.
        if (pendingTask != null) {
            pendingTask = null;
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }

        // Read into a local first because the field is static and may be changed from elsewhere
        // between the null check and the interrupt.
        Thread thread = updateThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** A content list's reply goes, with its request's tag, to UpdateContentsCallback. */
    @Override
    public void onSuccess(String body, String tag) {
        // A new callback is built for every reply, each carrying this activity and the request's
        // tag in its StateHolder.
        UpdateContentsCallback callback = new UpdateContentsCallback(new StateHolder(this, tag));
        try {
            // Only a top-level JSON array counts as success; a JSON object or an empty body makes
            // the constructor throw JSONException, which is passed on as a RequestError.
            callback.onResponse(new JSONArray(body));
        } catch (JSONException e) {
            callback.onErrorResponse(new RequestError(e));
        }
    }

    @Override
    public void onError(int code, String message, String tag) {
        // The message is wrapped in an Exception and a RequestError, so transport failures and
        // unparsable bodies both reach the same onErrorResponse path.
        new UpdateContentsCallback(new StateHolder(this, tag)).onErrorResponse(new RequestError(new Exception(message)));
    }
}
