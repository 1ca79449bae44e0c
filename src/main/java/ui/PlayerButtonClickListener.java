package ui;

import android.view.View;

import com.telnoro.xciptv.RadioPlayerActivity;

/** The radio player's buttons: 0 plays the station, 1 stops it. */
public final class PlayerButtonClickListener implements View.OnClickListener {

    private final RadioPlayerActivity a;
    private final int code;

    public PlayerButtonClickListener(RadioPlayerActivity activity, int code) {
        this.a = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            RadioPlayerActivity.startPlayback(a, a.channelName);
            showPlaying(a, true);
        } else {
            if (a.mediaPlayer != null) {
                a.mediaPlayer.stop();
            }
            showPlaying(a, false);
        }
    }

    /** While playing only stop is usable, otherwise only play; the unusable one is dimmed. */
    static void showPlaying(RadioPlayerActivity a, boolean playing) {
        a.playButton.setEnabled(!playing);
        a.playButton.setAlpha(playing ? 0.3f : 1f);
        a.stopButton.setEnabled(playing);
        a.stopButton.setAlpha(playing ? 1f : 0.3f);
    }
}
