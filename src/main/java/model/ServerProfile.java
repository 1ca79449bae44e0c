package model;

/** One VPN server row of the local database. */
public class ServerProfile {

    public String rowId, profileId, name, host, countryCode, serverNumber, configPath, protocol, authType,
            port, username, altUsername, altPassword, password, favorite, status;
    /** "panel" for a server of the panel's list; empty for one the user added. */
    public String origin;
}
