/*
 * Produces a ra1 value for the held LayoutScroller through d32.b. It passes d32.b the scroller's
 * orientation, a direction flag and an enabled check. Between calls it keeps three values in the
 * composer: an updater that is rebuilt when state changes, a derived object built once on top of
 * rememberUpdatedState, and a vl2 that is rebuilt whenever that derived object or state changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class PanelContent implements Dispatcher {
    public final LayoutScroller state;
    public final boolean enabled;
    public final dc1 modifier;

    public PanelContent(LayoutScroller state, boolean enabled, dc1 modifier) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutScroller state = this.state;
        zm1 orientation$delegate = state.f;
        ak0 composer = (ak0) o1;
        composer.b0(-2137546592);
        boolean isRtl = composer.j(bw.n) == iz0.Rtl;
        // True for vertical orientation. For horizontal orientation it is true unless the layout
        // direction read from bw.n is Rtl, so horizontal plus Rtl gives false.
        boolean reverseDirection = (bk1) orientation$delegate.getValue() == bk1.Vertical || !isRtl;
        boolean stateChanged = composer.f(state);
        Object updater = composer.P();
        o42 empty = Composer.Companion.getEmpty();
        if (stateChanged || updater == empty) {
            updater = new bg1(23, state);
            composer.k0(updater);
        }
        ad1 updatedState = StateBridge.rememberUpdatedState((ValueListener) updater, composer);
        Object derived = composer.P();
        // Built once, guarded only by the empty check; it receives updatedState, not updater
        // itself.
        if (derived == empty) {
            o9 calculation = new o9(updatedState, 12);
            h30 derivedState = new h30(calculation);
            composer.k0(derivedState);
            derived = derivedState;
        }
        l32 anchors = (l32) derived;
        boolean changed = composer.f(anchors) | composer.f(state);
        Object dragState = composer.P();
        if (changed || dragState == empty) {
            dragState = new vl2(anchors, state);
            composer.k0(dragState);
        }
        // Input is turned off when enabled is false or when state.b.g() is exactly zero.
        ra1 result = d32.b((vl2) dragState, (bk1) orientation$delegate.getValue(),
                enabled && state.b.g() != 0.0F, reverseDirection, this.modifier);
        composer.p(false);
        return result;
    }
}
