/* Stand-in for Glide's DrawableTransitionOptions.with(factory): the transition is not drawn. */
package imaging;

import imageconfig.ImageCacheConfig;

public final class GlideTransformHelper {
    private GlideTransformHelper() {}

    public static Object createTransform(ImageCacheConfig config) {
        return config;
    }

    public static Object fromConfig(ImageCacheConfig config) {
        return createTransform(config);
    }

    public static Object withFactory(ImageCacheConfig config) {
        return createTransform(config);
    }

    public static Object cacheTransform(ImageCacheConfig config) {
        return createTransform(config);
    }
}
