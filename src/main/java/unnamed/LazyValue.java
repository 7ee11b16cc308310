package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value built on first use, at most once even under concurrent callers, then kept: a Kotlin Lazy
 * and a graph Provider at once.
 */
public final class LazyValue implements Lazy<Object>, Provider {
    private static final Object UNSET = new Object();
    private Function0<?> initializer;
    private volatile Object value = UNSET;
    private final Object lock = new Object();

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object result = value;
        if (result != UNSET) {
            return result;
        }
        synchronized (lock) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public Object get() {
        return getValue();
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
