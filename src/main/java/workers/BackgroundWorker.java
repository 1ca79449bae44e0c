package workers;

/** The thread of a content worker while one runs, so a new update can interrupt it. */
public final class BackgroundWorker {

    public static volatile Thread runningThread;

    private BackgroundWorker() {}
}
