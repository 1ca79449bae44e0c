/*
 * Hands the bound VPN engine's control object to the VPN screen's vpnService field when binding
 * succeeds, and clears the field when the service is lost. The screen can then tell from a null
 * field whether it may drive the service.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnoro.xciptv.OpenVPNActivity;

import vpn.VpnServiceControl;

/** The VPN screen's link to the engine service (1): it keeps the service's control while bound. */
public final class VpnServiceConnection implements ServiceConnection {

    private final OpenVPNActivity activity;
    private final int code;

    public VpnServiceConnection(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of any other type leaves the field null, so callers see the same state as when
        // unbound.
        activity.vpnService = service instanceof VpnServiceControl ? (VpnServiceControl) service : null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Dropping the control here means no further call reaches the lost service's binder.
        activity.vpnService = null;
    }
}
