package listeners;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents;

/** The OTR update screen's action button (6): runs the update again by opening the screen anew. */
public final class ActionListener implements View.OnClickListener {

    private final OTRUpdateContents activity;
    private final int code;

    public ActionListener(OTRUpdateContents activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 6) {
            activity.finish();
            activity.startActivity(new Intent(activity, OTRUpdateContents.class));
        }
    }
}
