package sessions;

/** Stands in for the ads SDK's session; its handle is empty. */
public final class AdSession {

    public Object handle;
}
