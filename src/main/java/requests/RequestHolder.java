package requests;

/** What one text request hands back to: its callbacks, its tag and the last error body. */
public final class RequestHolder {

    public final Object callbacks;
    public final Object tag;
    public String lastBody;

    public RequestHolder(Object callbacks, Object tag) {
        this.callbacks = callbacks;
        this.tag = tag;
    }
}
