package androidx.leanback.widget;

import com.telnoro.xciptv.CatchupPlayerActivity;
import com.telnoro.xciptv.util.Methods;

/** The catch-up player's progress tick: the position in the programme on the bar and clock, each second. */
public final class ProgressRunnable implements Runnable {

    private final CatchupPlayerActivity activity;

    public ProgressRunnable(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.exoPlayer == null) {
            return;
        }
        int position = activity.timeShift + (int) (activity.exoPlayer.getCurrentPosition() / 1000);
        activity.positionSeekBar.setProgress((position - activity.seekOffset) / activity.seekStep);
        activity.clockView.setText(Methods.formatSeconds(position));
        activity.progressHandler.postDelayed(this, 1000);
    }
}
