/*
 * Answers eu2 queries from a ViewConfiguration. It uses the instance's scaled values where it has
 * them and the static platform timeouts otherwise. The handwriting values only exist from API 34,
 * so older releases get fixed fallbacks.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationAdapter implements eu2 {
    public final ViewConfiguration configuration;

    public ViewConfigurationAdapter(ViewConfiguration configuration) {
        this.configuration = configuration;
    }

    // Double tap timeout
    @Override
    public final long b() {
        // This is a static platform value in milliseconds, so the stored configuration plays no
        // part.
        return (long) ViewConfiguration.getDoubleTapTimeout();
    }

    // Long press timeout
    @Override
    public final long c() {
        return (long) ViewConfiguration.getLongPressTimeout();
    }

    // Handwriting gesture line margin
    @Override
    public final float f() {
        if (Build.VERSION.SDK_INT >= 34) {
            return (float) this.configuration.getScaledHandwritingGestureLineMargin();
        }
        // This fixed fallback is not scaled for the display, unlike the API 34 value above.
        return 16.0f;
    }

    // Handwriting slop
    @Override
    public final float e() {
        if (Build.VERSION.SDK_INT >= 34) {
            return (float) this.configuration.getScaledHandwritingSlop();
        }
        return 2.0f;
    }

    // Maximum fling velocity
    @Override
    public final float a() {
        return (float) this.configuration.getScaledMaximumFlingVelocity();
    }

    // Touch slop
    @Override
    public final float d() {
        return (float) this.configuration.getScaledTouchSlop();
    }
}
