/*
 * Supplies a key callback, with defaultKey returning shared SharedLambdas.DEFAULT_KEY.
 */
package unnamed;

public interface KeyedProvider {
    Callback getKey();

    default Callback defaultKey() {
        return SharedLambdas.DEFAULT_KEY;
    }
}
