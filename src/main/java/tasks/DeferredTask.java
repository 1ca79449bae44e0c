/*
 * Fetches the device token through InstanceHandle and passes it to the menu screen's saveValue. It
 * also leaves the handle and the token in the caller's one-element arrays.
 */
package tasks;

import com.telnoro.xciptv.CategoriesActivity;

import identity.InstanceHandle;

/** The menu's background token fetch (code 28): the device token is fetched and stored. */
public final class DeferredTask implements Runnable {

    private final CategoriesActivity host;
    /**
     * One-element arrays act as shared slots: after run, the creator reads index 0 of each to see
     * the handle and the token.
     */
    private final InstanceHandle[] instance;
    private final String[] token;

    public DeferredTask(CategoriesActivity host, InstanceHandle[] instance, String[] token, int code) {
        this.host = host;
        this.instance = instance;
        this.token = token;
    }

    @Override
    public void run() {
        // The handle has to be filled first, because the token is read from it on the next line.
        instance[0] = InstanceHandle.getInstance();
        token[0] = instance[0].getToken();
        host.saveValue(token[0]);
    }
}
