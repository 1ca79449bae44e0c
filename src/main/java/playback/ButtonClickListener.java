/*
 * Handles the catch-up player's control buttons, working with whichever of the ExoPlayer or VLC
 * player the activity holds. Play/pause reads the current state, flips it and swaps the icon. The
 * step buttons move timeShift by seekStep minutes, clamp it, move the seek bar and restart
 * playback. Every tap restarts the overlay hide timer.
 */
package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;
import com.telnoro.xciptv.R;

/**
 * The catch-up player's buttons: 0 play/pause, 1 back and 2 on by one minute (the programme
 * restarts from the new offset).
 */
public final class ButtonClickListener implements View.OnClickListener {

    private final CatchupPlayerActivity activity;
    private final int code;

    public ButtonClickListener(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            boolean playing = activity.exoPlayer != null ? activity.exoPlayer.getPlayWhenReady() : activity.mediaPlayer != null && activity.mediaPlayer.isPlaying();
            if (activity.exoPlayer != null) {
                activity.exoPlayer.setPlayWhenReady(!playing);
            } else if (activity.mediaPlayer != null && playing) {
                activity.mediaPlayer.pause();
            } else if (activity.mediaPlayer != null) {
                activity.mediaPlayer.play();
            }
            // The icon follows the state before the tap: a stream that was playing now shows the
            // play icon.
            activity.playPauseButton.setBackgroundResource(playing ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_pause_white_24dp);
        } else {
            int step = 60 * activity.seekStep;
            // Clamped to seekOffset through durationSeconds minus seekOffset; e.g. seekStep 1,
            // seekOffset 0, timeShift 30, back: max(0, 30 - 60) = 0.
            activity.timeShift = code == 1 ? Math.max(activity.seekOffset, activity.timeShift - step) : Math.min(activity.durationSeconds - activity.seekOffset, activity.timeShift + step);
            // Progress is the distance from seekOffset in seekStep units; with the example above
            // it is 0.
            activity.positionSeekBar.setProgress((activity.timeShift - activity.seekOffset) / activity.seekStep);
            activity.startCatchupPlayback(activity.startTime);
        }
        activity.scheduleOverlayHide();
    }
}
