/* Stand-in for ExoPlayer's HlsMediaSource, with the shrunk member names the code calls (d = createMediaSource). */
package com.google.android.exoplayer2.source.hls;

import datasource.DataLoader;
import hls.HlsExtractorConfig;
import playback.MediaEntry;
import source.BaseSource;

public class HlsMediaSource extends BaseSource {
    HlsMediaSource(MediaEntry entry) { super(entry); }

    public static class Factory {
        public boolean h;
        public HlsExtractorConfig b;
        public Factory(DataLoader loader) {}
        public BaseSource d(MediaEntry entry) { return new HlsMediaSource(entry); }
    }
}
