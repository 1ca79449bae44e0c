package playback;

import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

/** The catch-up player's ExoPlayer events: the loading sign while buffering; on an error the address goes to VLC. */
public final class PlayerEventListener implements PlaybackController.Listener {

    private final CatchupPlayerActivity activity;
    private final String url;

    public PlayerEventListener(CatchupPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        activity.loadingIndicator.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPlayerError(Exception error) {
        activity.loadStreamUrl(url);
    }
}
