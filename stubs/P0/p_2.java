package P0;

/** Stand-in for the shrunk HTTP library's request error; y is the server's answer, if any. */
public class p_2 extends Exception {

    public final i_2 y;

    public p_2(i_2 response) {
        super("HTTP " + response.a);
        this.y = response;
    }

    public p_2(Throwable cause) {
        super(cause.toString(), cause);
        this.y = null;
    }
}
