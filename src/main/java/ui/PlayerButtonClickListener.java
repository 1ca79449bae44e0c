package ui;

import android.view.View;

import com.telnoro.xciptv.RadioPlayerActivity;

/** The radio player's buttons: 0 plays the station, 1 stops it. */
public final class PlayerButtonClickListener implements View.OnClickListener {

    private final RadioPlayerActivity activity;
    private final int code;

    public PlayerButtonClickListener(RadioPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            RadioPlayerActivity.startPlayback(activity, activity.channelName);
            showPlaying(activity, true);
        } else {
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.stop();
            }
            showPlaying(activity, false);
        }
    }

    /** While playing only stop is usable, otherwise only play; the unusable one is dimmed. */
    static void showPlaying(RadioPlayerActivity activity, boolean playing) {
        activity.playButton.setEnabled(!playing);
        activity.playButton.setAlpha(playing ? 0.3f : 1f);
        activity.stopButton.setEnabled(playing);
        activity.stopButton.setAlpha(playing ? 1f : 0.3f);
    }
}
