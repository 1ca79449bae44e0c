package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

/** Stands in for the image loader's recyclable buffered stream: a stream with mark and reset. */
public class RewindableInputStream extends BufferedInputStream {

    public RewindableInputStream(InputStream in, ByteArrayPool pool) {
        super(in);
    }
}
