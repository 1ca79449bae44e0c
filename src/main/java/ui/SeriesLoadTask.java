package ui;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.internal.ads.U5_2;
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

    private final SeriesActivity a;

    public SeriesLoadTask(SeriesActivity activity) {
        this.a = activity;
    }

    /** The screen's third source mode; it loads the same way. */
    public SeriesLoadTask(SeriesActivity activity, Object unused) {
        this(activity);
    }

    @Override
    protected void onPreExecute() {
        a.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        new U5_2(0, a, this, a.apiBase, Encrypt.decrypt(SeriesActivity.account.extra) + a.apiBase + a.seriesExtra, null,
                Encrypt.decrypt(SeriesActivity.account.username), Encrypt.decrypt(SeriesActivity.account.password));
    }

    @Override
    public void onResponse(JSONObject reply, String tag) {
        a.detailsJson = reply;
        SeriesActivity.populateHeader(a);
        try {
            JSONObject episodes = reply.optJSONObject(a.episodeKey);
            a.seasonList = a.contentDatabase.parseSeasons(new JSONArray().put(episodes != null ? episodes : new JSONObject()));
            a.seasonItems = new ArrayList();
            for (Object entry : a.seasonList) {
                HashMap season = new HashMap();
                // The keys the season buttons read.
                season.put(StringDecoder.decode("ScKit-61f108fe09093172d97e946e1248a343", "ScKit-d671677ec78fef44"), ((SeasonEntry) entry).seasonId);
                season.put(StringDecoder.decode("ScKit-ead6ba162d234bfec66b54b6256af5c9", "ScKit-d671677ec78fef44"), ((SeasonEntry) entry).episodes);
                a.seasonItems.add(season);
            }
            a.addSeasonButtons();
            if (!a.seasonList.isEmpty()) {
                SeasonEntry first = (SeasonEntry) a.seasonList.get(0);
                a.selectedSeasonId = first.seasonId;
                a.showEpisodes(new JSONArray(first.episodes));
            }
        } catch (JSONException e) {
            a.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestError(int code, String message, String tag) {
        a.progressBar.setVisibility(View.GONE);
    }
}
