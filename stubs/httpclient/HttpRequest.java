/*
 * Runs each request on a four-thread pool and posts the result to the main looper: a 2xx body as
 * text to the listener, any other status or an exception to the error listener.
 */
package httpclient;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small working replacement for the shrunk HTTP library's request queue: sends one request over
 * HttpURLConnection off the main thread and delivers the body text, or the error, on the main
 * thread.
 */
public final class HttpRequest {

    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4);
    private static final int TIMEOUT_MS = 15000;

    private HttpRequest() {}

    public static void send(String method, String url, String body, Map<String, String> headers,
                            ResponseListener listener, ErrorListener errorListener) {
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod(method);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST
                        ? connection.getInputStream() : connection.getErrorStream();
                byte[] data = in == null ? new byte[0] : readAll(in);
                connection.disconnect();
                if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                    // The body is decoded as UTF-8 whatever charset the response headers name.
                    String text = new String(data, StandardCharsets.UTF_8);
                    main.post(() -> listener.onResponse(text));
                } else {
                    main.post(() -> errorListener.onErrorResponse(new RequestError(new NetworkResponse(code, data))));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> errorListener.onErrorResponse(new RequestError(e)));
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
