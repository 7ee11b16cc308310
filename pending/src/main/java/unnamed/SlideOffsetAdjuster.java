/*
 * Wraps another snap offset provider and chooses between two results. When the delegate's offset
 * is nonzero and the distance test passes, it steps the current page offset in whole pages toward
 * the delegate's target. Otherwise it returns a correction built from the current offset, clamped
 * to plus or minus the third argument. In right-to-left horizontal layouts, the current offset is
 * mirrored by the page size first.
 */
package unnamed;

import java.util.Map;

public final class SlideOffsetAdjuster implements SnapOffsetProvider {
    public SlideOffsetAdjuster(LazyState lazyState, SnapOffsetProvider delegate, LayoutDirection layoutDirection) {
        this.state = lazyState;
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float calculateSnapOffset(float f, float f2, float f3) {
        LazyStateBase lazyState = this.state;
        MutableState mutableState = lazyState.reverseSnapState;
        float a = this.delegate.calculateSnapOffset(f, f2, f3);
        boolean z = false;
        // For a positive f, the test passes when f + f2 exceeds f3; otherwise it passes when f +
        // f2 is at most 1.
        if (f > 0.0f) {
            if (f + f2 > f3) {
                z = true;
            }
        } else {
            Map entries = MapDefaults.entries;
            if (f + f2 <= 1.0f) {
                z = true;
            }
        }
        if (Math.abs(a) == 0.0f || !z) {
            // An offset already at zero, within 1e-6, needs no correction.
            if (Math.abs(lazyState.currentOffset) < 1.0E-6d) {
                return 0.0f;
            }
            LayoutDirection layoutDirection = LayoutDirection.Rtl;
            ActionKind actionKind = ActionKind.Horizontal;
            LayoutDirection layoutDirection2 = this.layoutDirection;
            int i = (layoutDirection2 == layoutDirection && lazyState.getLayoutInfo().orientation == actionKind) ? -lazyState.currentOffset + lazyState.getPageSize() : lazyState.currentOffset;
            float f4 = i * (-1.0f);
            // Adds one page when the reverse-snap flag is set, or when it is clear in RTL
            // horizontal. Example: offset 30, page 100, flag set, f3 50: -30 becomes 70, then is
            // clamped to 50.
            float p = (layoutDirection2 == layoutDirection && lazyState.getLayoutInfo().orientation == actionKind) ? !((Boolean) mutableState.getValue()).booleanValue() ? lazyState.getPageSize() + f4 : f4 : ((Boolean) mutableState.getValue()).booleanValue() ? f4 + lazyState.getPageSize() : f4;
            return MathUtils.clamp(p, -f3, f3);
        }
        LayoutDirection layoutDirection3 = LayoutDirection.Rtl;
        ActionKind actionKind2 = ActionKind.Horizontal;
        LayoutDirection layoutDirection4 = this.layoutDirection;
        float f6 = (layoutDirection4 == layoutDirection3 && lazyState.getLayoutInfo().orientation == actionKind2) ? (-lazyState.currentOffset) + lazyState.getPageSize() : lazyState.currentOffset;
        float f7 = f6 * (-1.0f);
        // Step by whole pages until the offset passes the delegate's target.
        while (a > 0.0f && f7 < a) {
            // Example: offset 30, page 100, target 250: -30 steps to 70, 170, then 270, which is
            // returned.
            f7 += lazyState.getPageSize();
        }
        while (a < 0.0f && f7 > a) {
            f7 -= lazyState.getPageSize();
        }
        return f7;
    }

    public final LayoutDirection layoutDirection;
    public final LazyState state;
    public final SnapOffsetProvider delegate;
}
