/* Stand-in for ExoPlayer (ProgressiveMediaExtractor.Factory). */
package factories;

import extractor.ExtractorConfig;

public class IndexedFactory {
    public IndexedFactory(ExtractorConfig config, int code) {}
}
