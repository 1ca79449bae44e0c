package header;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/**
 * Stands in for the image loader's default header parser: tells GIF, JPEG and PNG (with or
 * without alpha) from the first bytes, and reads a JPEG's Exif orientation.
 */
public class DefaultHeaderParser implements HeaderParser {

    private static final int READ_LIMIT = 64 * 1024;

    /**
     * Only the first 64 KiB are searched, while Glide skips through segments of any length; the
     * pool goes unused.
     */
    @Override
    public int getOrientation(InputStream is, ByteArrayPool pool) throws IOException {
        byte[] bytes = read(is);
        if (type(bytes) != ImageType.JPEG) {
            return -1;
        }
        int pos = 2;
        while (pos + 4 <= bytes.length && (bytes[pos] & 0xFF) == 0xFF) {
            int marker = bytes[pos + 1] & 0xFF;
            int length = u16(bytes, pos + 2, false);
            if (marker == 0xE1 && pos + 10 <= bytes.length && new String(bytes, pos + 4, 4, "US-ASCII").equals("Exif")) {
                int tiff = pos + 10;
                boolean little = bytes[tiff] == 'I';
                int ifd = tiff + u32(bytes, tiff + 4, little);
                int count = u16(bytes, ifd, little);
                // Tag format and component count go unchecked here, which Glide checks before
                // taking the value.
                for (int i = 0; i < count; i++) {
                    int entry = ifd + 2 + i * 12;
                    if (u16(bytes, entry, little) == 0x0112) {
                        return u16(bytes, entry + 8, little);
                    }
                }
                return -1;
            }
            if (marker == 0xDA) {
                return -1;
            }
            pos += 2 + length;
        }
        return -1;
    }

    @Override
    public ImageType getType(InputStream is) throws IOException {
        return type(read(is));
    }

    @Override
    public ImageType getTypeFromBuffer(ByteBuffer data) {
        byte[] bytes = new byte[Math.min(data.remaining(), READ_LIMIT)];
        data.get(bytes);
        return type(bytes);
    }

    /**
     * WEBP and other types Glide detects come out UNKNOWN here.
     */
    private static ImageType type(byte[] bytes) {
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            return ImageType.JPEG;
        }
        if (bytes.length >= 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return ImageType.GIF;
        }
        if (bytes.length >= 26 && u32(bytes, 0, false) == 0x89504E47 && u32(bytes, 4, false) == 0x0D0A1A0A) {
            return (bytes[25] & 0xFF) >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }
        return ImageType.UNKNOWN;
    }

    private static byte[] read(InputStream is) throws IOException {
        return is.readNBytes(READ_LIMIT);
    }

    private static int u16(byte[] bytes, int at, boolean little) {
        return little ? (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8 : (bytes[at] & 0xFF) << 8 | (bytes[at + 1] & 0xFF);
    }

    private static int u32(byte[] bytes, int at, boolean little) {
        return little ? u16(bytes, at, true) | u16(bytes, at + 2, true) << 16 : u16(bytes, at, false) << 16 | u16(bytes, at + 2, false);
    }
}
