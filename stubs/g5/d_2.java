package g5;

import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/** Stands in for the shrunk embedded HTTP server's request: f the method (1 GET), g the query parameters. */
public class d_2 {

    public final int f;
    public final Map<String, List<String>> g;

    d_2(NanoHTTPD.IHTTPSession session) {
        this.f = session.getMethod().ordinal() + 1;
        this.g = session.getParameters();
    }
}
