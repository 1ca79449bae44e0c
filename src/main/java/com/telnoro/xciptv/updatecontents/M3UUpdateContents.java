package com.telnoro.xciptv.updatecontents;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.DialogHelpers;
import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.ORPlayerMainActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Methods;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import models.SavedAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

import tasks.UpdateTask;

/**
 * The M3U content update, the sibling of XCUpdateContents and EZServerUpdateContents: it cancels
 * the scheduled update job, downloads the playlist at the stored account's address, stores its
 * channels (name, url, logo, category) and their groups where the other screens read the
 * content, shows progress, and ends as its siblings do. Offline or on a failed download it says
 * so, and its button runs the update again.
 */
public class M3UUpdateContents extends Activity {

    public SavedAccount account;
    public TextView statusText;
    public Button updateButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityupdatecontents);
        ((ImageView) findViewById(R.id.imgBgLayer)).setBackgroundResource(Methods.isPlayerMode(this) ? R.drawable.ajnnnnnr : R.drawable.grjhgdfjrj);
        ((TextView) findViewById(R.id.lastCheckedText)).setText(getString(R.string.cont_not_yet_updated));
        statusText = findViewById(R.id.lastCheckResult);
        updateButton = findViewById(R.id.updateButton);
        progressBar = findViewById(R.id.progressBar);
        updateButton.setOnClickListener(view -> {
            finish();
            startActivity(new Intent(this, M3UUpdateContents.class));
        });
        // The same saved account the Xtream-style sibling reads; its server address is the playlist's.
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-6af7963e903d7c5e7b650a951d8a52f9","ScKit-74656d7f1ab9c38d"),StringDecoder.decode("ScKit-d8574940e4e9ccff2ed38d721a4d53da","ScKit-74656d7f1ab9c38d"), new AccountDatabase(this, 0));
        if (account.extra == null || !Methods.isNetworkAvailable(this)) {
            end(false);
            return;
        }
        updateButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.loading_stream));
        // the scheduled update job (id 123) both menus keep; the manual run replaces it
        getSystemService(JobScheduler.class).cancel(123);
        String address = Encrypt.decrypt(account.extra);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean stored;
            try {
                store(UpdateTask.fetch(address));
                stored = true;
            } catch (IOException | RuntimeException | JSONException e) {
                stored = false;
            }
            boolean done = stored;
            main.post(() -> end(done));
        }).start();
    }

    /** Stores the playlist's channels (a radio="true" one marked radio) and, once each, the groups they are in. */
    public final void store(String playlist) throws JSONException {
        JSONArray channels = new JSONArray();
        JSONArray groups = new JSONArray();
        Set<String> seen = new HashSet<>();
        String name = null;
        String logo = "";
        String group = "";
        boolean radio = false;
        for (String line : playlist.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                int comma = line.indexOf(',', line.lastIndexOf('"') + 1);
                name = comma < 0 ? "" : line.substring(comma + 1).trim();
                logo = attribute(line, "tvg-logo");
                group = attribute(line, "group-title");
                radio = "true".equals(attribute(line, "radio"));
            } else if (name != null && !line.isEmpty() && !line.startsWith("#")) {
                channels.put(new JSONObject().put("name", name).put("url", line).put("logo", logo).put("category", group).putOpt("radio", radio ? true : null));
                if (seen.add(group)) {
                    groups.put(new JSONObject().put("name", group));
                }
                name = null;
            }
        }
        AppDatabaseHelper db = new AppDatabaseHelper(this);
        db.insertChannels(channels);
        db.insertChannelCategories(groups);
    }

    private static String attribute(String line, String key) {
        int start = line.indexOf(key + "=\"");
        if (start < 0) {
            return "";
        }
        start += key.length() + 2;
        int end = line.indexOf('"', start);
        return end < 0 ? line.substring(start) : line.substring(start, end);
    }

    /** Ends a run: on success as the siblings do (list ready, job side restored, screen closed). */
    private void end(boolean stored) {
        progressBar.setVisibility(View.GONE);
        if (!stored) {
            statusText.setText(getString(R.string.unable_to_connect));
            updateButton.setEnabled(true);
            updateButton.setText(getString(R.string.try_again));
            return;
        }
        boolean noJob = getSystemService(JobScheduler.class).getPendingJob(123) == null;
        if (Methods.isPlayerMode(this)) {
            ORPlayerMainActivity.listReady = true;
            if (noJob) {
                ORPlayerMainActivity.restorePreference(this);
            }
        } else if (noJob) {
            CategoriesActivity.loadStoredCredentials(this);
        }
        finish();
    }
}
