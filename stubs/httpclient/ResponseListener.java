package httpclient;

/** Stand-in for the shrunk HTTP library's response listener. */
public interface ResponseListener {

    void onResponse(Object response);
}
