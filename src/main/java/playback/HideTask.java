package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

/** The catch-up player's delayed hides: 1 the info panel (focus back to the touch area), 0 the volume panel. */
public final class HideTask implements Runnable {

    private final CatchupPlayerActivity activity;
    private final int code;

    public HideTask(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 1) {
            activity.infoPanel.setVisibility(View.GONE);
            activity.gestureArea.requestFocus();
        } else {
            activity.volumePanel.setVisibility(View.GONE);
        }
    }
}
