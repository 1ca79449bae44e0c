/*
 * Stand-in for Glide's RequestBuilder (g/b are its crop options under their shrunk names). A
 * small working loader: a resource id is set at once; a URL shows the placeholder, is fetched on
 * a background thread and decoded, and the picture (or the error image when the fetch fails) is
 * set on the main thread.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {
    private final int resId;
    private final String url;
    private int placeholder, error;

    RequestBuilder(int resId, String url) {
        this.resId = resId;
        this.url = url;
    }

    public RequestBuilder g() {
        return this;
    }

    public RequestBuilder b() {
        return this;
    }

    public RequestBuilder transition(Object transition) {
        return this;
    }

    public RequestBuilder placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public RequestBuilder error(int errorId) {
        error = errorId;
        return this;
    }

    public void into(ImageView view) {
        if (url == null) {
            view.setImageResource(resId);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        }).start();
    }
}
