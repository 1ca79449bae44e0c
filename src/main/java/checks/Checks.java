package checks;

/** Small string helpers. */
public final class Checks {

    private Checks() {}

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Whether the stored setting (or the default when none is stored) equals the expected value. */
    public static boolean matches(String key, String defaultValue, String expected) {
        return settings.AppSettings.getStore().getString(key, defaultValue).equals(expected);
    }
}
