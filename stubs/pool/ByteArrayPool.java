package pool;

/** Stands in for the image loader's byte array pool: it hands out fresh arrays. */
public class ByteArrayPool {

    public byte[] get(int size) {
        return new byte[size];
    }
}
