package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor) under the minified code's name. */
public final class NodeFactory implements Function0<Object> {
    public final Function0<?> real;

    NodeFactory(Function0<?> real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
