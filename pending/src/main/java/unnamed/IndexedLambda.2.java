/*
 * Dispatches one three-argument invoke on index. Cases 1 and 2 are composable bodies that check
 * the composer's change bits before drawing an icon or a spacer. Cases 3 and 4 are measure blocks:
 * each measures a child against constraints built from a 10-unit spacing and reports a size shrunk
 * by twice that spacing along one axis. Every case casts its Object arguments, so a wrong argument
 * type fails with ClassCastException.
 */
package unnamed;

import org.evreto.launcher.R;

/**
 * A piece of IndexedLambda (src/main/java/unnamed/IndexedLambda.java): the first commit's cases of
 * that class that do not compile yet, moved here whole. Nothing in the build constructs them; the
 * README says what each lacks. They go back into IndexedLambda's switch as they compile, and this
 * piece is deleted once all its lines stand there.
 */
public final class IndexedLambda implements Dispatcher {
    public final int index;

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 1:
                ContentItem ci = (ContentItem) obj;
                Composer $composer2 = (Composer) obj2;
                int i2 = (Integer) obj3;
                // When the caller left bits 2 and 4 clear, the item's own state is folded in: 4 if
                // the composer reports ci changed, 2 if not, so i2 = 0 with a changed item becomes
                // 4.
                if ((i2 & 6) == 0) {
                    i2 |= $composer2.changed(ci) ? 4 : 2;
                }
                // The second argument is false only when the masked bits equal 18; for i2 = 4, 4 &
                // 19 is 0, so drawing runs.
                if (!$composer2.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    $composer2.skipToGroupEnd();
                } else {
                    Icon.draw(Labels.withPadding(Spacing.padding(ContextCompat.paddingValues(Modifiers.fill, 0.0f, Dimens.large, 1).withSpacing(Spacing.empty), Dimens.medium), ci.label, FloatMath.defaultValue), $composer2, 0);
                }
                return Unit.instance;
            case 2:
                MeasureResultPair this_invoke2 = (MeasureResultPair) obj;
                Composer $composer3 = (Composer) obj2;
                int i3 = (Integer) obj3;
                // getClass() throws NullPointerException on a null obj before anything is drawn.
                this_invoke2.getClass();
                if (!$composer3.shouldExecute(1 & i3, (i3 & 17) != 16)) {
                    $composer3.skipToGroupEnd();
                } else {
                    Spacer.draw(Spacing.empty, 0L, 0L, 0, 0.0f, $composer3, 6);
                }
                return Unit.instance;
            case 3:
                MeasureScope measureScope3 = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                int spacePx3 = measureScope3.toPx(10.0f);
                long j3 = ((ConstraintsHolder) obj3).value;
                // With spacePx3 = 25, totalSpacePx3 is 50, and a 300-pixel-wide placeable is
                // reported as 250 wide at its measured height.
                int totalSpacePx3 = spacePx3 * 2;
                Placeable placeable3 = measurable.measure(Constraints.createConstraints(totalSpacePx3, 0, j3));
                return measureScope3.layout(placeable3.width - totalSpacePx3, placeable3.height, EmptyMap.instance, new LayoutLambda(spacePx3, 1, placeable3));
            case 4:
                MeasureScope measureScope22 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                int spacePx2 = measureScope22.toPx(10.0f);
                long j2 = ((ConstraintsHolder) obj3).value;
                int totalSpacePx2 = spacePx2 * 2;
                Placeable placeable2 = measurable2.measure(Constraints.createConstraints(0, totalSpacePx2, j2));
                // Case 3 on the other axis: the reported height loses 2 * spacePx2 and the width
                // is kept.
                return measureScope22.layout(placeable2.width, placeable2.height - totalSpacePx2, EmptyMap.instance, new LayoutLambda(spacePx2, 0, placeable2));
        }
    }
}
