/* Stand-in for ExoPlayer (DefaultExtractorsFactory). */
package extractor;

public class ExtractorConfig {
    public int mode;
    public int flags;
    public synchronized void addFlags(int flags) { this.flags |= flags; }
}
