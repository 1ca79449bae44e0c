package httpclient;

/** Stand-in for the shrunk HTTP library's network response: status code and raw body. */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
