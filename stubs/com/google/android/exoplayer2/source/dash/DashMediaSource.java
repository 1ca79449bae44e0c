/* Stand-in for ExoPlayer's DashMediaSource. */
package com.google.android.exoplayer2.source.dash;

import datasource.DataLoader;

import playback.MediaEntry;
import source.BaseSource;

public class DashMediaSource extends BaseSource {
    DashMediaSource(MediaEntry entry) { super(entry); }

    public static class Factory {

        /**
         * Ignores loader; ExoPlayer's factory fetches through it.
         */
        public Factory(DataLoader loader) {}
        public BaseSource createMediaSource(MediaEntry entry) { return new DashMediaSource(entry); }
    }
}
