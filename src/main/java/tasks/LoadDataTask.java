/*
 * Shows the catch-up screen's progress bar, then hides it and fills the hour list through
 * CatchupActivity.fillProgramList once the task's background step has returned.
 */
package tasks;

import android.os.AsyncTask;
import android.view.View;

import com.telnoro.xciptv.CatchupActivity;

/** Fills the catch-up screen's hour list, showing its progress bar meanwhile. */
public final class LoadDataTask extends AsyncTask<Void, Void, Void> {

    private final CatchupActivity activity;

    public LoadDataTask(CatchupActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread before doInBackground, so the bar is visible before any background
     * work starts.
     */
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
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift. This happens
        // on the main thread, just before the list is filled.
        activity.progressBar.setVisibility(View.INVISIBLE);
        CatchupActivity.fillProgramList(activity);
    }
}
