package threading;

/** Runs work off the main thread. */
public final class Background {

    private Background() {}

    public static void execute(Runnable work) {
        new Thread(work).start();
    }
}
