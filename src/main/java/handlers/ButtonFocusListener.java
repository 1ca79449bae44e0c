package handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/**
 * Focus on the multi-screen buttons: an icon button (codes 0-14, 19-26) grows to the large icon
 * size while focused; the quadrant buttons (15-18) keep their size.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {

    private final MultiScreenActivityEXO activity;
    private final int code;

    public ButtonFocusListener(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if ((code < 15 || code > 18) && v instanceof ImageButton) {
            resize(activity, v, hasFocus);
        }
    }

    static void resize(MultiScreenActivityEXO activity, View v, boolean hasFocus) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = params.height = hasFocus ? activity.largeIconSize : activity.iconSize;
        v.setLayoutParams(params);
    }
}
