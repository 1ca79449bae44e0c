/* Stand-in for ExoPlayer (DefaultHlsExtractorFactory). */
package hls;

public class HlsExtractorConfig {
    public HlsExtractorConfig(int flags, boolean exposeCea608) {}
}
