package com.telnoro.xciptv;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;

import com.telnoro.xciptv.util.Config;

import java.util.List;

import settings.AppSettings;
import stringkit.StringDecoder;

/**
 * TEMPORARY stand-in for src/main/java/com/telnoro/xciptv/CategoriesActivity.java while that screen
 * is outside this branch's build: the static members the update screens call, copied unchanged.
 * Delete this file when the real screen comes into the build.
 */
public class CategoriesActivity extends Activity {

    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-bf3bca8b88c9aa328f3ca975b662d285", "ScKit-10d0384890811944"));
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        for (JobInfo job : jobs) {
            if (job.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    public static void loadStoredCredentials(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        String key = StringDecoder.decode("ScKit-fa1beb8a4ff6785c84ad51aaf4868f14", "ScKit-10d0384890811944");
        if (sharedPreferences.contains(key)) {
            String server = sharedPreferences.getString(key, null);
            String key2 = StringDecoder.decode("ScKit-216c3974f610aa284f94407312b2cc90", "ScKit-10d0384890811944");
            AppSettings.store().putString(key2, server);
        }
    }

    public static void cancelUpdateJob(Activity activity) {
        JobScheduler jobScheduler = (JobScheduler) activity.getSystemService(StringDecoder.decode("ScKit-9014d050022ccd369f279d229cdf711a", "ScKit-dba0e3a7662c5e66"));
        jobScheduler.cancel(123);
    }
}
