/* Stand-in for ExoPlayer's HlsMediaSource. */
package com.google.android.exoplayer2.source.hls;

import datasource.DataLoader;
import hls.HlsExtractorConfig;
import playback.MediaEntry;
import source.BaseSource;

public class HlsMediaSource extends BaseSource {
    HlsMediaSource(MediaEntry entry) { super(entry); }

    /**
     * Loader and both fields go unused, unlike in ExoPlayer.
     */
    public static class Factory {
        public boolean allowChunklessPreparation;
        public HlsExtractorConfig extractorFactory;
        public Factory(DataLoader loader) {}
        public BaseSource createMediaSource(MediaEntry entry) { return new HlsMediaSource(entry); }
    }
}
