/*
 * Replays one of two composable calls with stored arguments. Mode 0 draws an AppItem through
 * Checker.appItem, and mode 1 draws OnboardingScreens.GestureArrow with text. The float and
 * payload fields are shared by both modes, so their meaning depends on which constructor ran.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements SuspendFunction2 {
    public final int mode;
    public final float padding;
    public final Object payload;
    public final int changed;

    public ContentLambda(float padding, String text, int changed) {
        mode = 1;
        this.padding = padding;
        this.payload = text;
        this.changed = changed;
    }

    /**
     * Sets mode 0, and the float given here is kept in the padding field.
     */
    public ContentLambda(AppItem app, float labelColor, int changed) {
        mode = 0;
        this.payload = app;
        this.padding = labelColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object obj = this.payload;
        float f = this.padding;
        // Only mode 0 has its own case; any other mode draws the gesture arrow.
        switch (i) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                AppItem app = (AppItem) obj;
                // Bit 0 is ORed into the stored mask before updating, so mask 4 is passed on as an
                // update of 5.
                Checker.appItem(app, f, composer, ResultUtils.updateChangedFlags(changed | 1));
                break;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) arg2).getClass();
                OnboardingScreens.GestureArrow(f, (String) obj, composer2, ResultUtils.updateChangedFlags(changed | 1));
                break;
        }
        return unit;
    }
}
