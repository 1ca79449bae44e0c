/*
 * Small helpers for chaining appends onto a StringBuilder, joining text with two numbers, and
 * writing one string preference.
 */
package text;

import android.content.SharedPreferences;

/** String building and single-value preference writes. */
public final class StringFormat {

    private StringFormat() {}

    /**
     * Appends a, b, c and d in that order and returns the same builder, so the caller can keep
     * chaining.
     */
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static void storeValue(SharedPreferences prefs, String key, String value) {
        // apply() saves asynchronously and does not report failure.
        prefs.edit().putString(key, value).apply();
    }

    public static String concat(String a, int b, String c, int d, String e) {
        // Java concatenation gives, for example, concat("x=", 1, ", y=", 2, "") = "x=1, y=2".
        return a + b + c + d + e;
    }

    public static StringBuilder appendParts(StringBuilder sb, String a, String b, String c, String d) {
        return appendAll(sb, a, b, c, d);
    }

    public static void appendParam(StringBuilder sb, String a, String b, String c, String d) {
        appendAll(sb, a, b, c, d);
    }
}
