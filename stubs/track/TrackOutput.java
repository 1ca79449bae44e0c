package track;

import media.ByteReader;

/** Stands in for the player's track output: sample bytes, then each sample's metadata. */
public interface TrackOutput {

    void sampleData(int length, ByteReader data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
