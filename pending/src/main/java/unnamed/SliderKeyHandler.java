/*
 * Turns slider navigation keys into new values for a callback, but only when enabled and a
 * callback is set. The action code read from the key event picks the path. Code 2 computes a value
 * and sends it to next, code 1 only claims the same eight keys, and any other code is declined.
 * Arrow and page moves start from step and pass through MathUtils.coerceInRange with sliderState.
 */
package unnamed;

import android.view.KeyEvent;

public final class SliderKeyHandler implements Callback {
    public final boolean enabled;
    public final Callback next;
    public final FloatRange sliderState;
    public final boolean reverse;
    /**
     * Base value that every arrow and page move is added to or taken from; Home and End ignore it.
     */
    public final float step;

    public SliderKeyHandler(boolean enabled, Callback callback, FloatRange sliderState, boolean reverse, float step) {
        this.enabled = enabled;
        this.next = callback;
        this.sliderState = sliderState;
        this.reverse = reverse;
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).keyEvent;
        if (this.enabled && this.next != null) {
            int keyAction = Sizes.getKeyAction(keyEvent);
            if (keyAction == 2) {
                FloatRange floatRange = this.sliderState;
                float end = floatRange.end;
                float start = floatRange.start;
                // One increment is a hundredth of the range span. For example, a range of 0 to 50
                // gives 0.5, so Right with step 10 sends coerceInRange(10.5, range).
                float abs = Math.abs(end - start) / 100.0f;
                // reverse swaps the direction of the four arrow keys only; the page keys below
                // don't use it.
                int i = this.reverse ? -1 : 1;
                long keyCode = Checker.toKey(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode, KeyCodes.RIGHT)) {
                    this.next.invoke(MathUtils.coerceInRange((i * abs) + this.step, floatRange));
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.LEFT)) {
                    this.next.invoke(MathUtils.coerceInRange(this.step - (i * abs), floatRange));
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.UP)) {
                    this.next.invoke(MathUtils.coerceInRange((i * abs) + this.step, floatRange));
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.DOWN)) {
                    this.next.invoke(MathUtils.coerceInRange(this.step - (i * abs), floatRange));
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.HOME)) {
                    this.next.invoke(start);
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.END)) {
                    this.next.invoke(floatRange.end);
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_DOWN)) {
                    // Page keys move by clampInt(10, 1, 10) increments instead of one.
                    this.next.invoke(MathUtils.coerceInRange(this.step - (MathUtils.clampInt(10, 1, 10) * abs), floatRange));
                    return true;
                } else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_UP)) {
                    this.next.invoke(MathUtils.coerceInRange((MathUtils.clampInt(10, 1, 10) * abs) + this.step, floatRange));
                    return true;
                } else {
                    return false;
                }
            } else if (keyAction != 1) {
                return false;
            } else {
                // The same eight keys return true on action code 1 as well, so they count as
                // handled on both codes.
                long keyCode2 = Checker.toKey(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode2, KeyCodes.RIGHT) || KeyCodes.matches(keyCode2, KeyCodes.LEFT) || KeyCodes.matches(keyCode2, KeyCodes.UP) || KeyCodes.matches(keyCode2, KeyCodes.DOWN) || KeyCodes.matches(keyCode2, KeyCodes.HOME) || KeyCodes.matches(keyCode2, KeyCodes.END) || KeyCodes.matches(keyCode2, KeyCodes.PAGE_DOWN) || KeyCodes.matches(keyCode2, KeyCodes.PAGE_UP)) {
                    return true;
                }
                return false;
            }
        }
        // When disabled or without a callback, no key is consumed.
        return false;
    }
}
