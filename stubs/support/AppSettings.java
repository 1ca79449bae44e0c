package support;

/** Stands in for the shrunk Kotlin runtime checks (parameter and null checks, null-safe equals). */
public final class AppSettings {

    private AppSettings() {}

    public static void displayMessage(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void assertNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean isStringEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void require(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name);
        }
    }
}
