/* Stand-in for ExoPlayer (the player, ExoPlayer): takes its source and volume, reports ready to its
 * listeners on prepare, renders nothing. */
package playback;

import source.BaseSource;

public class PlaybackController {
    public static final int STATE_IDLE = 1, STATE_READY = 3;
    public BaseSource mediaSource;
    private float volume = 1f;
    private boolean playWhenReady, released;
    private int state = STATE_IDLE;
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    public void setMediaSource(BaseSource source) { mediaSource = source; }
    /**
     * Jumps straight to ready and tells each listener before returning; no buffering state is ever
     * reported.
     */
    public void prepare() { state = STATE_READY; for (Listener listener : listeners) listener.onPlaybackStateChanged(state); }
    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    public boolean getPlayWhenReady() { return playWhenReady; }
    public void release() { released = true; state = STATE_IDLE; }
    public boolean isReleased() { return released; }

    /** ExoPlayer's Player.Listener: told of state changes and errors. */
    public interface Listener {
        default void onPlaybackStateChanged(int state) {}
        default void onPlayerError(Exception error) {}
    }
    private final java.util.List<Listener> listeners = new java.util.ArrayList<>();
    public void addListener(Listener listener) { listeners.add(listener); }
    /**
     * Listeners hear nothing of this change.
     */
    public void stop() { playWhenReady = false; state = STATE_IDLE; }
    public void verifyApplicationThread() {}
    public long getCurrentPosition() { return 0; }
}
