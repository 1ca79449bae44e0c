package loginhelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telnoro.xciptv.LoginActivity;

/**
 * The login screen's receivers: 0 closes the screen on the app's own broadcast, 1 lets the login
 * button be pressed only while the device has a network.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {

    private final LoginActivity activity;
    private final int code;

    public NetworkStateReceiver(LoginActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 0) {
            activity.finish();
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            LoginActivity.loginButton.setEnabled(network != null && network.isConnected());
        }
    }
}
