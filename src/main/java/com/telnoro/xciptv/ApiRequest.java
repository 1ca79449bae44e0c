/*
 * Fetches the text body of a URL off the main thread and hands it to a callback. execute wraps the
 * callback in a new APIConnector task and starts it with the URL. doInBackground reads the body
 * only on a 200 status and returns null on any other status or on an exception. onPostExecute then
 * passes the callback either that text or a fixed fallback string, so the callback never receives
 * null.
 */
package com.telnoro.xciptv;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import stringkit.StringDecoder;

public class ApiRequest {
    /**
     * Each call builds a fresh task, because an AsyncTask instance can be executed only once.
     */
    public void execute(String url, ApiResponse apiResponse) {
        APIConnector apiConnector = new APIConnector(apiResponse);
        apiConnector.execute(url);
    }

    public interface ApiResponse {
        void onResponse(String response);
    }

    /**
     * As a non-static inner class, each task holds a reference to the enclosing ApiRequest until
     * it finishes.
     */
    public class APIConnector extends AsyncTask<String, Void, String> {
        private ApiResponse apiResponse;

        public APIConnector(ApiResponse apiResponse) {
            this.apiResponse = apiResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Null arrives for a non-200 status or a failed connection or read, and callers then
            // get a fixed fallback string instead of null.
            if (response != null) {
                apiResponse.onResponse(response);
            } else {
                apiResponse.onResponse(StringDecoder.decode("ScKit-01e1839fad1ee155ced9f80592ab2fc0", "ScKit-59d6f45f9cdddcc2"));
            }
        }

        @Override
        protected String doInBackground(String... params) {
            StringBuilder result = new StringBuilder();
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // The 5000 ms limit applies to each blocking read, not to the whole download.
                urlConnection.setReadTimeout(5000);
                urlConnection.setDoInput(true);

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line terminators, so a body of "a\nb" is returned as
                        // "ab".
                        result.append(line);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                // The text read so far, possibly empty, is dropped, so the caller gets the fallback.
                Log.e(StringDecoder.decode("ScKit-dd4f9eda15b4236dd1cd1837eaf8874b", "ScKit-ae5f3a508eb52f5c"), e.toString());
                return null;
            } finally {
                // This runs on every path, including the early null returns, so the connection is
                // released even when the status is not 200.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // A 200 response with an empty body yields "", not null, so the callback gets the
            // empty string rather than the fallback.
            return result.toString();
        }
    }
}
