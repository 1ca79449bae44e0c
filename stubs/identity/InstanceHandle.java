package identity;

/** Stands in for the push-messaging instance-id service; it gives no device token. */
public final class InstanceHandle {

    public static InstanceHandle getInstance() {
        return new InstanceHandle();
    }

    public String getToken() {
        return null;
    }
}
