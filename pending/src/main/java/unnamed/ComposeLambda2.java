package unnamed;

import android.os.Bundle;

import java.util.concurrent.CancellationException;

import org.evreto.launcher.R;

/**
 * One two-argument callback whose behaviour is chosen by kind. Each case casts both arguments to
 * the types that kind expects, so a mismatched pairing fails with ClassCastException.
 */
public final class ComposeLambda2 implements Callback2 {
    public final int kind;

    // The single-argument form always selects kind 0.
    public ComposeLambda2(int kind) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Bundle bundle = null;
        boolean fallback = false;
        UnitValue unit = UnitValue.instance;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    // The Integer is only null-checked through getClass(), which throws on null.
                    // The grid content is always built with the fixed value 1.
                    AppGridContent.content(ResultUtils.ofInt(1), composer);
                    return unit;
                }
            case 1:
                {
                    DensityScope scope = (DensityScope) o;
                    LayoutConstraints constraints = (LayoutConstraints) o1;
                    // Both arguments are only null-checked. Cases 1 and 2 return a dimension
                    // derived from DensityScope.instance, not from the scope passed in.
                    scope.getClass();
                    constraints.getClass();
                    long value = Checker.toLong(DensityScope.instance);
                    return new Dimension(value);
                }
            case 2:
                {
                    DensityScope scope = (DensityScope) o;
                    ContactEntry entry = (ContactEntry) o1;
                    scope.getClass();
                    entry.getClass();
                    long value = Checker.toLong(DensityScope.instance);
                    return new Dimension(value);
                }
            case 3:
                {
                    String acc = (String) o;
                    ContextElement element = (ContextElement) o1;
                    acc.getClass();
                    element.getClass();
                    // Joins elements into a comma list. Starting from "" with A gives "A", then
                    // adding B gives "A, B".
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    // fallback is always false, so the second argument is just (intValue & 3) !=
                    // 2. Cases 6, 10 and 16 to 21 use the same test without the ternary.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.app_drawer_search_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        // When execution is skipped, the whole group is skipped so the composer
                        // stays aligned with its earlier pass.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.folder_add_apps, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.search_clear, composer), null, MenuHostDefaults.empty, composer, 8, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.folder_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.backup_restore_confirm_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.backup_restore_confirm_msg, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifiers base = Modifiers.instance;
                        LayoutConfig padded = UiCompat.padding(base, 24.0F, 12.0F);
                        Alignment2 alignment = Alignments.center;
                        LayoutState state = Box.box(new Border(8.0F, true, new ErrorUtils(4)), alignment, composer, 54);
                        // The long composite key hash is folded to an int for the node's key slot.
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        Layout2 layout = composer.currentLayout();
                        LayoutConfig modifier = AppBanner.resolveModifier(composer, padded);
                        Defaults.instance.getClass();
                        NodeApplier applier = Node.constructor;
                        // Node setup keeps this order: start, create or reuse, set state, layout,
                        // key, update block and modifier, emit the children, then endNode.
                        composer.startNode();
                        // A new node is created only while inserting. On later passes the existing
                        // node is reused, so its state survives recomposition.
                        if (composer.inserting) {
                            composer.createNode(applier);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtil2.set(Node.setState, composer, state);
                        ComposeUtil2.set(Node.setLayout, composer, layout);
                        Integer integer = hashCode;
                        ComposeUtil2.set(Node.setKey, composer, integer);
                        ComposeUtil2.update(composer, Node.updateBlock);
                        ComposeUtil2.set(Node.setModifier, composer, modifier);
                        BrushPainter painter = Checker.painterResource(R.drawable.ic_close, composer, 0);
                        // The same tint is passed to the icon and to the text, so both draw in one
                        // color.
                        long color = ColorDefaults.tintColor;
                        IconButtons.iconButton(painter, null, Spacing.size(base, 18.0F), color, composer, 3512, 0);
                        Text.text(StringResources.stringResource(R.string.drag_remove, composer), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ContentStyle) composer.consume(Locals.contentColor)).color, composer, 384, 0, 131066);
                        // endNode must come after both children have been emitted, or they would
                        // attach outside this box.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.folder_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.people_all_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.people_reply_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.rename_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.rename_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Placeholders.show(null, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        LayoutHelpers.ThemedContent(false, UiCompat.content, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.widget_picker_close, composer), null, 0L, composer,
                                8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.widget_search_clear, composer), null, 0L, composer,
                                8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.widget_search, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_search, composer, 0), null, null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    // Folds one element into a scope, keeping the dispatcher element outermost.
                    ExecutionScope scope = (ExecutionScope) o;
                    ContextElement element = (ContextElement) o1;
                    ExecutionScope result = element;
                    scope.getClass();
                    result.getClass();
                    // Removing the element's own key first means an existing element with the same
                    // key is replaced rather than duplicated.
                    ExecutionScope remaining = scope.minusKey(element.getKey());
                    EmptyExecutionScope empty = EmptyExecutionScope.instance;
                    // If nothing else remains after that removal, the element alone is returned.
                    if (remaining != empty) {
                        Alignments key = Alignments.key;
                        ParallelDispatcher parallel = (ParallelDispatcher) remaining.get(key);
                        if (parallel == null) {
                            // With no dispatcher among the rest, the element is placed outside the
                            // remaining elements.
                            result = new CombinedScope(element, remaining);
                        } else {
                            ExecutionScope rest = remaining.minusKey(key);
                            // When only the dispatcher is left the result is (dispatcher,
                            // element); otherwise the dispatcher wraps (element, rest).
                            if (rest == empty) {
                                result = new CombinedScope(parallel, result);
                            } else {
                                result = new CombinedScope(parallel, new CombinedScope(element, rest));
                            }
                        }
                    }
                    return result;
                }
            case 23:
                // Cases 23 and 24 are identical: the element is added to the scope.
                return ((ExecutionScope) o).plus((ContextElement) o1);
            case 24:
                return ((ExecutionScope) o).plus((ContextElement) o1);
            case 25:
                {
                    Boolean flag = (Boolean) o;
                    // The accumulated flag is returned unchanged; the element never affects it.
                    flag.booleanValue();
                    ContextElement element = (ContextElement) o1;
                    return flag;
                }
            case 26:
                {
                    UpdateScope scope = (UpdateScope) o;
                    Throwable throwable = (Throwable) o1;
                    scope.getClass();
                    MessageChannel channel = scope.channel;
                    // A null throwable is replaced by a CancellationException, so the channel
                    // always receives a non-null cause.
                    Throwable cause = throwable == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : throwable;
                    channel.send(new FailureResult(cause, false));
                    return unit;
                }
            case 27:
                {
                    ScopeReceiver receiver = (ScopeReceiver) o;
                    Object[] values = new Object[3];
                    LayoutMeasure measure = (LayoutMeasure) o1;
                    values[0] = measure.startValue();
                    // Only the middle value is clamped, to the range -0.5 to 0.5: 0.8 becomes 0.5
                    // and -0.7 becomes -0.5. Start and end values pass through unchanged.
                    values[1] = NumberRanges.clamp(measure.fraction(), -0.5F, 0.5F);
                    values[2] = measure.endValue();
                    return UiCompat.asList(values);
                }
            case 28:
                {
                    ScopeReceiver receiver = (ScopeReceiver) o;
                    WidgetSlot slot = (WidgetSlot) o1;
                    receiver.getClass();
                    // A null slot yields a null bundle, not an empty one.
                    if (slot != null) {
                        bundle = new Bundle();
                        bundle.putInt("id", slot.id);
                        bundle.putParcelable("provider", slot.provider);
                        Long row = slot.row;
                        // A Bundle long cannot hold null, so a missing row is written as -1L.
                        bundle.putLong("row", row != null ? row.longValue() : -1L);
                        WidgetPlacement placement = slot.placement;
                        // The placement key is written only when a placement exists. Readers must
                        // use the same array order: page, cellX, cellY, spanX, spanY.
                        if (placement != null) {
                            bundle.putIntArray("placement", new int[]{placement.page, placement.cellX, placement.cellY, placement.spanX, placement.spanY});
                        }
                    }
                    return bundle;
                }
            default:
                {
                    // Every kind not listed above lands here. The Integer is only unboxed, and the
                    // dimension is always built from 1.
                    DensityScope scope = (DensityScope) o;
                    ((Integer) o1).intValue();
                    long value = Checker.toLong(1);
                    return new Dimension(value);
                }
        }
    }

    /**
     * The byte argument only selects this overload. Its value is ignored and kind is stored
     * exactly as given.
     */
    public ComposeLambda2(int kind, byte flag) {
        this.kind = kind;
    }
}
