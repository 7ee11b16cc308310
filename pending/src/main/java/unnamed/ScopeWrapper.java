/*
 * Concrete ScopeBase that passes its block straight to the base constructor.
 */
package unnamed;

public final class ScopeWrapper extends ScopeBase {
    public ScopeWrapper(Lambda2 block) {
        super(block);
    }
}
