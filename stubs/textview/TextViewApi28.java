package textview;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

import java.util.Locale;

/** Stands in for the shrunk AndroidX TextViewCompat API 28 calls. */
public final class TextViewApi28 {

    private TextViewApi28() {}

    public static PrecomputedText.Params getParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /** The locale's digit strings, zero first. */
    public static String[] getDigitStrings(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale).getDigitStrings();
    }

    public static void setFirstBaseline(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }
}
