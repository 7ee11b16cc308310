package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor) under the minified code's name; {@link aw} carries it. */
public final class NodeFactory extends aw {
    NodeFactory(Function0<?> real) {
        super(real);
    }
}
