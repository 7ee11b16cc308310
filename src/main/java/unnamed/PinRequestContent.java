/*
 * Supplies a composition's content as a Compose function of composer and change bits, drawing the
 * pin request screen for the held item and activity unless the composer can skip.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of the activity's composition: {@link ConfirmScreensKt#PinRequestScreen}; kind as the caller gives it. */
public final class PinRequestContent implements Function2<Composer, Integer, Unit> {
    public final PinRequestItem item;
    public final ComponentActivity activity;
    public final int kind;

    public PinRequestContent(PinRequestItem item, ComponentActivity activity, int kind) {
        this.item = item;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Change bits equal to 2 mean no input changed, so a skipping composer reuses the earlier
        // output instead of redrawing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as the change bits.
            ConfirmScreensKt.PinRequestScreen(item, activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
