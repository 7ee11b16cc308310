/*
 * Single-method interface that resolves a value within a given ResolveScope.
 */
package unnamed;

public interface ValueProvider {
    Object resolve(ResolveScope scope);
}
