package com.telnoro.xciptv;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;

import com.telnoro.xciptv.util.Config;

import settings.AppSettings;
import stringkit.StringDecoder;

/**
 * TEMPORARY stand-in for src/main/java/com/telnoro/xciptv/ORPlayerMainActivity.java while that
 * screen is outside this branch's build: the static members the update screens use, copied
 * unchanged. Delete this file when the real screen comes into the build.
 */
public class ORPlayerMainActivity extends Activity {

    public static boolean listReady = false;

    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-f96ea16362f335a7b3641afdc9d2784a", "ScKit-b9c824ca3ed7e78d"));
        for (JobInfo info : scheduler.getAllPendingJobs()) {
            if (info.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    public static void restorePreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        String prefKey = StringDecoder.decode("ScKit-61193913e80aa16422344d7d46f689a4", "ScKit-b9c824ca3ed7e78d");
        if (sharedPreferences.contains(prefKey)) {
            AppSettings.store().putString(StringDecoder.decode("ScKit-d112ccae431ab1e745f6f91b08181b97", "ScKit-b9c824ca3ed7e78d"),
                    sharedPreferences.getString(prefKey, null));
        }
    }
}
