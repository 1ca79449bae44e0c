package runnables;

import com.telnoro.xciptv.services.RecordingServices;

/** The recording service's timer (code 12): the service stops itself. */
public final class StopRunnable implements Runnable {

    private final RecordingServices service;

    public StopRunnable(RecordingServices service, int code) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
