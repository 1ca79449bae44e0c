package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;
import vpn.ProfileStore;

/**
 * Stands in for the VPN engine's launch screen: it finds the profile whose id the intent carries
 * and starts the engine service with it, then closes. It asks for no VPN permission.
 */
public class LaunchVPN extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ProfileStore.getInstance(this).byId((String) value) != null) {
                    startService(new Intent(this, OpenVPNService.class).putExtra(OpenVPNService.EXTRA_PROFILE, (String) value));
                    break;
                }
            }
        }
        finish();
    }
}
