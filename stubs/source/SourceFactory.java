/* Stand-in for ExoPlayer (DefaultMediaSourceFactory). */
package source;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import datasource.DataLoader;

public class SourceFactory {
    public StyledPlayerView adViewProvider;
    /**
     * The loader is ignored.
     */
    public SourceFactory(DataLoader loader) {}
}
