package tasks;

/** A guide task waiting on its handler; none is ever posted in the code, so it does nothing. */
public final class PendingRunnable implements Runnable {

    @Override
    public void run() {
    }
}
