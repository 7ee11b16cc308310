/*
 * Holds switch arms of a dispatcher whose invoke casts its three stored arguments, first, second
 * and third, to the types one kind needs and returns unit or a computed value. Kind 5 releases a
 * handle and then decrements a shared atomic counter only while its tag bits match a reserved id.
 * Kinds 8 and 9 compute bring-into-view offsets and resume queued scroll requests whose bounds are
 * already visible. Kind 10 swaps composer and holder fields around a nested block and restores
 * each in a finally, and kinds 16 to 19 build content, measuring and item-list results. The
 * constructor fixes kind 10 and fills the same three fields every arm reads.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;

// A piece of ActionRunner (src/main/java/unnamed/ActionRunner.java): its kinds that copy library
// internals (5 a counter's release, 8 and 9 foundation's bring-into-view node, 10 the composer's
// reader swap, 16 and 17 lazy-layout item content and measuring, 18 a sheet's expand action, 19
// the runtime's stack-trace frames) and kind 10's constructor, moved here whole: nothing in the
// build constructs these kinds and they need names the libraries keep private. They go back into
// ActionRunner.invoke's switch as they compile.

                case 5:
                    {
                        ResourceHandle handle = (ResourceHandle) first;
                        CounterHolder holder = (CounterHolder) second;
                        IntHolder reservedId = (IntHolder) third;
                        // The handle is released before the counter is touched, so the release
                        // happens even when the id no longer matches and the counter is left as it
                        // was.
                        handle.release();
                        // Reading the counter as an AtomicInteger lets the id check and the
                        // decrement land in one compare-and-set, so no other writer can slip in
                        // between them.
                        AtomicInteger counter = (AtomicCounter) holder.counter;
                        int id = reservedId.value;
                        int current;
                        // decrement only while bits 27..30 still hold the reserved id
                        do {
                            // The loop retries whenever another thread changed the value after
                            // get; e.g. with 0x18000005, bits 27 to 30 give 3, so for id 3 the new
                            // value is 0x18000004, while any other id writes 0x18000005 back
                            // unchanged and ends the loop.
                            current = counter.get();
                        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == id ? current - 1 : current));
                        return unit;
                    }
                case 8:
                    {
                        ScrollNode scrollNode = (ScrollNode) first;
                        // computeBounds may give null; then no offset is applied and result goes
                        // back as it stood.
                        Bounds2 bounds = ScrollNode.computeBounds(scrollNode, (Affine) second, (NodeCoordinates) third);
                        if (bounds != null) {
                            BringIntoViewNode node = scrollNode.node;
                            // A placedSize still equal to the -1L marker only logs a warning; the
                            // offset is computed anyway.
                            if (PackedPair.isUnspecified(node.placedSize, -1L)) {
                                Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // flipping both sign bits negates the packed offset
                            result = bounds.translate(node.calculateScrollOffset(bounds, node.getTargetRect(), 0L) ^ 0x8000000080000000L);
                        }
                        return result;
                    }
                case 9:
                    {
                        BringIntoViewNode node = (BringIntoViewNode) first;
                        LongHolder offset = (LongHolder) second;
                        Viewport viewport = (Viewport) third;
                        // The loop always reads and removes the last element of the vector, so the
                        // most recently queued request is checked first.
                        RequestQueue queue = node.pendingRequests;
                        // resume queued requests from the end while their bounds are already visible
                        while (true) {
                            ItemVector requests = queue.requests;
                            int size = requests.size;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                ErrorReporter.report("MutableVector is empty.");
                                return result;
                            }
                            size--;
                            // The bounds provider is called fresh on each pass; a null answer
                            // counts as visible, so that request is resumed without any visibility
                            // test.
                            Bounds2 bounds = (Bounds2) ((ScrollRequest) requests.content[size]).boundsProvider.invoke();
                            boolean visible;
                            if (bounds == null) {
                                visible = true;
                            } else {
                                visible = BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3);
                            }
                            // The first request that is not visible stops the loop, and it and
                            // everything queued before it stay pending.
                            if (!visible) {
                                break;
                            }
                            // The vector is read again from the queue before removal, and its last
                            // element is the same request whose bounds were just checked.
                            ItemVector current = queue.requests;
                            ((ScrollRequest) current.removeAt(current.size - 1)).continuation.resume(unit);
                        }
                        // Focus tracking ends only once the focused bounds exist and are visible;
                        // with null bounds it stays on.
                        if (node.trackingFocus) {
                            Bounds2 bounds = (Bounds2) node.focusedBounds.invoke();
                            if (bounds != null && BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3)) {
                                node.trackingFocus = false;
                            }
                        }
                        // The offset goes out through the caller's holder rather than as the
                        // return value; the arm itself returns unit.
                        offset.value = BringIntoViewNode.computeOffset(node, viewport, 0L);
                        result = unit;
                        return result;
                    }
                case 10:
                    {
                        ak0 composer = (ak0) first;
                        Checker checker = (Checker) second;
                        GroupTable group = (GroupTable) third;
                        ComposerHolder holder = composer.M;
                        // Each value is saved before its try, so the matching finally restores it
                        // even if the block throws: first the checking flag, then the group, slots
                        // and table, and last the checker.
                        Checker savedChecker = holder.checker;
                        try {
                            holder.checker = checker;
                            GroupTable savedGroup = composer.G;
                            int[] savedSlots = composer.o;
                            bc1 savedTable = composer.v;
                            // The composer's slots and table are cleared for the nested block and
                            // put back from the saved copies in the middle finally.
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.G = group;
                                boolean savedChecking = holder.checking;
                                try {
                                    // Checking is turned off only for the nested block and
                                    // restored from savedChecking on every exit.
                                    holder.checking = false;
                                    throw null;
                                } finally {
                                    holder.checking = savedChecking;
                                }
                            } finally {
                                composer.G = savedGroup;
                                composer.o = savedSlots;
                                composer.v = savedTable;
                            }
                        } finally {
                            holder.checker = savedChecker;
                        }
                    }
                case 16:
                    {
                        StateHolder content = (MutableStateHolder) first;
                        StateHolder onClick = (MutableStateHolder) second;
                        ClickAction count = (ClickAction) third;
                        // Both state values are read at call time; count's result is narrowed
                        // through Number, so any boxed numeric type gives its int value.
                        return new ContentSpec((ItemContent) content.getValue(), (Callback) onClick.getValue(), ((Number) count.invoke()).intValue());
                    }
                case 17:
                    {
                        DeferredValue deferred = (DeferredValue) first;
                        LayoutOwner owner = (LayoutOwner) second;
                        MeasureContext context = (MeasureContext) third;
                        ItemLayout value = (ItemLayout) deferred.getValue();
                        // The same deferred layout value goes to both the helper and the result,
                        // and the helper also takes the parent's current size state.
                        MeasureHelper helper = new MeasureHelper((SizeSpec) owner.parent.sizeState.getValue(), value);
                        return new MeasuredLayout(owner, value, context, helper);
                    }
                case 18:
                    {
                        DataService current = (DataService) first;
                        CoroutineScope scope = (CoroutineScope) second;
                        DataService service = (DataService) third;
                        // A launch happens only when the anchor's state check for Expanded answers
                        // true; the arm answers TRUE either way.
                        if ((Boolean) current.anchor.state.invoke(ExpansionState.Expanded)) {
                            CoroutineBuilder.launch(scope, null, new ServiceSuspendLambda(service, null, 6), 3);
                        }
                        return Boolean.TRUE;
                    }
                case 19:
                    {
                        Anchor lastItemKey = (Anchor) first;
                        LayoutCursor cursor = (LayoutCursor) second;
                        ItemsSource source = (ItemsSource) third;
                        // With a last-item key, cursor.advance is given that key's offset less the
                        // spacing before items are collected; with null the cursor is used where
                        // it stands.
                        if (lastItemKey != null) {
                            cursor.advance(cursor.offsetOf(lastItemKey) - cursor.spacing);
                        }
                        List derivedItems = LayoutUtil.collectItems(cursor, null, cursor.spacing, null);
                        StackTraceFrameKey firstDerived = (StackTraceFrameKey) jr.B0(derivedItems);
                        Integer groupOffset;
                        // groupOffset stays null when nothing was derived, and then the fetched
                        // list is kept exactly as source.fetch returned it.
                        if (firstDerived != null) {
                            groupOffset = firstDerived.groupOffset;
                        } else {
                            groupOffset = null;
                        }
                        List originalItems = source.fetch(groupOffset);
                        // When both an offset and fetched items exist, the list is rebuilt from a
                        // new key carrying firstItem's groupKey and the derived groupOffset,
                        // followed by restItems.
                        if (groupOffset != null && !originalItems.isEmpty()) {
                            StackTraceFrameKey firstItem = (StackTraceFrameKey) jr.u0(originalItems);
                            List restItems = jr.s0(1, originalItems);
                            int groupKey = firstItem.groupKey;
                            originalItems = jr.E0(kr.R(new StackTraceFrameKey(groupKey, null, groupOffset)), restItems);
                        }
                        // derivedItems and originalItems go to jr.E0 in that order, paired with
                        // the source's size hint.
                        return new ItemsResult(jr.E0(derivedItems, originalItems), source.sizeHint());
                    }

    public ActionRunner(ak0 first, Checker second, GroupTable third, Key key) {
        // Fixing kind at 10 routes invoke to the composer-swap arm with these three arguments.
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

