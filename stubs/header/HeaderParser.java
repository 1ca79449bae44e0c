package header;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/** Stands in for the image loader's header parser. */
public interface HeaderParser {

    int getOrientation(InputStream is, ByteArrayPool pool) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer data) throws IOException;
}
