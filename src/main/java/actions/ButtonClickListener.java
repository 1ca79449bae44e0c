package actions;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;

/** The EZServer sync screen's update button (28): runs the update again by opening the screen anew. */
public final class ButtonClickListener implements View.OnClickListener {

    private final EZServerUpdateContents activity;
    private final int code;

    public ButtonClickListener(EZServerUpdateContents activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 28) {
            activity.finish();
            activity.startActivity(new Intent(activity, EZServerUpdateContents.class));
        }
    }
}
