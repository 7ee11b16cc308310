/*
 * Holds one shared ObjectPool, built at class load around a DefaultValueProvider given 10.
 */
package unnamed;

public abstract class PoolHolder {
    public static final ObjectPool pool = new ObjectPool(new DefaultValueProvider(10));
}
