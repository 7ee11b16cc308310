/*
 * Holds six captured values and a kind, and in invoke for kind 0 places a set of children into a
 * frame. Each child is paired by position with an entry of a constraints list and handed to
 * PlaceUtils.placeChild, together with the scope's layout direction, the width and height totals
 * and the configured alignment. As a Callback, its argument is the frame to place into.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;

import java.util.List;

/*
 * A piece of MultiActionHandler (src/main/java/unnamed/MultiActionHandler.java): the first commit's
 * kinds of that class that do not compile yet, moved here whole; nothing in the build constructs
 * them (the README says what each lacks). They go back into its switch as they compile.
 */
public final class MultiActionHandler implements Callback {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * The six values are stored by position; what each one must be depends on the kind, and invoke
     * casts them to match.
     */
    public MultiActionHandler(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object arg) {
        unnamed.EmptyMarker2 unit = unnamed.EmptyMarker2.INSTANCE;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object fourthArg = this.fourthArg;
        Object fifthArg = this.fifthArg;
        Object sixthArg = this.sixthArg;
        int i = this.kind;
        switch (i) {
            case 0:
                // For kind 0, the values are, in order: children, constraints list, layout scope,
                // width and height holders, and placement config.
                ChildPlaceable[] childrens = (ChildPlaceable[]) firstArg;
                List constraints = (List) secondArg;
                DensityScope scope = (LayoutScopeImpl) thirdArg;
                IntHolder totalWidth = (IntHolder) fourthArg;
                IntHolder totalHeight = (IntHolder) fifthArg;
                PlaceConfig config = (PlaceConfig) sixthArg;
                ContentFrame frame = (ContentFrame) arg;
                int index = 0;
                ChildPlaceable[] array = childrens;
                int count = childrens.length;

                // The constraints list needs at least as many entries as there are children, since
                // entry index is read for child index. Each child must be non-null, which getClass
                // checks.
                for (int position = 0; position < count; ++position) {
                    ChildPlaceable child = array[position];
                    child.getClass();
                    ChildConstraints childConstraints = (unnamed.ChildConstraints) constraints.get(index);
                    // Width and height are read from their holders anew for each child.
                    unnamed.PlaceUtils.placeChild(frame, child, childConstraints, scope.getLayoutDirection(), totalWidth.value, totalHeight.value, config.alignment);
                    ++index;
                }

                return unit;
        }
    }

}
