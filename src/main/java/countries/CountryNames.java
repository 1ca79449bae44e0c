package countries;

import java.util.Locale;

/** The display name of a two-letter country code. */
public final class CountryNames {

    private CountryNames() {}

    public static String nameFor(String isoCode) {
        return new Locale("", isoCode).getDisplayCountry();
    }
}
