package P0;

/** Stand-in for the shrunk HTTP library's network response: status code and raw body. */
public class i_2 {

    public final int a;
    public final byte[] b;

    public i_2(int statusCode, byte[] data) {
        this.a = statusCode;
        this.b = data;
    }
}
