package core;

/** Stands in for the shrunk Kotlin null checks. */
public final class NullChecks {

    private NullChecks() {}

    public static void checkValueNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
