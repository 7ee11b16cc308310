package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Dispatcher whose behaviour depends on kind. Kind 0 lists commands and menu entries, and any
 * other kind draws an app row with two buttons. The meaning of each field depends on kind.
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
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object empty = ComposerHelpers.EMPTY;
        Object second = this.second;
        Object first = this.first;
        Context context = this.context;
        Object extra = this.extra;
        Object data = this.data;
        // Every kind ends by returning the unit instance. Only p1 and p2 are read for kind 0, and
        // the other kinds also read p0 as the row scope.
        switch (kind) {
            case 0: {
                Iterable entries = (List) data;
                MutableStateHolder commands = (MutableStateHolder) extra;
                ClickAction onClick = (ClickAction) first;
                Callback onSecondary = (Callback) second;
                GroupComposer composer = (GroupComposer) p1;
                int changed = (Integer) p2;
                // The body runs only when shouldRun allows it. Otherwise skipToGroupEnd steps past
                // the stored groups so later slots stay aligned.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    composer.startGroup(1504246841);
                    for (Command command : (List<Command>) commands.getValue()) {
                        String title = command.title;
                        // The runner is rebuilt only if context, command or onClick changed, or if
                        // the slot is fresh. Otherwise the stored instance is reused, so the item
                        // keeps the same click object.
                        boolean invalid = composer.changedInstance(context) | composer.changedInstance(command)
                                | composer.changed(onClick);
                        Object remembered = composer.nextSlot();
                        if (invalid || remembered == empty) {
                            remembered = new ActionRunner(context, command, onClick, 0);
                            composer.updateSlot(remembered);
                        }
                        ClickAction primaryAction = (ClickAction) remembered;
                        ClickAction secondaryAction;
                        // Both branches open a group with its own key, so slot positions stay the
                        // same whether or not onSecondary is present.
                        if (onSecondary == null) {
                            composer.startGroup(728618202);
                            composer.endGroup(false);
                            secondaryAction = null;
                        } else {
                            composer.startGroup(728618203);
                            // This check reads onSecondary, not context, because the secondary
                            // runner is built from onSecondary.
                            boolean secondaryInvalid = composer.changed(onSecondary) | composer.changedInstance(command)
                                    | composer.changed(onClick);
                            Object rememberedSecondary = composer.nextSlot();
                            if (secondaryInvalid || rememberedSecondary == empty) {
                                rememberedSecondary = new ActionRunner(onSecondary, command, onClick, 1);
                                composer.updateSlot(rememberedSecondary);
                            }
                            secondaryAction = (ClickAction) rememberedSecondary;
                            composer.endGroup(false);
                        }
                        AppMenuItem.commandItem(title, primaryAction, secondaryAction, composer, 0);
                    }
                    composer.endGroup(false);
                    // The divider is drawn only when there is at least one command. The empty
                    // group in the other branch keeps the group structure consistent.
                    if (!((List) commands.getValue()).isEmpty()) {
                        composer.startGroup(-612530654);
                        ComposableLambdas.horizontalDivider(Paddings.symmetric(Modifiers.DEFAULT, 0.0F, 4.0F, 1), 0.0F,
                                ((ColorPalette) composer.consume(MenuHost.LOCAL_PALETTE)).dividerColor, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-612354791);
                        composer.endGroup(false);
                    }
                    // These entries come from data, not from the command state, and are drawn
                    // after the divider.
                    for (MenuEntry entry : (Iterable<MenuEntry>) entries) {
                        String label = entry.label;
                        Integer iconRes = entry.iconRes;
                        boolean invalid = composer.changed(entry) | composer.changed(onClick);
                        Object remembered = composer.nextSlot();
                        if (invalid || remembered == empty) {
                            remembered = new RenameAction(3, entry, onClick);
                            composer.updateSlot(remembered);
                        }
                        AppMenuItem.radioItem(label, iconRes, (ClickAction) remembered, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                AppEntry app = (AppEntry) data;
                ColorPalette palette = (ColorPalette) extra;
                String firstLabel = (String) first;
                String secondLabel = (String) second;
                RowLayoutScope scope = (RowLayoutScope) p0;
                GroupComposer composer = (GroupComposer) p1;
                int changed = (Integer) p2;
                // If the bits under mask 6 are clear, dirty gains 4 when the composer reports the
                // scope as changed, and 2 otherwise. If those bits are set, the caller's flags are
                // kept.
                int dirty = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
                if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
                    LayoutUtil.icon(app.label, app.icon, null, 0.0F, composer, 0, 12);
                    String label = app.label;
                    long textColor = palette.textColor;
                    long fontSize = TextUnits.sp(16);
                    TextComposables.text(label, Paddings.sides(scope.weight(1.0F), 14.0F, 0.0F, 0.0F, 0.0F, 14), textColor,
                            fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    // The two buttons exist only when target is non-null. An empty group with its
                    // own key stands in for them otherwise.
                    if (app.target != null) {
                        composer.startGroup(1699946349);
                        // 4 means the scope argument was reported as changed by the caller
                        int scopeChanged = dirty & 0xe;
                        boolean invalid = scopeChanged == 4 | composer.changedInstance(context)
                                | composer.changedInstance(app);
                        Object remembered = composer.nextSlot();
                        if (invalid || remembered == empty) {
                            remembered = new EntryAction(scope, context, app, 1);
                            composer.updateSlot(remembered);
                        }
                        ClickAction firstAction = (ClickAction) remembered;
                        ComposeUtils.textButton(1572864,
                                ComposableLambdas.composableLambda(-300270629, new LabelContent(firstLabel, 0, (byte) 0), composer),
                                firstAction, composer, null, null, null, false);
                        // Each button reads its own slot in a fixed order. Swapping these blocks
                        // would give each button the other's remembered action, since they differ
                        // only in the last EntryAction argument.
                        boolean secondInvalid = scopeChanged == 4 | composer.changedInstance(context)
                                | composer.changedInstance(app);
                        Object rememberedSecond = composer.nextSlot();
                        if (secondInvalid || rememberedSecond == empty) {
                            rememberedSecond = new EntryAction(scope, context, app, 2);
                            composer.updateSlot(rememberedSecond);
                        }
                        ClickAction secondAction = (ClickAction) rememberedSecond;
                        ComposeUtils.textButton(1572864,
                                ComposableLambdas.composableLambda(2015963012, new LabelContent(secondLabel, 1, (byte) 0), composer),
                                secondAction, composer, null, null, null, false);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1700962126);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
