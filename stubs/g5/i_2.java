package g5;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's response, holding NanoHTTPD's. */
public class i_2 {

    final NanoHTTPD.Response response;

    i_2(NanoHTTPD.Response response) {
        this.response = response;
    }
}
