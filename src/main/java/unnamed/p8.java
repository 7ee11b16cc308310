package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas over one captured value, chosen by kind. Kind 9 is the page count a restored
 * pager state reads: index 2 of its saved list.
 */
public final class p8 implements Function0 {
    public final int kind;
    public final Object captured;

    public p8(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        return ((List) captured).get(2);
    }
}
