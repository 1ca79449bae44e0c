package textview;

import android.os.LocaleList;

import java.util.Locale;

/** Stands in for the shrunk AndroidX text helper: the first of a view's text locales. */
public final class LocaleHelper {

    private LocaleHelper() {}

    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
