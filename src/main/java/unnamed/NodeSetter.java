package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A layout node property setter (ComposeUiNode.SetModifier, ...) under the minified code's name. */
public final class NodeSetter implements Function2<Object, Object, Unit> {
    public final Function2 real;

    NodeSetter(Function2 real) {
        this.real = real;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object node, Object value) {
        real.invoke(node, value);
        return Unit.INSTANCE;
    }
}
