package checks;

/** Small string helpers. */
public final class Checks {

    private Checks() {}

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    /** Whether the value equals either of the two others. */
    public static boolean matches(String value, String first, String second) {
        return value.equals(first) || value.equals(second);
    }

    /** Whether the settings store's value for the key (or the default) equals the expected value. */
    public static boolean prefEquals(String key, String defaultValue, String expected) {
        return settings.AppSettings.getStore().get(key, defaultValue).equals(expected);
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
