/*
 * Passes its measure scope holder to ChainWrapperBase and adds nothing else.
 */
package unnamed;

public final class ModifierChainWrapper extends ChainWrapperBase {
    public ModifierChainWrapper(MeasureScopeHolder measureScope) {
        super(measureScope);
    }
}
