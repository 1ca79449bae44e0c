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
    public void setVolume(float v) { volume = v; }
    public float getVolume() { return volume; }
    public void setMediaSource(BaseSource s) { mediaSource = s; }
    public void prepare() { state = STATE_READY; for (Listener l : listeners) l.onPlaybackStateChanged(state); }
    public void setPlayWhenReady(boolean p) { playWhenReady = p; }
    public boolean getPlayWhenReady() { return playWhenReady; }
    public void release() { released = true; state = STATE_IDLE; }
    public boolean isReleased() { return released; }

    /** ExoPlayer's Player.Listener: told of state changes and errors. */
    public interface Listener {
        default void onPlaybackStateChanged(int state) {}
        default void onPlayerError(Exception error) {}
    }
    private final java.util.List<Listener> listeners = new java.util.ArrayList<>();
    public void addListener(Listener l) { listeners.add(l); }
    public void stop() { playWhenReady = false; state = STATE_IDLE; }
    public void verifyApplicationThread() {}
    public long getCurrentPosition() { return 0; }
}
