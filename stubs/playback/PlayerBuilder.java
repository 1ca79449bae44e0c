/* Stand-in for ExoPlayer (ExoPlayer.Builder). */
package playback;

import android.content.Context;
import source.SourceFactory;
import tracks.TrackSelectorImpl;

public class PlayerBuilder {
    public PlayerBuilder(Context context) {}
    public void setRenderersFactory(StreamLoader f) {}
    public void setMediaSourceFactory(SourceFactory f) {}
    public void setTrackSelector(TrackSelectorImpl s) {}
    public void setLoadControl(BufferPolicy p) {}
    public PlaybackController build() { return new PlaybackController(); }
}
