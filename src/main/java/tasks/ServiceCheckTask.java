/*
 * Reads the stored expiry preference on a background thread and turns it into the status screen's
 * expiry line. A value made only of digits goes through Methods.unixMillisToLocalString as epoch
 * milliseconds; anything else shows the unknown_txt string. onPostExecute then sets the text on
 * the main thread.
 */
package tasks;

import android.os.AsyncTask;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.ServiceStatusActivity;
import com.telnoro.xciptv.util.Methods;

import stringkit.StringDecoder;

/** The status screen's expiry line for the second account mode, read off the main thread. */
@SuppressWarnings("deprecation")
public final class ServiceCheckTask extends AsyncTask<Void, Void, String> {

    private final ServiceStatusActivity activity;

    public ServiceCheckTask(ServiceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        String expiry = activity.prefs.getString(StringDecoder.decode("ScKit-25965d6f6e5de91a379e5d22fcb243b1", "ScKit-acf3567f3fe5831a"), "");
        // The value must be all digits, so an empty string (the default), a negative number or a
        // decimal point all fall back to unknown_txt. For example, "1700000000000" gets formatted,
        // while "" does not.
        return expiry.matches("\\d+") ? Methods.unixMillisToLocalString(expiry) : activity.getString(R.string.unknown_txt);
    }

    @Override
    protected void onPostExecute(String text) {
        activity.loginInfoText.setText(text);
    }
}
