/*
 * Closes the maintenance screen when built with code 10; with any other code the click does
 * nothing.
 */
package listeners;

import android.view.View;

import com.telnoro.xciptv.MaintenanceActivity;

/** The maintenance notice's close button (10). */
public final class ButtonClickListener implements View.OnClickListener {

    private final MaintenanceActivity activity;
    private final int code;

    public ButtonClickListener(MaintenanceActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 10) {
            activity.finish();
        }
    }
}
