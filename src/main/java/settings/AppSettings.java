package settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide in-memory settings store shared by the screens. The callers reach it under
 * several names (getStore, getInstance, store, instance) and use several names for the same
 * reads and writes; each group below works on one map.
 */
public final class AppSettings {

    private static final AppSettings STORE = new AppSettings();

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Boolean> flags = new HashMap<>();
    private final Map<String, Integer> numbers = new HashMap<>();

    private AppSettings() {}

    public static AppSettings getStore() {
        return STORE;
    }

    public static AppSettings getInstance() {
        return STORE;
    }

    public static AppSettings store() {
        return STORE;
    }

    public static AppSettings instance() {
        return STORE;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public synchronized String get(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public synchronized void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        setFlag(key, value);
    }

    public void putBoolean(String key, boolean value) {
        setFlag(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = flags.get(key);
        return value != null ? value : defaultValue;
    }

    /** Stores a number; the number comes first in these calls. */
    public synchronized void setFlag(int value, String key) {
        numbers.put(key, value);
    }

    public void putInt(int value, String key) {
        setFlag(value, key);
    }

    public void setValue(int value, String key) {
        setFlag(value, key);
    }

    /** The stored number, 0 when none is stored. */
    public synchronized int getInt(String key) {
        Integer value = numbers.get(key);
        return value != null ? value : 0;
    }

    public int getValue(String key) {
        return getInt(key);
    }

    public String getValue(String key, String defaultValue) {
        return get(key, defaultValue);
    }
}
