/*
 * Stores a provided value together with its type, serializer and flags. getValue returns null
 * whenever isNullable is set, even if a value was given. Otherwise it returns the stored value,
 * and when that value is null it reports through lv.b and pb0.p.
 */
package unnamed;

// Holds a provided value.
public final class ProvidedValue {
    public final tv1 type;
    public final boolean isNullable;
    public final fe2 serializer;
    public final boolean isSensitive;
    public final Object value;
    public boolean isPending;

    public ProvidedValue(tv1 type, Object value, boolean isNullable, fe2 serializer, boolean isSensitive) {
        this.type = type;
        this.isNullable = isNullable;
        this.serializer = serializer;
        this.isSensitive = isSensitive;
        this.value = value;
        // Every new instance starts pending; this class never writes isPending again.
        this.isPending = true;
    }

    public final Object getValue() {
        if (this.isNullable) {
            return null;
        }
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        lv.b("Unexpected form of a provided value");
        pb0.p();
        return null;
    }
}
