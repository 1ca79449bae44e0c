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

    @Override
    public int getOrientation(InputStream is, ByteArrayPool pool) throws IOException {
        byte[] d = read(is);
        if (type(d) != ImageType.JPEG) {
            return -1;
        }
        int pos = 2;
        while (pos + 4 <= d.length && (d[pos] & 0xFF) == 0xFF) {
            int marker = d[pos + 1] & 0xFF;
            int length = u16(d, pos + 2, false);
            if (marker == 0xE1 && pos + 10 <= d.length && new String(d, pos + 4, 4, "US-ASCII").equals("Exif")) {
                int tiff = pos + 10;
                boolean little = d[tiff] == 'I';
                int ifd = tiff + u32(d, tiff + 4, little);
                int count = u16(d, ifd, little);
                for (int i = 0; i < count; i++) {
                    int entry = ifd + 2 + i * 12;
                    if (u16(d, entry, little) == 0x0112) {
                        return u16(d, entry + 8, little);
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
        byte[] d = new byte[Math.min(data.remaining(), READ_LIMIT)];
        data.get(d);
        return type(d);
    }

    private static ImageType type(byte[] d) {
        if (d.length >= 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            return ImageType.JPEG;
        }
        if (d.length >= 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return ImageType.GIF;
        }
        if (d.length >= 26 && u32(d, 0, false) == 0x89504E47 && u32(d, 4, false) == 0x0D0A1A0A) {
            return (d[25] & 0xFF) >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }
        return ImageType.UNKNOWN;
    }

    private static byte[] read(InputStream is) throws IOException {
        return is.readNBytes(READ_LIMIT);
    }

    private static int u16(byte[] d, int at, boolean little) {
        return little ? (d[at] & 0xFF) | (d[at + 1] & 0xFF) << 8 : (d[at] & 0xFF) << 8 | (d[at + 1] & 0xFF);
    }

    private static int u32(byte[] d, int at, boolean little) {
        return little ? u16(d, at, true) | u16(d, at + 2, true) << 16 : u16(d, at, false) << 16 | u16(d, at + 2, false);
    }
}
