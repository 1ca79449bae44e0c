package speed;

import settings.AppSettings;

import stringkit.StringDecoder;

/** Finds the test host: the panel address the login screen saved. */
public class SpeedTestThread extends Thread {

    public volatile String hostUrl;
    public volatile boolean finished;

    @Override
    public void run() {
        hostUrl = AppSettings.getStore().get(StringDecoder.decode("ScKit-310a37af23db2f0ea9420241abf46ea1", "ScKit-2ed17cb23f202161"), "");
        finished = true;
    }
}
