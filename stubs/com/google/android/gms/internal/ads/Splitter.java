package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the shrunk string splitter on one character. */
public final class Splitter {

    private final char separator;

    private Splitter(char separator) {
        this.separator = separator;
    }

    public static Splitter on(CharMatcher matcher) {
        return new Splitter(matcher.match);
    }

    /**
     * Returns a mutable ArrayList, unlike Guava, whose splitToList result is immutable.
     */
    public List splitToList(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        String string = text.toString();
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == separator) {
                parts.add(string.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(string.substring(start));
        return parts;
    }
}
