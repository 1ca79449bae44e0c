/* Stand-in for ExoPlayer (MediaItem): the address to play. */
package playback;

import android.net.Uri;

public class MediaEntry {
    public static class LocalConfig {
        public final Uri uri;
        public DrmConfig drmConfig;
        LocalConfig(Uri uri) { this.uri = uri; }
    }
    public final LocalConfig localConfig;
    private MediaEntry(Uri uri) { localConfig = new LocalConfig(uri); }
    public static MediaEntry fromUri(Uri uri) { return new MediaEntry(uri); }
}
