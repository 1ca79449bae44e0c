package tasks;

import android.os.AsyncTask;

import com.telnoro.xciptv.ORPlayerMainActivity;

/** The home screen's one-time content update, when automatic updates are on: opens the update screen. */
public final class UpdateCheckTask extends AsyncTask<Void, Void, Void> {

    private final ORPlayerMainActivity activity;

    public UpdateCheckTask(ORPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        activity.updatePending = false;
        activity.openUpdateScreen();
    }
}
