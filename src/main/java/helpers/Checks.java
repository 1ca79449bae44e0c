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

    public static String formatError(String text, int number) {
        return text + number;
    }

    /** The URL's parts, then the key and the suffix. */
    public static String sign(StringBuilder parts, String key, String suffix) {
        return parts.append(key).append(suffix).toString();
    }

    public static boolean matchesEither(String key, String defaultValue, String expected) {
        return matches(key, defaultValue, expected);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builder(String a, String b) {
        return builderOf(a, b);
    }
}
