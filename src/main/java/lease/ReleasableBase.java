package lease;

import java.io.Closeable;

/**
 * Base closeable whose close does nothing.
 */
public class ReleasableBase implements Closeable {

    /**
     * An empty close lets subclasses be used in try-with-resources with no cleanup.
     */
    @Override
    public void close() {
    }
}
