/*
 * Holds preference values in an insertion-ordered LinkedHashMap keyed by StringKey and guards
 * writes with mutationGuard. set forwards to setInternal, which first calls checkMutationAllowed
 * and then removes, wraps, copies or stores the value depending on its type. get and asMap return
 * fresh copies of byte arrays, so callers of these methods get their own arrays. equals and
 * hashCode treat byte arrays by content, so two maps holding equal bytes compare equal and hash
 * alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreferencesMap {
    public final LinkedHashMap<StringKey, Object> preferences;
    public final x71 mutationGuard;

    public PreferencesMap(LinkedHashMap<StringKey, Object> preferences, boolean isMutable) {
        this.preferences = preferences;
        mutationGuard = new x71(isMutable);
    }

    public PreferencesMap(boolean isMutable) {
        this(new LinkedHashMap<>(), isMutable);
    }

    public final Map asMap() {
        Iterable<Map.Entry<StringKey, Object>> entries = preferences.entrySet();

        // The copy's capacity is MapUtils.mapCapacity of kr.z(entries, 10), raised to 16 when
        // smaller, so even an empty preference map gets a 16-slot LinkedHashMap.
        int capacity = MapUtils.mapCapacity(kr.z(entries, 10));
        int k = 16;
        if (capacity < 16) {
            capacity = k;
        }
        Map result = new LinkedHashMap<>(capacity);
        Iterator<Map.Entry<StringKey, Object>> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<StringKey, Object> entry = it.next();
            Object value = entry.getValue();
            nm1 pair;
            if (value instanceof byte[]) {
                // byte arrays are copied so callers cannot change the stored value
                byte array[] = (byte[]) value;
                pair = new nm1(entry.getKey(), Arrays.copyOf(array, array.length));
            } else {
                pair = new nm1(entry.getKey(), entry.getValue());
            }
            result.put(pair.d, pair.e);
        }
        // The result is a separate copy, so later set calls do not show up in it. The unmodifiable
        // wrapper makes put or remove on it throw UnsupportedOperationException, while the
        // LinkedHashMap underneath keeps insertion order.
        Map result_ = Collections.unmodifiableMap(result);
        result_.getClass();
        return result_;
    }

    public final void checkMutationAllowed() {
        // A write is refused only when the guard's AtomicBoolean reads true, and then
        // ErrorUtils.report is called. When it reads false the method returns with no effect.
        if (!((AtomicBoolean) this.mutationGuard.e).get()) {
            return;
        }
        ErrorUtils.report("Do mutate preferences once returned to DataStore.");
    }

    public final Object get(StringKey key) {
        key.getClass();
        Object value = preferences.get(key);
        // A byte array comes back as a fresh copy, so writing into the result leaves the stored
        // array unchanged. Other values, sets included, are returned as stored.
        if (value instanceof byte[]) {
            byte array[] = (byte[]) value;
            return Arrays.copyOf(array, array.length);
        }
        return value;
    }

    public final void set( StringKey key, Object value ) {
        key.getClass();
        setInternal(key, value);
    }

    public final void setInternal( StringKey key, Object value ) {
        key.getClass();
        checkMutationAllowed();
        // A null value means removal, so set(key, null) deletes the key rather than storing null,
        // and a later get returns null for the missing key.
        if (value == null) {
            checkMutationAllowed();
            preferences.remove(key);
        } else if (value instanceof Set){
            // A Set is stored behind Collections.unmodifiableSet, so the stored value rejects add
            // and remove.
            Set checkedValue = Collections.unmodifiableSet(jr.O0((Iterable) (Set) value));
            checkedValue.getClass();
            preferences.put(key, checkedValue);
        } else if (value instanceof byte[]) { byte array[] = (byte[]) value;
            preferences.put(key, Arrays.copyOf(array, array.length));
        } else {
            preferences.put(key, value);
        }
    }


    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PreferencesMap)) {
            return false;
        }
        LinkedHashMap<StringKey, Object> otherPreferences = ((PreferencesMap) other).preferences;
        if (otherPreferences != preferences) {
            if (otherPreferences.size() != preferences.size()) {
                return false;
            } else {
                // Each entry of the other map must find a non-null value under the same key here.
                // Byte arrays need a byte array here with equal contents under Arrays.equals;
                // other values go to ComposeUtils.objectsEqual. Example: {k: [1,2]} against {k:
                // [1,2]} held in two different arrays is equal.
                if (!otherPreferences.isEmpty()) {
                    Iterator<Map.Entry<StringKey, Object>> i = otherPreferences.entrySet().iterator();
                    while (i.hasNext()) {
                        boolean valid;
                        Map.Entry<StringKey, Object> entry = i.next();
                        Object thisValue = preferences.get(entry.getKey());
                        if (thisValue != null) {
                            Object otherValue = entry.getValue();
                            if (!(otherValue instanceof byte[])) {
                                valid = ComposeUtils.objectsEqual(otherValue, thisValue);
                            } else {
                                boolean isThisValueByteArray = thisValue instanceof byte[];
                                valid = isThisValueByteArray ? Arrays.equals((byte[]) otherValue, (byte[]) thisValue) : false;
                            }
                        } else {
                            valid = false;
                        }
                        if (!valid) {
                            return false;
                        }
                    }
                }
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Only values are summed and keys are ignored. Byte arrays are hashed by content so the
        // result agrees with equals. Example: values hashing to 3 and 5 give 8 whatever their
        // keys, and int overflow simply wraps.
        Iterator<Map.Entry<StringKey, Object>> i = preferences.entrySet().iterator();
        int sum = 0;
        while (i.hasNext()) {
            Map.Entry<StringKey, Object> entry = i.next();
            Object value = entry.getValue();
            sum += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return sum;
    }

    @Override
    public final String toString() {
        return jr.z0((Iterable) preferences.entrySet(), ",\n", "{\n", "\n}", new EntryFormatter(4), 24);
    }
    }
