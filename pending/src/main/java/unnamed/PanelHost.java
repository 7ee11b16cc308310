/*
 * Composes content through iv.h. It passes the previous long, the m text style read from the
 * composer's hr2.a value, and a d13.k0 wrapper around a kd built from contentPadding and content.
 */
package unnamed;

import kotlin.Unit;

public final class PanelHost implements ij0 {
    public final long previous;
    public final fl1 contentPadding;
    public final Dispatcher content;

    public PanelHost(long previous, fl1 contentPadding, Dispatcher content) {
        this.previous = previous;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object h(Object o, Object o1) {
        ak0 composer = (ak0) o;
        int flags = ((Number) o1).intValue();
        // When composer.S returns false, composer.V runs in place of the body.
        if (composer.S(flags & 1, (flags & 3) != 2)) {
            pn2 textStyle = ((fr2) composer.j(hr2.a)).m;
            wt lambda = d13.k0(417635459, new kd(3, contentPadding, content), composer);
            iv.h(previous, textStyle, lambda, composer, 384);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
