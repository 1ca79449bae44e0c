package vpn;

import android.content.Intent;

/** Stands in for the VPN engine's state listener. */
public interface VpnStateListener {

    void onStateChanged(String state, String logmessage, int localizedResId, ConnectionLevel level, Intent intent);

    void onLogMessage(String message);
}
