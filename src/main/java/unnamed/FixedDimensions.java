/*
 * A ViewConfiguration whose getters return constants rather than values read from the device. Each
 * timeout is in milliseconds, as its method name states.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

/**
 * Constant settings: touch slop 16, double-tap minimum 0, double-tap timeout 300 and long-press
 * timeout 400.
 */
public final class FixedDimensions implements ViewConfiguration {

    @Override
    public final float getTouchSlop() {
        return 16.0f;
    }

    @Override
    public final long getDoubleTapMinTimeMillis() {
        return 0L;
    }

    @Override
    public final long getDoubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long getLongPressTimeoutMillis() {
        return 400L;
    }
}
