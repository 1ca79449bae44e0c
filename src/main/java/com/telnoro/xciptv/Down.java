package com.telnoro.xciptv;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stringkit.StringDecoder;

/**
 * Downloads the branding images (logo, background, ads, in that order) into the cache directory,
 * under the file names that the logo, BackgroundView and AdsView read.
 */
public class Down extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "Down";

    private final File[] targets;
    private final String[] urls;

    public Down(Context context, String[] urls) {
        this.urls = urls;
        File cache = context.getCacheDir();
        this.targets = new File[]{
                new File(cache, "logo.png"),
                new File(cache, StringDecoder.decode("ScKit-9859c4ed5997bf94439ae6b9a0a01330", "ScKit-99d728801ee53f8c")),
                new File(cache, StringDecoder.decode("ScKit-305f34453fb8cd9afd84fbce03884f44", "ScKit-7c8d663ae729d4db"))};
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (int i = 0; i < urls.length && i < targets.length; i++) {
            try {
                download(urls[i], targets[i]);
            } catch (IOException e) {
                Log.e(TAG, urls[i] + ": " + e);
            }
        }
        return null;
    }

    private static void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File partial = new File(target.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            connection.disconnect();
        }
    }
}
