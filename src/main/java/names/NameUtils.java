package names;

/** Makes a text usable as a resource name. */
public final class NameUtils {

    private NameUtils() {}

    public static String sanitize(String text) {
        return text.replaceAll("[^A-Za-z0-9_]", "_");
    }
}
