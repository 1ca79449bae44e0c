package checks;

/** Small string helpers. */
public final class Checks {

    private Checks() {}

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** True when the store holds value under key (default when absent). */
    public static boolean matches(String key, String defaultValue, String value) {
        return settings.AppSettings.store().getString(key, defaultValue).equals(value);
    }

    public static boolean settingEquals(String key, String defaultValue, String value) {
        return matches(key, defaultValue, value);
    }
}
