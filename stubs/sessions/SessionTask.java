package sessions;

/** Stands in for the ads SDK's session close task (code 1): it drops the session's handle. */
public final class SessionTask implements Runnable {

    private final AdSession session;

    public SessionTask(AdSession session, int code) {
        this.session = session;
    }

    @Override
    public void run() {
        session.handle = null;
    }
}
