/* Stand-in for Glide's DrawableCrossFadeFactory (duration, cross-fade on). */
package com.bumptech.glide.request.transition;

/**
 * Holds values only; Glide's builds transitions.
 */
public class DrawableCrossFadeFactory {
    public final int durationMs;
    public final boolean crossFade;

    public DrawableCrossFadeFactory(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }
}
