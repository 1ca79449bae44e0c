/* Stand-in for ExoPlayer (StyledPlayerView): shows nothing, holds its player. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import playback.PlaybackController;

public class StyledPlayerView extends FrameLayout {
    private PlaybackController player;
    public StyledPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * This and setResizeMode do nothing; ExoPlayer applies both.
     */
    public void setUseController(boolean use) {}
    public void setResizeMode(int mode) {}
    public void setPlayer(PlaybackController player) { this.player = player; }
    public PlaybackController getPlayer() { return player; }
}
