package httpclient;

/** Stand-in for the shrunk HTTP library's request error; networkResponse is the server's answer, if any. */
public class RequestError extends Exception {

    public final NetworkResponse networkResponse;

    public RequestError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public RequestError(Throwable cause) {
        super(cause.toString(), cause);
        this.networkResponse = null;
    }
}
