package unnamed;

import kotlin.jvm.functions.Function2;

/** Compose's restart scope under another name; its block field is {@code updateBlock} or {@code updateScope}. */
public final class RecomposeScope extends bx1 {
    public Function2 updateBlock;
    public Function2 updateScope;

    @Override
    Function2 block() {
        return updateBlock != null ? updateBlock : updateScope != null ? updateScope : d;
    }
}
