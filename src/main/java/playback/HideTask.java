package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

/** The catch-up player's delayed hides: 1 the info panel (focus back to the touch area), 0 the volume panel. */
public final class HideTask implements Runnable {

    private final CatchupPlayerActivity a;
    private final int code;

    public HideTask(CatchupPlayerActivity activity, int code) {
        this.a = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 1) {
            a.infoPanel.setVisibility(View.GONE);
            a.gestureArea.requestFocus();
        } else {
            a.volumePanel.setVisibility(View.GONE);
        }
    }
}
