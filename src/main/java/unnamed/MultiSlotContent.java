/*
 * Content lambda for one lazy-grid cell. It looks up the app item at the given index and shows it
 * as a chip with primary and secondary click actions, a slot type from slotTypes and a seed from
 * the CONFIG local. The changed-flag bits from the caller decide whether the body runs or the
 * group is skipped. The two click actions are remembered in composer slots, so they are rebuilt
 * only when their inputs change.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class MultiSlotContent implements Invocable4 {
    public final List items;
    public final Map slotTypes;
    public final Callback onPrimary;
    public final Callback onSecondary;
    public final ClickAction onClick;
    public final boolean isSelected;
    public final float spacing;

    public MultiSlotContent(List items, Map slotTypes, Callback onPrimary, Callback onSecondary, ClickAction onClick, boolean isSelected, float spacing) {
        this.items = items;
        this.slotTypes = slotTypes;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onClick = onClick;
        this.isSelected = isSelected;
        this.spacing = spacing;
    }

    @Override
    public final Object invokeWith(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // When the caller left the scope bits clear, they are filled by asking the composer: 4 if
        // the scope changed, 2 if not. The index bits get 32 or 16 the same way. With changed 0
        // and nothing changed, flags become 2 | 16 = 18, and 18 & 147 = 18 is not 146, so the
        // second shouldExecute argument is true.
        if ((changed & 6) == 0) {
            flags = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }

        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            AppItem item = (unnamed.AppItem) items.get(index);
            composer.startReplaceableGroup(380114562);
            long seed = ((unnamed.Config) composer.consume(unnamed.Locals.CONFIG)).seed;
            Integer slotType = (Integer) slotTypes.get(item.getKey());
            // Items with no entry in slotTypes use slot 0.
            int slot = slotType != null ? slotType.intValue() : 0;
            Callback primary = onPrimary;
            boolean primaryChanged = composer.changed(primary) | composer.changedInstance(item);
            // The two rememberedValue reads are positional slots, so their order must stay fixed.
            Object primaryAction = composer.rememberedValue();
            Object empty = unnamed.ComposerHelpers.EMPTY;
            // The primary action is rebuilt when onPrimary or the item changed, or on first
            // composition, when the slot still holds EMPTY.
            if (primaryChanged || primaryAction == empty) {
                primaryAction = new unnamed.ForwardingTask(primary, item, 2);
                composer.updateRememberedValue(primaryAction);
            }
            unnamed.ClickAction onPrimaryClick = (unnamed.ClickAction) primaryAction;
            Callback secondary = onSecondary;
            boolean secondaryChanged = composer.changed(secondary) | composer.changedInstance(item);
            ClickAction click = onClick;
            boolean actionChanged = secondaryChanged | composer.changed(click);
            Object secondaryAction = composer.rememberedValue();
            // The secondary action also depends on onClick, so a new click handler rebuilds it.
            if (actionChanged || secondaryAction == empty) {
                secondaryAction = new unnamed.SecondaryAction(secondary, item, click);
                composer.updateRememberedValue(secondaryAction);
            }
            unnamed.ClickAction onSecondaryClick = (unnamed.ClickAction) secondaryAction;
            unnamed.Chip.showChip(item, seed, unnamed.CollectionHelpers.padded(unnamed.ComposeUtils.withClicks(androidx.compose.ui.Modifier.Companion, onPrimaryClick, onSecondaryClick), 4.0F, 10.0F), 0.0F, true, 2, false, slot, isSelected, spacing, composer, 221184, 72);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
