/* Stand-in for ExoPlayer (ProgressiveMediaSource). */
package source;

import datasource.DataLoader;
import datasource.LoadErrorPolicy;
import drm.DrmManager;
import factories.IndexedFactory;
import playback.MediaEntry;

public class ProgressiveSource extends BaseSource {
    /**
     * Only the entry is kept.
     */
    public ProgressiveSource(MediaEntry entry, DataLoader loader, IndexedFactory extractors, DrmManager drm, LoadErrorPolicy policy, int checkIntervalBytes) { super(entry); }
}
