package workers;

import android.app.Activity;

/**
 * A screen's background thread, started on resume and interrupted on pause. Code 5 (the channel
 * list) has no work of its own in the code, so its thread ends at once.
 */
public final class WorkerThread extends Thread {

    public WorkerThread(Activity activity, int code) {
    }

    @Override
    public void run() {
    }
}
