/*
 * Gesture callbacks for the catch-up player's touch area; only code 0 acts on a tap.
 */
package playback;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

/** The catch-up player's touch area: 0, a tap shows the info panel as the centre key does. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final CatchupPlayerActivity activity;
    private final int code;

    public GestureListener(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * Returning true here claims the gesture; otherwise GestureDetector would not report the later
     * single tap.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (code == 0) {
            // Shows the panel and moves focus to play/pause so keys act on it, then starts the
            // hide timer.
            activity.infoPanel.setVisibility(View.VISIBLE);
            activity.playPauseButton.requestFocus();
            activity.scheduleOverlayHide();
        }
        return true;
    }
}
