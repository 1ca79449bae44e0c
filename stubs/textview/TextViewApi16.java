package textview;

import android.widget.TextView;

/** Stands in for the shrunk AndroidX TextViewCompat API 16 read that picks font top/bottom over ascent/descent. */
public final class TextViewApi16 {

    private TextViewApi16() {}

    public static boolean getIncludeFontPadding(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
