package vpn;

/** Stands in for the VPN engine's connection level. */
public enum ConnectionLevel {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
