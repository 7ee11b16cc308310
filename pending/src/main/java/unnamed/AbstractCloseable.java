package unnamed;

import java.io.Closeable;

/**
 * Loading this class also initialises ParallelDispatcher.
 */
public abstract class AbstractCloseable extends ParallelDispatcher implements Closeable, AutoCloseable {
    static {
        // touches the superclass's shared instance when this class is initialised
        ParallelDispatcher.instance.getClass();
    }
}
