/*
 * State holder that adds no behavior; both constructors defer to BaseStateHolder.
 */
package unnamed;

public final class FxStateHolder extends BaseStateHolder {
    public FxStateHolder() {
    }

    public FxStateHolder(StateArgs args) {
        super(args);
    }
}
