/*
 * Map entry that sorts by its key and follows the Map.Entry rules for equality and hashing, so it
 * equals an entry of any class with an equal key and value. setValue first calls
 * owner.checkMutable, so the value is replaced only if that call returns normally.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
    public final EntryOwner owner;
    public final Comparable key;
    public Object value;

    public KeyValueEntry(EntryOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        KeyValueEntry other = (KeyValueEntry) o;
        // The cast means another entry class throws ClassCastException, and a null key throws
        // NullPointerException here even though equals and hashCode accept one.
        return key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                Comparable thisKey = this.key;
                if (thisKey == null ? key == null : thisKey.equals(key)) {
                    Object thisValue = this.value;
                    Object value = entry.getValue();
                    if (thisValue == null ? value == null : thisValue.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Comparable thisKey = this.key;
        int hash = thisKey == null ? 0 : thisKey.hashCode();
        Object thisValue = this.value;
        // Key hash XOR value hash, with null counting as 0; e.g. key hash 6 and value hash 3 give
        // 5.
        return hash ^ (thisValue != null ? thisValue.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object value) {
        owner.checkMutable();
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
