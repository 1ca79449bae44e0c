package stringkit;

/**
 * Stand-in for the hidden-string runtime: the app's strings are kept as they were hidden, and
 * this class hands each value back unchanged. It decodes nothing.
 */
public final class StringDecoder {

    private StringDecoder() {}

    public static String decode(String value, String key) {
        return value;
    }

    public static String get(String value, String key) {
        return value;
    }

    public static String xorDecode(String value, String key) {
        return value;
    }
}
