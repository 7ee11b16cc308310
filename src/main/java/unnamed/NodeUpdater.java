package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A layout node update run on every pass (ComposeUiNode.ApplyOnDeactivatedNodeAssertion) under the minified code's name. */
public final class NodeUpdater implements Function1<Object, Unit> {
    public final Function1 real;

    NodeUpdater(Function1 real) {
        this.real = real;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object node) {
        real.invoke(node);
        return Unit.INSTANCE;
    }
}
