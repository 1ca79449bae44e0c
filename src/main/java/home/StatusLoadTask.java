package home;

import android.os.AsyncTask;

import com.telnoro.xciptv.CategoriesActivity;

/** The menu's status load for the alternate source; the code shows nothing for it to load. */
@SuppressWarnings("deprecation")
public final class StatusLoadTask extends AsyncTask<Void, Void, Void> {

    public StatusLoadTask(CategoriesActivity activity, Object unused) {}

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
