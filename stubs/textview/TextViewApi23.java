package textview;

import android.widget.TextView;

/** Stands in for the shrunk AndroidX TextViewCompat API 23 reads. */
public final class TextViewApi23 {

    private TextViewApi23() {}

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
