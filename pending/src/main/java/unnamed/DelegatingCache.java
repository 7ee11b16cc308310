/*
 * Implements Cache by forwarding resolve, containsKey, getValue and getMap unchanged to the
 * wrapped CacheDelegate and returning its results. The CacheOptions are kept alongside the
 * delegate.
 */
package unnamed;

import java.util.Map;

public final class DelegatingCache implements Cache {
    public final CacheDelegate delegate;
    public final CacheOptions options;

    public DelegatingCache(CacheDelegate delegate, CacheOptions options) {
        this.delegate = delegate;
        this.options = options;
    }
    @Override public final CacheEntry resolve(String segment, ClickAction producer) { return delegate.resolve(segment, producer); }
    @Override public final boolean containsKey(Object key) { return delegate.containsKey(key); }
    @Override public final Object getValue(String key) { return delegate.getValue(key); }
    @Override public final Map getMap() { return delegate.getMap(); }
}
