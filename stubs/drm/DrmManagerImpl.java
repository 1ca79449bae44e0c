/* Stand-in for ExoPlayer (DefaultDrmSessionManager). */
package drm;

public class DrmManagerImpl implements DrmManager {}
