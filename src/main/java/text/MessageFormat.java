package text;

/** Text built from a prefix, a number and a suffix. */
public final class MessageFormat {

    private MessageFormat() {}

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
