/*
 * Coroutine context key that identifies an entry by the ThreadLocal it wraps, so two keys over the
 * same ThreadLocal find the same element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof unnamed.ThreadLocalKey)) {
            return false;
        } else {
            unnamed.ThreadLocalKey key = (unnamed.ThreadLocalKey)other;
            // Equality depends only on the wrapped ThreadLocal, which matches hashCode below,
            // since that delegates to it.
            return !unnamed.ComposeUtils.objectsEqual(this.threadLocal, key.threadLocal) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // threadLocal must be non-null here, because hashCode is called on it directly.
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ThreadLocalKey(threadLocal=").append(this.threadLocal);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
