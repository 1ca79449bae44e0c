package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

/** The catch-up player's VLC events: the loading sign until it plays; at the end or an error it stops and closes. */
public final class VlcEventListener implements MediaPlayer.EventListener {

    private final CatchupPlayerActivity activity;

    public VlcEventListener(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Opening) {
            activity.loadingIndicator.setVisibility(View.VISIBLE);
        } else if (event.type == MediaPlayer.Event.Playing) {
            activity.loadingIndicator.setVisibility(View.INVISIBLE);
        } else if (event.type == MediaPlayer.Event.EndReached || event.type == MediaPlayer.Event.EncounteredError) {
            activity.stopPlayback();
            activity.finish();
        }
    }
}
