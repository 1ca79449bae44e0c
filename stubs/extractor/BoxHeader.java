package extractor;

import com.google.android.gms.internal.ads.D_2;
import com.google.android.gms.internal.ads.K_2;
import com.google.android.gms.internal.ads.Ww;

import java.io.IOException;

/** Stands in for the player's WAV chunk header: a big-endian id and a little-endian size, peeked. */
public final class BoxHeader {

    public final int type;
    public final long size;

    private BoxHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public static BoxHeader read(K_2 input, Ww scratch) throws IOException {
        ((D_2) input).j(scratch.a, 0, 8, false);
        scratch.i(0);
        return new BoxHeader(scratch.q(), scratch.B());
    }
}
