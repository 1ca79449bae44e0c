package httpclient;

/** Stand-in for the shrunk HTTP library's error listener. */
public interface ErrorListener {

    void onErrorResponse(RequestError error);
}
