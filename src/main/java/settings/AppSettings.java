package settings;

import java.util.HashMap;
import java.util.Map;

/** The process-wide in-memory settings store shared by the screens. */
public final class AppSettings {

    private static final AppSettings STORE = new AppSettings();

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Boolean> flags = new HashMap<>();

    private AppSettings() {}

    public static AppSettings getStore() {
        return STORE;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized void setFlag(String key, boolean value) {
        flags.put(key, value);
    }
}
