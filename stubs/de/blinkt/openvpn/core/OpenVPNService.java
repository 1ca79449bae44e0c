package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import profile.VpnProfileData;
import vpn.ConnectionLevel;
import vpn.ProfileStore;
import vpn.VpnServiceControl;
import vpn.VpnStatusRegistry;

/**
 * Stands in for the VPN engine's service. Started with a profile id, it reports connecting, then
 * connected with zero byte counts, to the status registry; stopVpn reports disconnected. It opens
 * no tunnel and sends no traffic.
 */
public class OpenVPNService extends Service {

    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.profileUUID";

    private final Control control = new Control();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfileData profile = intent == null ? null : ProfileStore.getInstance(this).byId(intent.getStringExtra(EXTRA_PROFILE));
        if (profile != null) {
            VpnStatusRegistry.updateState("CONNECTING", profile.server, ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            VpnStatusRegistry.updateState("CONNECTED", profile.server, ConnectionLevel.LEVEL_CONNECTED);
            VpnStatusRegistry.updateByteCount(0, 0, 0, 0);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return control;
    }

    /** The binder the screen controls the engine through. */
    public final class Control extends Binder implements VpnServiceControl {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            VpnStatusRegistry.updateState("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED);
            stopSelf();
            return true;
        }
    }
}
