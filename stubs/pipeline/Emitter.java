package pipeline;

/** Stands in for the shrunk emitter: runs its work for a receiver. */
public interface Emitter {

    void invoke(Receiver receiver);
}
