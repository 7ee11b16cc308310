/*
 * Dispatches two-argument callbacks by kind: invoke switches on the final kind field, casts o and
 * o1 to what that kind expects, and returns unit or a computed value. The composable kinds 0, 10,
 * 16 and 17 read o1 as an Integer, and kinds 10, 16 and 17 use its low bits to either emit UI or
 * skip to the group end. Kinds 1 and 2 check their arguments for null and return a Dimension from
 * the same shared value. Kind 22 merges a context element into a scope, kind 26 sends a failure on
 * an update channel, and kind 27 packs three measured values into a list.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CancellationException;

import org.evreto.launcher.R;

/**
 * A piece of ComposeLambda2 (src/main/java/unnamed/ComposeLambda2.java): the first commit's kinds
 * of that class that do not compile yet, moved here whole. Nothing in the build constructs them;
 * the README says what each lacks. They go back into ComposeLambda2's switch as they compile, and
 * this piece is deleted once all its lines stand there.
 */
public final class ComposeLambda2 implements Callback2 {
    /**
     * Chooses the arm in invoke; being final, it keeps each instance on the same arm for its whole
     * life.
     */
    public final int kind;

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        UnitValue unit = UnitValue.instance;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    AppGridContent.content(ResultUtils.ofInt(1), composer);
                    return unit;
                }
            case 1:
                {
                    DensityScope scope = (DensityScope) o;
                    LayoutConstraints constraints = (LayoutConstraints) o1;
                    scope.getClass();
                    constraints.getClass();
                    // Kinds 1 and 2 derive the value from DensityScope.instance rather than from
                    // the scope passed in, so the Dimension does not vary with the arguments.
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
            case 10:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    // With a changed value of 2, both arguments say nothing changed (0 and false)
                    // and the else branch can skip; with 3 they are 1 and true, so the body runs.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifiers base = Modifiers.instance;
                        LayoutConfig padded = UiCompat.padding(base, 24.0F, 12.0F);
                        Alignment2 alignment = Alignments.center;
                        LayoutState state = Box.box(new Border(8.0F, true, new ErrorUtils(4)), alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        Layout2 layout = composer.currentLayout();
                        LayoutConfig modifier = AppBanner.resolveModifier(composer, padded);
                        Defaults.instance.getClass();
                        NodeApplier applier = Node.constructor;
                        // The node is opened, created only while inserting and reused otherwise,
                        // then given state, layout, key hash, update block and modifier in that
                        // order before endNode closes it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applier);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtil2.set(Node.setState, composer, state);
                        ComposeUtil2.set(Node.setLayout, composer, layout);
                        // The long composite key hash is folded to an int with Long.hashCode
                        // before it is boxed as the node key.
                        Integer integer = hashCode;
                        ComposeUtil2.set(Node.setKey, composer, integer);
                        ComposeUtil2.update(composer, Node.updateBlock);
                        ComposeUtil2.set(Node.setModifier, composer, modifier);
                        BrushPainter painter = Checker.painterResource(R.drawable.ic_close, composer, 0);
                        long color = ColorDefaults.tintColor;
                        // The icon and the label below share tintColor, and the icon is sized to
                        // 18 from the same base modifier.
                        IconButtons.iconButton(painter, null, Spacing.size(base, 18.0F), color, composer, 3512, 0);
                        Text.text(StringResources.stringResource(R.string.drag_remove, composer), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ContentStyle) composer.consume(Locals.contentColor)).color, composer, 384, 0, 131066);
                        composer.endNode(true);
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
            case 22:
                {
                    // Folds one element into a scope, keeping the dispatcher element outermost.
                    ExecutionScope scope = (ExecutionScope) o;
                    ContextElement element = (ContextElement) o1;
                    ExecutionScope result = element;
                    scope.getClass();
                    result.getClass();
                    // The element's own key is removed first, so an older element with that key is
                    // replaced rather than kept twice.
                    ExecutionScope remaining = scope.minusKey(element.getKey());
                    EmptyExecutionScope empty = EmptyExecutionScope.instance;
                    // When nothing else remains, the element alone is the result.
                    if (remaining != empty) {
                        Alignments key = Alignments.key;
                        // A dispatcher found under Alignments.key is lifted outermost: remaining
                        // {parallel} gives CombinedScope(parallel, element), {parallel, x} gives
                        // CombinedScope(parallel, CombinedScope(element, x)), and with no
                        // dispatcher the element is placed ahead of remaining.
                        ParallelDispatcher parallel = (ParallelDispatcher) remaining.get(key);
                        if (parallel == null) {
                            result = new CombinedScope(element, remaining);
                        } else {
                            ExecutionScope rest = remaining.minusKey(key);
                            if (rest == empty) {
                                result = new CombinedScope(parallel, result);
                            } else {
                                result = new CombinedScope(parallel, new CombinedScope(element, rest));
                            }
                        }
                    }
                    return result;
                }
            case 26:
                {
                    UpdateScope scope = (UpdateScope) o;
                    Throwable throwable = (Throwable) o1;
                    scope.getClass();
                    MessageChannel channel = scope.channel;
                    // A null throwable still yields a cause, a CancellationException with a fixed
                    // message, so the channel always gets a FailureResult instead of an exception
                    // being thrown here.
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
                    // Only the fraction is clamped, to the range -0.5 to 0.5: 0.8 becomes 0.5 and
                    // -0.7 becomes -0.5, while start and end values pass through unchanged.
                    values[1] = NumberRanges.clamp(measure.fraction(), -0.5F, 0.5F);
                    values[2] = measure.endValue();
                    return UiCompat.asList(values);
                }
        }
    }
}
