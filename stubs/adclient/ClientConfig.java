package adclient;

import com.google.android.gms.internal.ads.FlagKeys;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the ads SDK's flag store: every flag the code reads, at its off value. */
public final class ClientConfig {

    public static final ClientConfig instance = new ClientConfig();

    public final Map<Object, Object> flags = new HashMap<>();

    private ClientConfig() {
        flags.put(FlagKeys.j7, 0);
        flags.put(FlagKeys.m7, 0);
        flags.put(FlagKeys.q5, false);
        flags.put(FlagKeys.z2, false);
        flags.put(FlagKeys.A2, false);
    }
}
