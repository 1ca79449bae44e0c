package support;

/** Stands in for the shrunk Kotlin runtime checks (parameter and null checks, null-safe equals). */
public final class RuntimeChecks {

    private RuntimeChecks() {}

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // Kotlin's own check also names the calling method in its message; here only the name
            // is given.
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name);
        }
    }
}
