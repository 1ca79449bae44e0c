package buffer;

import java.nio.ByteBuffer;

/** Stands in for the image loader's buffer rewind. */
public final class BufferUtil {

    private BufferUtil() {}

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return buffer.position(0);
    }
}
