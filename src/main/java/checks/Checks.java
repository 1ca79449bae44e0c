/*
 * Gives several names to two operations: joining strings in a few shapes, and comparing a value in
 * AppSettings' store with an expected string. The comparison helpers check, settingEquals,
 * prefEquals and matchesEither all call matches.
 */
package checks;

import settings.AppSettings;

/** Small string helpers. */
public final class Checks {

    private Checks() {}

    public static String concat(StringBuilder sb, String a, String b) {
        // Appends to the caller's builder, so the result also holds anything already in it, and
        // the builder keeps both parts after the call.
        return sb.append(a).append(b).toString();
    }

    /** Whether the store's value for the key (or the default when absent) equals the expected one. */
    public static boolean matches(String key, String defaultValue, String expected) {
        // A null expected value gives false, since equals is called on the stored value.
        return AppSettings.getStore().get(key, defaultValue).equals(expected);
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static boolean check(String key, String defaultValue, String expected) {
        return matches(key, defaultValue, expected);
    }

    public static String pad(String prefix, String value) {
        return join(prefix, value);
    }

    public static boolean settingEquals(String key, String defaultValue, String value) {
        return matches(key, defaultValue, value);
    }

    public static String concat(String text, int number) {
        // Java string conversion: concat("Error ", 404) gives "Error 404".
        return text + number;
    }

    public static boolean prefEquals(String key, String defaultValue, String expected) {
        return matches(key, defaultValue, expected);
    }

    /** As a + b does: a missing part reads "null". */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builder(String a, String b) {
        return builderOf(a, b);
    }

    public static String formatError(String text, int number) {
        return concat(text, number);
    }

    public static String concat(String a, String b) {
        return join(a, b);
    }

    /** The URL's parts, then the key and the suffix. */
    public static String sign(StringBuilder parts, String key, String suffix) {
        // Appends the key, then the suffix, to what parts already holds and returns the whole
        // text; parts is changed in place.
        return concat(parts, key, suffix);
    }

    public static boolean matchesEither(String key, String defaultValue, String expected) {
        return matches(key, defaultValue, expected);
    }
}
