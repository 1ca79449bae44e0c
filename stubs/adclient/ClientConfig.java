package adclient;

import com.google.android.gms.internal.ads.v7;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the ads SDK's flag store: every flag the code reads, at its off value. */
public final class ClientConfig {

    public static final ClientConfig instance = new ClientConfig();

    public final Map<Object, Object> flags = new HashMap<>();

    private ClientConfig() {
        flags.put(v7.j7, 0);
        flags.put(v7.m7, 0);
        flags.put(v7.q5, false);
        flags.put(v7.z2, false);
        flags.put(v7.A2, false);
    }
}
