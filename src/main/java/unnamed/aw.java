package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor) under its minified name; every instance is a {@link NodeFactory}. */
public abstract class aw implements Function0<Object> {
    public final Function0<?> real;

    aw(Function0<?> real) {
        this.real = real;
    }

    @Override
    public final Object invoke() {
        return real.invoke();
    }
}
