/* Stand-in for Glide's RequestManager: starts a request for a resource id or a URL. */
package com.bumptech.glide;

public final class RequestManager {
    RequestManager() {}

    public RequestBuilder load(int resId) {
        return new RequestBuilder(resId, null);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(0, url);
    }
}
