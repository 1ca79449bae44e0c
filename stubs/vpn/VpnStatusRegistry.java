package vpn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the VPN engine's status registry: the engine stand-in reports its state and byte
 * counts here, and each registered listener gets them.
 */
public final class VpnStatusRegistry {

    private static final List<VpnStateListener> STATE = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> BYTES = new CopyOnWriteArrayList<>();
    private static ConnectionLevel level = ConnectionLevel.LEVEL_NOTCONNECTED;

    private VpnStatusRegistry() {}

    public static boolean isConnected() {
        return level == ConnectionLevel.LEVEL_CONNECTED;
    }

    public static void addStateListener(VpnStateListener listener) {
        // The engine's registry skips a listener that was already added and replays the last state
        // to a new one; this stub does neither.
        STATE.add(listener);
    }

    public static void removeStateListener(VpnStateListener listener) {
        STATE.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        BYTES.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        BYTES.remove(listener);
    }

    public static void updateState(String state, String message, ConnectionLevel newLevel) {
        level = newLevel;
        for (VpnStateListener listener : STATE) {
            listener.onStateChanged(state, message, 0, newLevel, null);
        }
    }

    public static void updateByteCount(long down, long up, long downDiff, long upDiff) {
        for (ByteCountListener listener : BYTES) {
            listener.onByteCountUpdated(down, up, downDiff, upDiff);
        }
    }
}
