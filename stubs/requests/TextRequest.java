package requests;

import P0.m_2;
import P0.n_2;

/** Stands in for the shrunk HTTP library's text GET request: an address and its two listeners. */
public class TextRequest {

    public final String url;
    public final n_2 listener;
    public final m_2 errorListener;

    public TextRequest(String url, n_2 listener, m_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
