package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The picker list's LazyListScope as LazyListItems fills it: single items, and intervals of items
 * (LazyItemInterval: their keys, content types and content by index).
 */
public final class LazyScope {
    private final LazyListScope scope;
    public final Intervals intervals;

    public LazyScope(LazyListScope scope) {
        this.scope = scope;
        this.intervals = new Intervals(scope);
    }

    /** item(key) with content (a composable lambda of the item's scope). */
    public static void addItem(LazyScope scope, Object key, Object content, int defaults) {
        scope.scope.item(key, null, (Function3) content);
    }

    public static final class Intervals {
        private final LazyListScope scope;

        Intervals(LazyListScope scope) {
            this.scope = scope;
        }

        public void addInterval(int count, LazyItemInterval interval) {
            scope.items(count, (Function1) interval.key, (Function1) interval.contentType, (Function4) interval.item);
        }
    }
}
