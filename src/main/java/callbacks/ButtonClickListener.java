package callbacks;

import android.app.Activity;
import android.view.View;

/** Buttons of several screens, told apart by code: 20 the country list's back button. */
public final class ButtonClickListener implements View.OnClickListener {

    private final Activity activity;
    private final int code;

    public ButtonClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 20) {
            activity.finish();
        }
    }
}
