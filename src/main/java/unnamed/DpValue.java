package unnamed;

/** Compose's Dp (boxed) under the minified code's name: a length in dp. */
public final class DpValue implements Comparable<DpValue> {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    /** Dp.compareTo on two dp floats. */
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    @Override
    public int compareTo(DpValue other) {
        return Float.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue && Float.compare(value, ((DpValue) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
