package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor) under its minified name; every instance is a {@link NodeFactory}. */
public abstract class aw implements Function0<Object> {
    public final Function0<?> real;

    /** LayoutNode.Constructor, the factory of SubcomposeLayout's node. */
    public static final NodeFactory p = new NodeFactory(androidx.compose.ui.node.LayoutNode.Companion.getConstructor$ui());

    aw(Function0<?> real) {
        this.real = real;
    }

    @Override
    public final Object invoke() {
        return real.invoke();
    }
}
