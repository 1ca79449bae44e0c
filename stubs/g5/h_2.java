package g5;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's response status, over NanoHTTPD's. */
public enum h_2 {
    OK(NanoHTTPD.Response.Status.OK),
    NOT_FOUND(NanoHTTPD.Response.Status.NOT_FOUND);

    final NanoHTTPD.Response.Status status;

    h_2(NanoHTTPD.Response.Status status) {
        this.status = status;
    }
}
