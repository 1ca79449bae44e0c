package ui;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.internal.ads.JsonRequest;
import com.telnoro.xciptv.SeriesActivity;
import com.telnoro.xciptv.encryption.Encrypt;

import java.util.ArrayList;
import java.util.HashMap;

import model.SeasonEntry;

import network.UpdateListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * Loads a series from the panel (the saved account's server, the screen's API part and the
 * series id): its details fill the header, and its episodes (season id to episode ids, under the
 * screen's episode key) give the season buttons and the first season's episodes.
 */
public final class SeriesLoadTask extends AsyncTask<Void, Void, Void> implements UpdateListener {

    private final SeriesActivity activity;

    public SeriesLoadTask(SeriesActivity activity) {
        this.activity = activity;
    }

    /** The screen's third source mode; it loads the same way. */
    public SeriesLoadTask(SeriesActivity activity, Object unused) {
        this(activity);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        new JsonRequest(0, activity, this, activity.apiBase, Encrypt.decrypt(SeriesActivity.account.extra) + activity.apiBase + activity.seriesExtra, null,
                Encrypt.decrypt(SeriesActivity.account.username), Encrypt.decrypt(SeriesActivity.account.password));
    }

    @Override
    public void onResponse(JSONObject reply, String tag) {
        activity.detailsJson = reply;
        SeriesActivity.populateHeader(activity);
        try {
            JSONObject episodes = reply.optJSONObject(activity.episodeKey);
            activity.seasonList = activity.contentDatabase.parseSeasons(new JSONArray().put(episodes != null ? episodes : new JSONObject()));
            activity.seasonItems = new ArrayList();
            for (Object entry : activity.seasonList) {
                HashMap season = new HashMap();
                // The keys the season buttons read.
                season.put(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"), ((SeasonEntry) entry).seasonId);
                season.put(StringDecoder.decode("ScKit-ead6ba162d234bfec66b54b6256af5c9", "ScKit-d671677ec78fef44"), ((SeasonEntry) entry).episodes);
                activity.seasonItems.add(season);
            }
            activity.addSeasonButtons();
            if (!activity.seasonList.isEmpty()) {
                SeasonEntry first = (SeasonEntry) activity.seasonList.get(0);
                activity.selectedSeasonId = first.seasonId;
                activity.showEpisodes(new JSONArray(first.episodes));
            }
        } catch (JSONException e) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestError(int code, String message, String tag) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
