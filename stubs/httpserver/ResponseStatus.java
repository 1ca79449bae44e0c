package httpserver;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's response status, over NanoHTTPD's. */
public enum ResponseStatus {
    OK(NanoHTTPD.Response.Status.OK),
    NOT_FOUND(NanoHTTPD.Response.Status.NOT_FOUND);

    final NanoHTTPD.Response.Status status;

    ResponseStatus(NanoHTTPD.Response.Status status) {
        this.status = status;
    }
}
