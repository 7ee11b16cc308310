package unnamed;

/**
 * Steps of a data-class hashCode: each folds one field's hash into the running result, then
 * multiplies by the factor (31), as `result = (result + field.hashCode()) * factor`.
 */
public final class LayerUtils {
    private LayerUtils() {
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /** hashInt under the name the widget rows use. */
    public static int combineHash(int value, int result, int factor) {
        return hashInt(value, result, factor);
    }

    public static int hashBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static int hashFloat(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int hashString(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }
}
