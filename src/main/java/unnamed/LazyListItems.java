/*
 * Fills a LazyScope with status rows and then, for each PackageGroup, one keyed header followed by
 * one interval holding all of that group's items. The item content closes over the grid config,
 * the two sizes and the dispatcher given to the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListItems implements ValueListener {

    public final ArrayList groups;
    public final IntState groupsState;
    public final IntState noticeState;
    public final WidgetGrid config;
    public final int firstSize;
    public final int secondSize;
    public final Dispatcher dispatcher;

    public LazyListItems(ArrayList list, IntState intState, IntState intState2, WidgetGrid lazyListState, int i, int i2, Dispatcher dispatcher) {
        this.groups = list;
        this.groupsState = intState;
        this.noticeState = intState2;
        this.config = lazyListState;
        this.firstSize = i;
        this.secondSize = i2;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        ReadableState groupsState = this.groupsState;
        // The loading row shows while groupsState holds null, and the notice row depends only on
        // noticeState, so both rows can appear together.
        if (((List) groupsState.getValue()) == null) {
            LazyScope.addItem(lazyScope, null, ComposableLambdas.loadingContent, 3);
        }
        if (((Boolean) this.noticeState.getValue()).booleanValue()) {
            LazyScope.addItem(lazyScope, null, ComposableLambdas.noticeContent, 3);
        }
        ArrayList list = this.groups;
        // The empty row needs a non-null state value but tests emptiness on the groups field, not
        // on the state's list.
        if (list.isEmpty() && ((List) groupsState.getValue()) != null) {
            LazyScope.addItem(lazyScope, null, ComposableLambdas.emptyContent, 3);
        }
        int size = list.size();
        int iM = 0;
        while (iM < size) {
            PackageGroup packageGroup = (PackageGroup) list.get(iM);
            iM++;
            // One header item per group, followed by the group's entries.
            LazyScope.addItem(lazyScope, "header:".concat(packageGroup.id), new KeyedComposable(-669464594, new HeaderLambda(10, packageGroup), true), 2);
            List items = packageGroup.items;
            ItemKeyLambda keyLambda = new ItemKeyLambda(6);
            int itemCount = items.size();
            KeyedItemLambda keyFactory = new KeyedItemLambda(17, keyLambda, items);
            ContentTypeLambda contentType = new ContentTypeLambda(2, items);
            ItemContentLambda itemContent = new ItemContentLambda(items, this.config, this.firstSize, this.secondSize, this.dispatcher);
            KeyedComposable itemComposable = new KeyedComposable(802480018, itemContent, true);
            lazyScope.intervals.addInterval(itemCount, new LazyItemInterval(keyFactory, contentType, itemComposable));
        }
        return kotlin.Unit.INSTANCE;
    }
}
