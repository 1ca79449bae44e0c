package activity;

import android.view.View;

import com.telnoro.xciptv.ORPlayerMainActivity;

/** The home screen's menu button (18): opens the side menu when closed, closes it when open. */
public final class ButtonClickListener implements View.OnClickListener {

    private final ORPlayerMainActivity activity;
    private final int code;

    public ButtonClickListener(ORPlayerMainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 18) {
            if (ORPlayerMainActivity.sidebarOpen) {
                activity.collapseMenu();
            } else {
                activity.expandMenu();
            }
        }
    }
}
