package resource;

import java.io.IOException;

/** Stands in for a closeable resource. */
public interface CloseableResource {

    void close() throws IOException;
}
