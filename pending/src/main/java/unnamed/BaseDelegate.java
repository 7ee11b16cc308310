/*
 * Abstract type that joins DelegateContract and StyleProvider and declares no members of its own.
 */
package unnamed;

public abstract class BaseDelegate implements DelegateContract, StyleProvider {
}
