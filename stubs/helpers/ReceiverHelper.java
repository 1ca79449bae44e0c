package helpers;

import analytics.ReceiverCallback;

/** Stands in for the measurement SDK's receiver helper; it keeps its receiver. */
public final class ReceiverHelper {

    public final ReceiverCallback callback;

    public ReceiverHelper(ReceiverCallback callback) {
        this.callback = callback;
    }
}
