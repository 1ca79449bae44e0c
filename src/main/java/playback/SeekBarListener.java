package playback;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.telnoro.xciptv.CatchupPlayerActivity;

import stringkit.StringDecoder;

/**
 * The catch-up player's bars: 0 the position (the programme restarts from the chosen offset when
 * let go), 1 the volume (set on the player, saved as a percent, its panel hidden after 3 s).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final CatchupPlayerActivity activity;
    private final int code;

    public SeekBarListener(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (code != 1 || !fromUser) {
            return;
        }
        if (activity.exoPlayer != null) {
            activity.exoPlayer.setVolume(progress / 100f);
        } else if (activity.mediaPlayer != null) {
            activity.mediaPlayer.setVolume(progress);
        }
        // The same key the D-pad volume keys save under.
        activity.prefsEditor.putString(StringDecoder.decode("ScKit-5cd453f0f83293773e829b959c1b664b", "ScKit-cc1a331a8ec4682b"), String.valueOf(progress)).commit();
        activity.volumePanel.setVisibility(View.VISIBLE);
        if (activity.seekHideTask != null) {
            activity.seekHandler.removeCallbacks(activity.seekHideTask);
        }
        activity.seekHandler = new Handler();
        activity.seekHideTask = new HideTask(activity, 0);
        activity.seekHandler.postDelayed(activity.seekHideTask, 3000);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (code == 0) {
            activity.timeShift = bar.getProgress() * activity.seekStep + activity.seekOffset;
            activity.startCatchupPlayback(activity.startTime);
            activity.scheduleOverlayHide();
        }
    }
}
