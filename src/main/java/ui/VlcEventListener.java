/*
 * Watches libVLC player events and, when playback stops, reaches its end or fails, resets the
 * buttons through showPlaying(false) so play is enabled and stop dimmed; all other events are
 * ignored.
 */
package ui;

import com.telnoro.xciptv.RadioPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

/** The radio player's engine events: when the stream stops, play becomes usable again. */
public final class VlcEventListener implements MediaPlayer.EventListener {

    private final RadioPlayerActivity activity;

    public VlcEventListener(RadioPlayerActivity activity, String url) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Stopped || event.type == MediaPlayer.Event.EndReached
                || event.type == MediaPlayer.Event.EncounteredError) {
            PlayerButtonClickListener.showPlaying(activity, false);
        }
    }
}
