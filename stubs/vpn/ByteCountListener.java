package vpn;

/** Stands in for the VPN engine's traffic listener. */
public interface ByteCountListener {

    void onByteCountUpdated(long downTotal, long upTotal, long downDiff, long upDiff);
}
