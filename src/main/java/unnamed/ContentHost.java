/*
 * Composable lambda that captures every argument of one AppGridContent.render call: item lists,
 * texts, flags, callbacks, a lazy grid state and layout settings. Invoking it with a composer
 * renders the grid with exactly these values and returns Kotlin's Unit. The instance holds nothing
 * but these final references, so each invocation renders from the same inputs.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentHost implements SuspendFunction2 {
    public final List leadingItems;
    public final List trailingItems;
    public final List itemKeys;
    public final String title;
    public final int maxLines;
    public final Map tags;
    public final boolean enabled;
    public final float weight;
    public final boolean selected;
    public final Callback leadingIcon;
    public final Callback trailingIcon;
    public final Callback prefix;
    public final SuspendFunction2 content;
    public final Callback placeholder;
    public final Callback supportingText;
    public final DragState shape;
    public final ClickAction onClick;
    public final Invocable4 interaction;
    public final Callback textStyle;
    public final boolean readOnly;
    public final CalculationResult modifier;
    public final List headerItems;
    public final List footerItems;
    public final boolean dismissable;
    /**
     * The grid state is handed to render by reference on each invocation rather than created here.
     */
    public final LazyGridState scrollState;
    public final LayoutConfig density;

    /**
     * Each argument is stored as given, in the same order that render expects them.
     */
    public ContentHost(List leadingItems, List trailingItems, List itemKeys, String title, int maxLines, Map tags, boolean enabled, float weight, boolean selected, Callback leadingIcon, Callback trailingIcon, Callback prefix, SuspendFunction2 content, Callback placeholder, Callback supportingText, DragState shape, ClickAction onClick, Invocable4 interaction, Callback textStyle, boolean readOnly, CalculationResult modifier, List headerItems, List footerItems, boolean dismissable, LazyGridState scrollState, LayoutConfig density, int mask) {
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.itemKeys = itemKeys;
        this.title = title;
        this.maxLines = maxLines;
        this.tags = tags;
        this.enabled = enabled;
        this.weight = weight;
        this.selected = selected;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.content = content;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.shape = shape;
        this.onClick = onClick;
        this.interaction = interaction;
        this.textStyle = textStyle;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.headerItems = headerItems;
        this.footerItems = footerItems;
        this.dismissable = dismissable;
        this.scrollState = scrollState;
        this.density = density;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        GroupComposer composer = (GroupComposer) p0;
        // The second invocation argument is not read; the flags passed to render come from
        // updateChangedFlags(1) instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match render's parameter list exactly; many neighbouring
        // parameters share a type (several Lists, Callbacks and booleans), so a swap would still
        // compile.
        AppGridContent.render(this.leadingItems, this.trailingItems, this.itemKeys, this.title, this.maxLines, this.tags, this.enabled, this.weight, this.selected, this.leadingIcon, this.trailingIcon, this.prefix, this.content, this.placeholder, this.supportingText, this.shape, this.onClick, this.interaction, this.textStyle, this.readOnly, this.modifier, this.headerItems, this.footerItems, this.dismissable, this.scrollState, this.density, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
