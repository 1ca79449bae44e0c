package vpn;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import profile.VpnProfileData;

/** Stands in for the VPN engine's profile manager: the imported profiles, by id, for this process. */
public final class ProfileStore {

    private static ProfileStore instance;

    public final Map<String, VpnProfileData> profiles = new LinkedHashMap<>();

    private ProfileStore() {}

    public static synchronized ProfileStore getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileStore();
        }
        return instance;
    }

    public VpnProfileData getProfile(String name) {
        for (VpnProfileData profile : profiles.values()) {
            if (name.equals(profile.name)) {
                return profile;
            }
        }
        return null;
    }

    public VpnProfileData byId(String uuid) {
        return profiles.get(uuid);
    }

    public void removeProfile(Context context, VpnProfileData profile) {
        profiles.remove(profile.uuid.toString());
    }

    /**
     * The real engine writes the profile to app storage; this stub only puts it in the in-memory
     * map and ignores both flags.
     */
    public static void save(Context context, VpnProfileData profile, boolean updateVersion, boolean temporary) {
        getInstance(context).profiles.put(profile.uuid.toString(), profile);
    }

    public void flush(Context context) {
    }
}
