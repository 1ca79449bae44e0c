package checks;

/** Small string helpers. */
public final class Checks {

    private Checks() {}

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Whether the store's value for the key (or the default when absent) equals the expected one. */
    public static boolean matches(String key, String defaultValue, String expected) {
        return settings.AppSettings.getStore().get(key, defaultValue).equals(expected);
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
        return text + number;
    }

    /** Whether the settings store's value for the key (or the default) equals the expected value. */
    public static boolean prefEquals(String key, String defaultValue, String expected) {
        return settings.AppSettings.getStore().get(key, defaultValue).equals(expected);
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
