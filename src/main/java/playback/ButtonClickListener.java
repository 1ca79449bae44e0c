package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;
import com.telnoro.xciptv.R;

/**
 * The catch-up player's buttons: 0 play/pause, 1 back and 2 on by one minute (the programme
 * restarts from the new offset).
 */
public final class ButtonClickListener implements View.OnClickListener {

    private final CatchupPlayerActivity a;
    private final int code;

    public ButtonClickListener(CatchupPlayerActivity activity, int code) {
        this.a = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            boolean playing = a.exoPlayer != null ? a.exoPlayer.getPlayWhenReady() : a.mediaPlayer != null && a.mediaPlayer.isPlaying();
            if (a.exoPlayer != null) {
                a.exoPlayer.setPlayWhenReady(!playing);
            } else if (a.mediaPlayer != null && playing) {
                a.mediaPlayer.pause();
            } else if (a.mediaPlayer != null) {
                a.mediaPlayer.play();
            }
            a.playPauseButton.setBackgroundResource(playing ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_pause_white_24dp);
        } else {
            int step = 60 * a.seekStep;
            a.timeShift = code == 1 ? Math.max(a.seekOffset, a.timeShift - step) : Math.min(a.durationSeconds - a.seekOffset, a.timeShift + step);
            a.positionSeekBar.setProgress((a.timeShift - a.seekOffset) / a.seekStep);
            a.startCatchupPlayback(a.startTime);
        }
        a.scheduleOverlayHide();
    }
}
