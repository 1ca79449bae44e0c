package helpers;

import settings.AppSettings;

/** A stored setting compared with a value, and a builder started from two parts. */
public final class Checks {

    private Checks() {}

    public static boolean matches(String key, String defaultValue, String expected) {
        return AppSettings.getStore().getString(key, defaultValue).equals(expected);
    }

    /** As a + b does: a missing part reads "null". */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
