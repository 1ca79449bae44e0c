/* Stand-in for ExoPlayer's SsMediaSource. */
package com.google.android.exoplayer2.source.smoothstreaming;

import datasource.DataLoader;

import playback.MediaEntry;
import source.BaseSource;

public class SsMediaSource extends BaseSource {
    SsMediaSource(MediaEntry entry) { super(entry); }

    public static class Factory {

        /**
         * Ignores loader; ExoPlayer's factory fetches through it.
         */
        public Factory(DataLoader loader) {}
        public BaseSource createMediaSource(MediaEntry entry) { return new SsMediaSource(entry); }
    }
}
