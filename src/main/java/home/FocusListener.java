package home;

import android.view.View;

import com.telnoro.xciptv.CategoriesActivity;

/** The menu tiles' focus effect: the focused tile grows a little. */
public final class FocusListener implements View.OnFocusChangeListener {

    public FocusListener(CategoriesActivity activity, int code) {}

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
