/*
 * Handles a selection that ends over a target. An item carried by the event is either dropped onto
 * a matching target through onDrop or moved to the given bounds by launching a SelectionJob. An
 * event without an item but with a record goes to fallback. When isDismissed is set the handler
 * does nothing; pendingState is cleared whenever an item is dropped or moved, and resultState
 * receives the item's key with its new bounds.
 */
package unnamed;

public final class SelectionHandler implements SuspendFunction2 {
    public final SelectionProcessor processor;
    public final CoroutineScope coroutineScope;
    public final boolean isDismissed;
    public final MutableStateHolder pendingState;
    public final MutableStateHolder resultState;
    public final DragState clock;
    public final WidgetConfig timestampSource;
    public final SuspendFunction2 onDrop;
    public final SuspendFunction2 fallback;

    public SelectionHandler(boolean z, DragState loader, WidgetConfig config, SuspendFunction2 suspendFunction2, CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, SelectionProcessor selectionProcessor, SuspendFunction2 lambdaWrapper) {
        this.isDismissed = z;
        this.clock = loader;
        this.timestampSource = config;
        this.onDrop = suspendFunction2;
        this.coroutineScope = coroutineScope;
        this.pendingState = mutableStateHolder;
        this.resultState = mutableStateHolder2;
        this.processor = selectionProcessor;
        this.fallback = lambdaWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionEvent selectionEvent = (SelectionEvent) obj;
        Bounds bounds = (Bounds) obj2;
        selectionEvent.getClass();
        FlagState itemToDrop = selectionEvent.state;
        boolean z2 = this.isDismissed;
        MutableStateHolder mutableStateHolder = this.pendingState;
        if (!z2 && itemToDrop != null) {
            // containsTarget tests the packed offset taken from the widget config's selection
            // event.
            long timestampUs = ((Offset) this.timestampSource.selectionEvent.getValue()).packedValue;
            DragState loader = this.clock;
            // A drop target wins over bounds: when it matches, onDrop gets the item's key and
            // index, and the method returns without touching resultState.
            if (loader.containsTarget(timestampUs)) {
                Long l = itemToDrop.key;
                Integer num = itemToDrop.index;
                this.onDrop.invoke(l, num);
                mutableStateHolder.setValue(null);
                return Unit.INSTANCE;
            }
        }
        if (!z2 && bounds != null) {
            if (itemToDrop != null) {
                mutableStateHolder.setValue(null);
                int i = bounds.cellX;
                Long l2 = itemToDrop.key;
                // The new bounds copy the page, cell position and span from the given bounds;
                // resultState is set before the job is launched.
                IntPair intPair = new IntPair(l2, new WidgetBounds(bounds.page, i, bounds.cellY, bounds.spanX, bounds.spanY));
                MutableStateHolder mutableStateHolder2 = this.resultState;
                mutableStateHolder2.setValue(intPair);
                SelectionJob selectionJob = new SelectionJob(this.processor, itemToDrop, bounds, mutableStateHolder, mutableStateHolder2, null, 13);
                CoroutineBuilder.launch(this.coroutineScope, null, selectionJob, 3);
            } else {
                SelectionRecord selectionRecord = selectionEvent.record;
                // Without an item, the record alone is passed to fallback together with the
                // bounds; nothing happens if the record is null too.
                if (selectionRecord != null) {
                    this.fallback.invoke(selectionRecord, bounds);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
