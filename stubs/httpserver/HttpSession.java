package httpserver;

import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's request: method (1 GET) and the query parameters. */
public class HttpSession {

    public final int method;
    public final Map<String, List<String>> parameters;

    HttpSession(NanoHTTPD.IHTTPSession session) {
        this.method = session.getMethod().ordinal() + 1;
        this.parameters = session.getParameters();
    }
}
