package requests;

import httpclient.ErrorListener;
import httpclient.ResponseListener;

/** Stands in for the shrunk HTTP library's text GET request: an address and its two listeners. */
public class TextRequest {

    public final String url;
    public final ResponseListener listener;
    public final ErrorListener errorListener;

    public TextRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
