package vpn;

import android.os.RemoteException;

/** Stands in for the VPN engine's service control interface. */
public interface VpnServiceControl {

    boolean stopVpn(boolean replaceConnection) throws RemoteException;
}
