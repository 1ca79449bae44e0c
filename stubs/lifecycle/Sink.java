package lifecycle;

/** Stands in for a shrunk executor shutdown callback. */
public interface Sink {

    void shutdownExecutor(Object executor);
}
