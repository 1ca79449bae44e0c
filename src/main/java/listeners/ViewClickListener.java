package listeners;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.updatecontents.XCUpdateContents;

/** The content update screen's update button (7): runs the update again by opening the screen anew. */
public final class ViewClickListener implements View.OnClickListener {

    private final XCUpdateContents activity;
    private final int code;

    public ViewClickListener(XCUpdateContents activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 7) {
            activity.finish();
            activity.startActivity(new Intent(activity, XCUpdateContents.class));
        }
    }
}
