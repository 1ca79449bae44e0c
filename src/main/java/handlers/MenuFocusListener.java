package handlers;

import android.view.View;

import com.telnoro.xciptv.ORPlayerMainActivity;

/** The side menu's focus (1): opens the menu when it takes focus, closes it when focus leaves. */
public final class MenuFocusListener implements View.OnFocusChangeListener {

    private final ORPlayerMainActivity activity;
    private final int code;

    public MenuFocusListener(ORPlayerMainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !ORPlayerMainActivity.sidebarOpen) {
            activity.expandMenu();
        } else if (!hasFocus && ORPlayerMainActivity.sidebarOpen) {
            activity.collapseMenu();
        }
    }
}
