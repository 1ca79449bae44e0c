/* Stand-in for Glide's RequestManager: starts a request for a resource id or a URL. */
package com.bumptech.glide;

public final class RequestManager {
    RequestManager() {}

    public n_2 load(int resId) {
        return new n_2(resId, null);
    }

    public n_2 load(String url) {
        return new n_2(0, url);
    }

    public n_2 l(int resId) {
        return load(resId);
    }

    public n_2 m(String url) {
        return load(url);
    }
}
