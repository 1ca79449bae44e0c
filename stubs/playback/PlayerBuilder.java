/* Stand-in for ExoPlayer (ExoPlayer.Builder). */
package playback;

import android.content.Context;
import source.SourceFactory;
import tracks.TrackSelectorImpl;

public class PlayerBuilder {
    public PlayerBuilder(Context context) {}
    public void setRenderersFactory(StreamLoader renderersFactory) {}
    public void setMediaSourceFactory(SourceFactory mediaSourceFactory) {}
    public void setTrackSelector(TrackSelectorImpl trackSelector) {}
    public void setLoadControl(BufferPolicy loadControl) {}
    /**
     * All setters above are ignored by this build.
     */
    public PlaybackController build() { return new PlaybackController(); }
}
