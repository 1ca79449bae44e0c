package androidx.leanback.widget;

import com.telnoro.xciptv.CatchupPlayerActivity;
import com.telnoro.xciptv.util.Methods;

/** The catch-up player's progress tick: the position in the programme on the bar and clock, each second. */
public final class B_2 implements Runnable {

    private final CatchupPlayerActivity a;

    public B_2(CatchupPlayerActivity activity) {
        this.a = activity;
    }

    @Override
    public void run() {
        if (a.exoPlayer == null) {
            return;
        }
        int position = a.timeShift + (int) (a.exoPlayer.getCurrentPosition() / 1000);
        a.positionSeekBar.setProgress((position - a.seekOffset) / a.seekStep);
        a.clockView.setText(Methods.formatSeconds(position));
        a.progressHandler.postDelayed(this, 1000);
    }
}
