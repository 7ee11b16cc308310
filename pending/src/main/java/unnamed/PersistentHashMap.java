/*
 * Read-only Map backed by a hash trie, with the entry count cached in size. Lookups hash the key
 * (null hashes to 0) and descend from the root at shift 0. The remove overload that takes an
 * Updater2 returns a new map instead of changing this one. The standard mutating Map methods
 * always throw. Entry and key views are EntrySet objects over this map, built with mode 0 and mode
 * 1 respectively.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap implements Map, MappedMarker {
    /**
     * The shared empty map, built on the trie's empty node with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(HashTrieNode.e, 0);
    public final HashTrieNode root;
    public final int size;

    public PersistentHashMap(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public MapBuilder builder() {
        return new MapBuilder(this);
    }

    public MapBuilder newBuilder() {
        return builder();
    }

    public final PersistentHashMap remove(Object key, Updater2 updater) {
        // A null result means the trie is unchanged, and the same instance is returned. Otherwise
        // result.d is added to size; for example, a delta of -1 turns 5 into 4.
        UpdateResult result = this.root.u(key != null ? key.hashCode() : 0, 0, key, updater);
        return result == null ? this : new PersistentHashMap((HashTrieNode) result.e, this.size + result.d);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.d(obj != null ? obj.hashCode() : 0, obj, 0);
    }

    @Override
    public boolean containsValue(Object obj) {
        // This is a linear scan over all entries, because values are not indexed.
        Set<Map.Entry<Object, Object>> setEntrySet = entrySet();
        if (setEntrySet.isEmpty()) {
            return false;
        }
        Iterator<Map.Entry<Object, Object>> it = setEntrySet.iterator();
        while (it.hasNext()) {
            if (ComposeUtils.objectsEqual(it.next().getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return new EntrySet(this, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // The cheap size test runs first. After it, every key of the other map is looked up here.
        if (this.size != map.size()) {
            return false;
        }
        java.lang.Iterable<Map.Entry<Object, Object>> iterable = (java.lang.Iterable) map.entrySet();
        // Two empty maps of equal size are equal without any lookups.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Map.Entry<Object, Object> entry : iterable) {
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object objGet = get(key);
            // A null get result also matches a null value, so containsKey tells a stored null
            // apart from a missing key.
            if (!ComposeUtils.objectsEqual(value, objGet) || (objGet == null && !containsKey(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(Object obj) {
        return this.root.g(obj != null ? obj.hashCode() : 0, obj, 0);
    }

    @Override
    public final int hashCode() {
        // Delegates to the entry-set view, so the hash depends on how EntrySet combines its
        // entries.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        return new EntrySet(this, 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        return CollectionUtil.z0(entrySet(), ", ", "{", "}", new EntryFormatter(1, this), 24);
    }

    @Override
    public final Collection values() {
        return new ValuesCollection(this);
    }
}
