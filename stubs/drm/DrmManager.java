/* Stand-in for ExoPlayer (DrmSessionManager). */
package drm;

public interface DrmManager {
    DrmManager NONE = new DrmManager() {};
}
