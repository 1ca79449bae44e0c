package extractor;

import com.google.android.gms.internal.ads.DefaultExtractorInput;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.ParsableByteArray;

import java.io.IOException;

/** Stands in for the player's WAV chunk header: a big-endian id and a little-endian size, peeked. */
public final class ChunkHeader {

    public final int type;
    public final long size;

    private ChunkHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        ((DefaultExtractorInput) input).peekFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        return new ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
    }
}
