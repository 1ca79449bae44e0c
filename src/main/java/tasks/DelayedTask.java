package tasks;

import com.telnoro.xciptv.services.OTRServices;
import com.telnoro.xciptv.updatecontents.XCUpdateContents;

/**
 * Delayed work posted by a screen or service (the app's lambdas, chosen by code):
 * 0 waits until each of the update screen's six lists is stored or its request failed, then
 * ends the update with XCUpdateContents.runUpdateCheck; 11 runs the service's request on a
 * worker thread.
 */
public final class DelayedTask implements Runnable {

    private final Object target;
    private final int code;

    public DelayedTask(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            XCUpdateContents contents = (XCUpdateContents) target;
            boolean[] failed = {contents.channelCategoriesFailed, contents.movieCategoriesFailed, contents.seriesFailed,
                    contents.channelsFailed, contents.moviesFailed, contents.seriesCategoriesFailed};
            int ended = UpdateContentsTask.storedCount(contents);
            for (boolean requestFailed : failed) {
                ended += requestFailed ? 1 : 0;
            }
            if (ended >= failed.length) {
                XCUpdateContents.runUpdateCheck(contents);
            } else if (!contents.isFinishing()) {
                contents.handler.postDelayed(this, 100);
            }
        } else if (code == 11) {
            OTRServices service = (OTRServices) target;
            service.workerThread = new Thread(service::fetchConfig);
            service.workerThread.start();
        }
    }
}
