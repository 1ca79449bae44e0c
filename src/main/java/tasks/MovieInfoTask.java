package tasks;

import android.os.AsyncTask;

import com.telnoro.xciptv.MovieInfoActivity;

/** Fetches the film's details from the panel; the reply reaches the screen's onResponse. */
public final class MovieInfoTask extends AsyncTask<Void, Void, Void> {

    private final MovieInfoActivity activity;

    public MovieInfoTask(MovieInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        activity.sendMovieRequest();
    }
}
