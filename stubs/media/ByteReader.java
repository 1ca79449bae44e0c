package media;

/** Stands in for the player's parsable byte array: a big-endian reader with a position and a limit. */
public class ByteReader {

    public final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void setPosition(int newPosition) {
        position = newPosition;
    }
}
