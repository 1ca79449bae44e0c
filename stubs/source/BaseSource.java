/* Stand-in for ExoPlayer (MediaSource): the entry it plays. */
package source;

import playback.MediaEntry;

public abstract class BaseSource {
    public final MediaEntry entry;
    protected BaseSource(MediaEntry entry) { this.entry = entry; }
}
