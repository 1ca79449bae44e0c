/* Stand-in for ExoPlayer (DefaultDrmSessionManagerProvider). */
package drm;

import playback.DrmConfig;

public final class DrmManagerProvider {
    private DrmManagerProvider() {}
    /**
     * The config is ignored.
     */
    public static DrmManagerImpl create(DrmConfig config) { return new DrmManagerImpl(); }
}
