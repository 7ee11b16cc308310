/*
 * Captures one set of arguments at construction and replays them later. invoke takes a composer
 * and an Integer, copies every field into a local, and passes them in field order to
 * AppBanner.showBanner along with the composer and three flag values. Only the flags change on the
 * way: flagsA gets its low bit set before changedFlags, flagsB goes through changedFlags as it is,
 * and flagsC is passed untouched. The Integer argument is only null-checked, so the stored flags
 * alone decide what showBanner receives.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Holds every argument of AppBanner.showBanner (the launcher's text field) so the call can be
 * replayed later with a composer.
 * invoke passes the fields through unchanged and in order.
 */
public final class ComposableThunk implements Lambda2 {
    public final String label;
    public final Callback modifier;
    public final LayoutConfig measurePolicy;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Lambda2 slot1;
    public final Lambda2 slot2;
    public final Lambda2 slot3;
    public final Lambda2 slot4;
    public final VisualTransformation colors;
    public final KeyboardOptions shape;
    public final KeyboardActions brush;
    public final boolean clipToBounds;
    public final int minLines;
    public final int maxLines;
    public final Shape padding;
    public final TextFieldColors constraints;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The constructor stores each of the twenty arguments as given; it fills in no defaults and
     * keeps nulls.
     */
    public ComposableThunk(final String label, final Callback modifier, final LayoutConfig measurePolicy, final boolean enabled, final TextStyle textStyle, final Lambda2 slot1, final Lambda2 slot2, final Lambda2 slot3, final Lambda2 slot4, final VisualTransformation colors, final KeyboardOptions shape, final KeyboardActions brush, final boolean clipToBounds, final int minLines, final int maxLines, final Shape padding, final TextFieldColors constraints, final int flagsA, final int flagsB, final int flagsC) {
        this.label = label;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.colors = colors;
        this.shape = shape;
        this.brush = brush;
        this.clipToBounds = clipToBounds;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.padding = padding;
        this.constraints = constraints;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public Object invoke(Object composerObj, final Object flagsObj) {
        ComposerScope composer = (ComposerScope)composerObj;
        ((Integer) flagsObj).getClass();
        String label = this.label;
        Callback modifier = this.modifier;
        LayoutConfig layout = this.measurePolicy;
        boolean enabled = this.enabled;
        TextStyle textStyle = this.textStyle;
        Lambda2 slot1 = this.slot1;
        Lambda2 slot2 = this.slot2;
        Lambda2 slot3 = this.slot3;
        Lambda2 slot4 = this.slot4;
        // The locals take other names on the way (the field colors becomes errors and padding
        // becomes brush), but the positions passed to showBanner still follow field order.
        VisualTransformation errors = this.colors;
        KeyboardOptions shapeSpec = this.shape;
        KeyboardActions brushSpec = this.brush;
        boolean clip = this.clipToBounds;
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        Shape brush = this.padding;
        TextFieldColors constraintSpec = this.constraints;
        // For example, flagsA 6 becomes 7 before changedFlags, flagsB 6 is converted as 6, and
        // flagsC stays 6.
        int changedFlags = ResultUtils.changedFlags(this.flagsA | 1);
        int changedFlagsB = ResultUtils.changedFlags(this.flagsB);
        int changedFlagsC = this.flagsC;
        // The argument order must match showBanner's parameter list exactly. The composer sits
        // between the last captured value and the three flag values.
        AppBanner.showBanner(label, modifier, layout,
                enabled, textStyle, slot1, slot2, slot3, slot4, errors, shapeSpec, brushSpec,
                clip, minLines, maxLines, brush, constraintSpec, composer, changedFlags, changedFlagsB, changedFlagsC);
        return kotlin.Unit.INSTANCE;
    }
}
