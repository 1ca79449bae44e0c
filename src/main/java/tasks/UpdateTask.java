/*
 * Runs the EZServer content sync. execute marks the screen busy and shows progress, then a worker
 * thread GETs the update address and parses the JSON reply. It keeps the categories, epg, live,
 * vod and series arrays on the screen and inserts all but epg into the screen's database helper.
 * The outcome is posted back to the main thread, where end records a failure and offers a retry,
 * or marks the update finished and closes the screen.
 */
package tasks;

import android.app.job.JobScheduler;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import settings.AppSettings;
import stringkit.StringDecoder;

/**
 * The EZServer sync (code 0): fetches the server's content at the screen's update address (a JSON
 * object with the lists categories, epg, live, vod and series), stores the lists where the other
 * screens read them, then ends as the sibling update screens do. A failure shows its message
 * and leaves the retry button on.
 */
public final class UpdateTask {

    private final EZServerUpdateContents screen;
    private final int code;

    public UpdateTask(EZServerUpdateContents activity, int code) {
        this.screen = activity;
        this.code = code;
    }

    /**
     * Must be called on the main thread, because it touches views before starting the worker.
     */
    public void execute() {
        screen.updateInProgress = true;
        screen.progressBar.setVisibility(View.VISIBLE);
        // This handler is bound to the main looper, so end runs on the UI thread even though the
        // fetch happens on the worker.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String failure = null;
            try {
                // categories, live, vod and series are required: a missing one throws
                // JSONException and becomes the failure message. epg uses optJSONArray and is
                // simply null when absent.
                JSONObject reply = new JSONObject(fetch(screen.updateUrl));
                screen.categoriesJson = reply.getJSONArray("categories");
                screen.epgJson = reply.optJSONArray("epg");
                screen.liveStreamsJson = reply.getJSONArray("live");
                screen.vodJson = reply.getJSONArray("vod");
                screen.seriesJson = reply.getJSONArray("series");
                // The insert order is categories, channels, films, then series. A failure partway
                // leaves the earlier inserts in place.
                screen.appDatabaseHelper.insertChannelCategories(screen.categoriesJson);
                screen.appDatabaseHelper.insertChannels(screen.liveStreamsJson);
                screen.appDatabaseHelper.insertItems(screen.vodJson);
                screen.appDatabaseHelper.insertSeries(screen.seriesJson);
            } catch (IOException | JSONException e) {
                failure = e.toString();
            }
            // The lambda needs an effectively final variable, and failure is reassigned in the
            // catch, so it is copied here.
            String message = failure;
            main.post(() -> end(message));
        }).start();
    }

    /**
     * Runs on the main thread. In both outcomes it first clears the busy state and stores 0 under
     * a fixed key in AppSettings' number map (the number comes first in putInt).
     */
    private void end(String failure) {
        screen.updateInProgress = false;
        screen.progressBar.setVisibility(View.GONE);
        AppSettings.getInstance().putInt(0, StringDecoder.decode("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7", "ScKit-c26c7990bd5dc2c2"));
        if (failure != null) {
            // The failure path returns before finish, so the screen stays open with its button
            // re-enabled and relabelled as retry.
            screen.attemptCount++;
            screen.lastMessage = failure;
            screen.statusText.setText(failure);
            screen.stateFlag = StringDecoder.decode("ScKit-22aebf1afd07a989411f6f8ae50e3cd1", "ScKit-c26c7990bd5dc2c2");
            screen.updateButton.setEnabled(true);
            screen.updateButton.setText(screen.getString(R.string.action_retry));
            return;
        }
        screen.updateFinished = true;
        // Stored credentials are loaded only when no job with id 123 is pending in the
        // JobScheduler.
        if (screen.getSystemService(JobScheduler.class).getPendingJob(123) == null) {
            CategoriesActivity.loadStoredCredentials(screen);
        }
        screen.finish();
    }

    /** The body of a GET that the server answers with 200; the M3U update fetches its playlist the same way. */
    public static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Each timeout is 15 seconds, one for connecting and one for each read, so a slow server
        // surfaces as an IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // getResponseCode sends the request. Any status other than 200 becomes an IOException
            // whose message is "HTTP " plus the code, for example "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString(StandardCharsets.UTF_8);
            }
        } finally {
            // The finally block disconnects on success, on a non-200 status and on a read failure
            // alike.
            connection.disconnect();
        }
    }
}
