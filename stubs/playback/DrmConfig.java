/* Stand-in for ExoPlayer (MediaItem.DrmConfiguration). */
package playback;

public class DrmConfig {}
