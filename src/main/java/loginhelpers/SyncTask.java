package loginhelpers;

import android.content.Intent;
import android.os.AsyncTask;

import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.SplashActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sign-in for the modes whose server is a playlist or list address: checks that the address
 * answers, then keeps it as the server and moves on; the one-argument form checks the typed
 * server address, the two-argument form the address given (the typed one when null).
 */
public final class SyncTask extends AsyncTask<Void, Void, Boolean> {

    private final LoginActivity activity;
    private final String address;

    public SyncTask(LoginActivity activity) {
        this(activity, null);
    }

    public SyncTask(LoginActivity activity, String address) {
        this.activity = activity;
        this.address = address != null ? address : activity.baseUrl;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setMessage(activity.getString(R.string.progress_wait));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean reachable) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (reachable) {
            activity.saveServerUrl(address);
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finish();
        } else {
            activity.showMessageDialog(activity, activity.getString(R.string.error_occurred));
        }
    }
}
