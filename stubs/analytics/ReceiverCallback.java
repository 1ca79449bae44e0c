package analytics;

/** Stands in for the measurement SDK's receiver callback marker. */
public interface ReceiverCallback {
}
