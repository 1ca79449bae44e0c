package textview;

import android.widget.TextView;

/** Stands in for the shrunk AndroidX TextViewCompat read that picks font top/bottom over ascent/descent. */
public final class ViewRtlHelper {

    private ViewRtlHelper() {}

    public static boolean isRtl(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
