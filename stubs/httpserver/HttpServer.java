package httpserver;

import android.util.Log;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stands in for the shrunk embedded HTTP server: a NanoHTTPD server that hands each request to
 * serve() and sends back its answer.
 */
public abstract class HttpServer {

    /** The port the app listens on for remote-control requests. */
    public static final int DEFAULT_PORT = 8080;

    private NanoHTTPD server;

    public abstract HttpResponse serve(HttpSession request);

    public static HttpResponse newFixedLengthResponse(ResponseStatus status, String mimeType, String text) {
        return new HttpResponse(NanoHTTPD.newFixedLengthResponse(status.status, mimeType, text));
    }

    /** Listens on the default port; a port that cannot be had is logged. */
    public void start() {
        try {
            start(DEFAULT_PORT);
        } catch (IOException e) {
            Log.e("HttpServer", "remote-control server not started", e);
        }
    }

    /** Listens on the port (0: any free port) until stop(). */
    public void start(int port) throws IOException {
        server = new NanoHTTPD(port) {
            @Override
            public Response serve(IHTTPSession session) {
                return HttpServer.this.serve(new HttpSession(session)).response;
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    public int getListeningPort() {
        return server.getListeningPort();
    }

    public void stop() {
        server.stop();
    }
}
