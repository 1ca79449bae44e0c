package textview;

import android.os.LocaleList;
import android.widget.TextView;

/** Stands in for the shrunk AndroidX TextViewCompat reads: text locales, layout and text direction. */
public final class TextViewHelper {

    private TextViewHelper() {}

    public static LocaleList getTextLocales(TextView textView) {
        return textView.getTextLocales();
    }

    public static int getLayoutDirection(TextView textView) {
        return textView.getLayoutDirection();
    }

    public static int getTextDirection(TextView textView) {
        return textView.getTextDirection();
    }
}
