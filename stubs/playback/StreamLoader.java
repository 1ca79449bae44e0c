/* Stand-in for ExoPlayer (DefaultRenderersFactory). */
package playback;

import android.content.Context;

public class StreamLoader {
    public boolean decoderFallback;
    public int extensionMode;
    public StreamLoader(Context context) {}
}
