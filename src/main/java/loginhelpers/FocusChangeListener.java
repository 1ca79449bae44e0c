package loginhelpers;

import android.view.View;

import com.telnoro.xciptv.LoginActivity;

/** Enlarges the settings (0) or continue (1) button while it has the focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    private static final float FOCUSED_SCALE = 1.1f;

    public FocusChangeListener(LoginActivity activity, int code) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? FOCUSED_SCALE : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
