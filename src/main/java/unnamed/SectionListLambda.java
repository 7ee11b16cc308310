/*
 * Three-argument composable callback that switches on kind. For kind 0, inside one group, it draws
 * a command item for each command in the state holder, then a padded divider only when that list
 * is non-empty, then a radio item for each menu entry. Click actions are kept in composer slots
 * and rebuilt only when their inputs change. Both loops take slots in list order, so the count and
 * order of items decide which slot each remembered action uses.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Dispatcher whose behaviour depends on kind. Kind 0 lists commands and menu entries, and any
 * other kind draws an app row with two buttons (in the piece SectionListLambda.2.java). The meaning of each field depends on kind.
 */
public final class SectionListLambda implements Dispatcher {
    public final int kind;
    public final Object data;
    public final Object extra;
    public final Context context;
    public final Object first;
    public final Object second;

    public SectionListLambda(Object data, Object extra, Context context, Object first, Object second, int kind) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Fields are copied to locals once, and each case casts them to the types it expects.
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object empty = ComposerHelpers.EMPTY;
        Object second = this.second;
        Object first = this.first;
        Context context = this.context;
        Object extra = this.extra;
        Object data = this.data;
        switch (kind) {
            case 0: {
                Iterable entries = (List) data;
                MutableStateHolder commands = (MutableStateHolder) extra;
                ClickAction onClick = (ClickAction) first;
                Callback onSecondary = (Callback) second;
                GroupComposer composer = (GroupComposer) p1;
                int changed = (Integer) p2;
                // shouldRun gets bit 0 of p2 and whether bits 0 and 4 differ from exactly 16; e.g.
                // changed=16 passes (0, false).
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    composer.startGroup(1504246841);
                    for (Command command : (List<Command>) commands.getValue()) {
                        String title = command.title;
                        boolean invalid = composer.changedInstance(context) | composer.changedInstance(command)
                                | composer.changed(onClick);
                        // A slot still holding EMPTY, or any change in context, command or
                        // onClick, makes a new ActionRunner that replaces the slot's value.
                        Object remembered = composer.nextSlot();
                        if (invalid || remembered == empty) {
                            remembered = new ActionRunner(context, command, onClick, 0);
                            composer.updateSlot(remembered);
                        }
                        ClickAction primaryAction = (ClickAction) remembered;
                        ClickAction secondaryAction;
                        // Each branch opens a group with its own key, the null branch an empty
                        // one, so the remembered secondary action sits in a group that exists only
                        // while onSecondary is non-null.
                        if (onSecondary == null) {
                            composer.startGroup(728618202);
                            composer.endGroup(false);
                            secondaryAction = null;
                        } else {
                            composer.startGroup(728618203);
                            boolean secondaryInvalid = composer.changed(onSecondary) | composer.changedInstance(command)
                                    | composer.changed(onClick);
                            Object rememberedSecondary = composer.nextSlot();
                            if (secondaryInvalid || rememberedSecondary == empty) {
                                // The secondary runner gets onSecondary where the primary gets
                                // context, and 1 instead of 0 as its last argument.
                                rememberedSecondary = new ActionRunner(onSecondary, command, onClick, 1);
                                composer.updateSlot(rememberedSecondary);
                            }
                            secondaryAction = (ClickAction) rememberedSecondary;
                            composer.endGroup(false);
                        }
                        AppMenuItem.commandItem(title, primaryAction, secondaryAction, composer, 0);
                    }
                    composer.endGroup(false);
                    // Both outcomes open and close a group with a distinct key; the divider's
                    // colour is read from the palette provided through MenuHost.LOCAL_PALETTE.
                    if (!((List) commands.getValue()).isEmpty()) {
                        composer.startGroup(-612530654);
                        ComposableLambdas.horizontalDivider(Paddings.symmetric(Modifiers.DEFAULT, 0.0F, 4.0F, 1), 0.0F,
                                ((ColorPalette) composer.consume(MenuHost.LOCAL_PALETTE)).dividerColor, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-612354791);
                        composer.endGroup(false);
                    }
                    // Entries come from data, whereas commands are read from the state holder on
                    // each pass.
                    for (MenuEntry entry : (Iterable<MenuEntry>) entries) {
                        String label = entry.label;
                        Integer iconRes = entry.iconRes;
                        // An entry's action is rebuilt only when the entry or onClick compares as
                        // changed; unlike the command actions, context is not an input here.
                        boolean invalid = composer.changed(entry) | composer.changed(onClick);
                        Object remembered = composer.nextSlot();
                        if (invalid || remembered == empty) {
                            remembered = new RenameAction(3, entry, onClick);
                            composer.updateSlot(remembered);
                        }
                        AppMenuItem.radioItem(label, iconRes, (ClickAction) remembered, composer, 0);
                    }
                } else {
                    // When shouldRun declines, nothing in this case is drawn and the composer
                    // skips to the end of the group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Kind 1 (an app row with two buttons) is in the piece SectionListLambda.2.java.
        return unit;
    }
}
