package httpserver;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's response, holding NanoHTTPD's. */
public class HttpResponse {

    final NanoHTTPD.Response response;

    HttpResponse(NanoHTTPD.Response response) {
        this.response = response;
    }
}
