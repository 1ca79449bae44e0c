/*
 * Static helpers for the multi-screen player: one attaches a ButtonFocusListener built from the
 * activity and a code to a view's focus changes, and the other sets a button's image resource.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.telnoro.xciptv.MultiScreenActivityEXO;

import handlers.ButtonFocusListener;

/** Small view helpers of the multi-screen player. */
public final class ViewHelper {

    private ViewHelper() {}

    public static void attachFocusListener(MultiScreenActivityEXO activity, int code, View view) {
        view.setOnFocusChangeListener(new ButtonFocusListener(activity, code));
    }

    public static void setImage(Context context, int drawableRes, ImageButton button) {
        button.setImageResource(drawableRes);
    }
}
