package focus;

import android.view.View;
import android.view.ViewGroup;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** Focus on a multi-screen icon button (code 2: pane 1's channel button): large while focused. */
public final class FocusHandler implements View.OnFocusChangeListener {

    private final MultiScreenActivityEXO activity;

    public FocusHandler(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = params.height = hasFocus ? activity.largeIconSize : activity.iconSize;
        v.setLayoutParams(params);
    }
}
