/* Stand-in for Glide's DrawableTransitionOptions.withCrossFade(factory): the transition is not drawn. */
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableTransitionOptions {
    private DrawableTransitionOptions() {}

    public static Object withCrossFade(DrawableCrossFadeFactory factory) {
        return factory;
    }
}
