package state;

/** What one content request hands back to: the screen that sent it and the request's tag. */
public final class StateHolder {

    public final Object owner;
    public final Object action;

    public StateHolder(Object owner, Object action) {
        this.owner = owner;
        this.action = action;
    }
}
