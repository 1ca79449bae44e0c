/* Stand-in for Glide's DrawableCrossFadeFactory (duration, cross-fade on). */
package imageconfig;

public class ImageCacheConfig {
    public final int durationMs;
    public final boolean crossFade;

    public ImageCacheConfig(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }
}
