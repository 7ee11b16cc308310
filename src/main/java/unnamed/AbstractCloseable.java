package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Loading this class also initialises CoroutineDispatcher.
 */
public abstract class AbstractCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        // touches the superclass's shared instance when this class is initialised
        CoroutineDispatcher.Key.getClass();
    }
}
