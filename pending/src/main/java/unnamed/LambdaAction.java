/*
 * A ClickAction whose invoke switches on kind to run one of sixteen small actions on payload
 * (cases 0 to 14 plus default). Each case casts payload to the type it needs, so a kind paired
 * with the wrong payload fails the cast. Cases run only for their side effects and return
 * UnitValue.INSTANCE, or else they return a computed value such as a size, a service, a flag or a
 * connection.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

public final class LambdaAction extends ScopedLambda implements ClickAction {
    public final int kind;
    public final Object payload;

    public LambdaAction(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScopeHolder holder = (ScopeHolder) payload;
                // Releases the holder's scope, passing null as the second argument.
                AppBanner.release(holder.scope, null);
                return UnitValue.INSTANCE;
            }

            case 1:
                return UnitValue.INSTANCE;

            case 2:
                // Hands back the stored bounds unchanged.
                return (Bounds2) payload;

            case 3: {
                ViewOwner viewOwner = (ViewOwner) payload;
                // When PackedPair.equal reports the two packed values equal, the size is measured
                // from the view; otherwise a packed zero is converted with the context's scale and
                // paired with 0.
                boolean unspecified = PackedPair.equal(0L, 0L);
                View view = viewOwner.view;
                DimensionPair hsv;
                if (unspecified) {
                    hsv = CoroutineBuilder.measure(view);
                } else {
                    Context ctx = view.getContext();
                    long converted = ComposableLambdas.scaleFor(ctx).convert(Sizes.pack(0L));
                    hsv = new DimensionPair(0L, converted);
                }
                return hsv;
            }

            case 4: {
                Refresher refresher = (Refresher) payload;
                refresher.refresh();
                return UnitValue.INSTANCE;
            }

            case 5: {
                ItemFlowHolder holder = (ItemFlowHolder) payload;
                View anchor = (View) holder.anchor;
                Context ctx = anchor.getContext();
                String serviceName = "input_method"; // Context.INPUT_METHOD_SERVICE
                // getSystemService can return null, in which case the cast passes and null is
                // returned.
                Object svc = ctx.getSystemService(serviceName);
                InputMethodManager imm = (InputMethodManager) svc;
                return imm;
            }

            case 6: {
                TreeNode owner = (TreeNode) payload;
                NodeLayoutState layoutState = owner.layoutState;
                // The primary pass is always marked, while the secondary pass is optional and is
                // only marked when present.
                layoutState.primaryPass.invalidated = true;
                SecondaryPass secondary = layoutState.secondaryPass;
                if (secondary != null) {
                    secondary.invalidated = true;
                }
                return UnitValue.INSTANCE;
            }

            case 7: {
                ScopeEntry entry = (ScopeEntry) payload;
                Object attached = entry.attached.getValue();
                // The resource is released only while attached reads false, and a null resource is
                // skipped.
                if (!(Boolean) attached) {
                    Resource info = entry.resource;
                    if (info != null) {
                        info.release();
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 8: {
                StoreOwner storeOwner = (StoreOwner) payload;
                ValuesStore store = (ValuesStore) storeOwner.host.store;
                boolean disposed = store.disposed;
                // A disposed store is left alone. Otherwise a second entry is reported through
                // Failures.fail before enter runs, and entered is set only after enter returns.
                if (!disposed) {
                    boolean alreadyEntered = store.entered;
                    if (alreadyEntered) {
                        Failures.fail(
                                "ManagedValuesStore tried to enter composition twice. Did you attempt"
                                        + " to install the same store multiple times or into two"
                                        + " compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return UnitValue.INSTANCE;
            }

            case 9: {
                ScrollDispatch dispatcher = (ScrollDispatch) payload;
                return dispatcher.scope;
            }

            case 10: {
                NodeGate gate = (NodeGate) payload;
                return gate.isAllowed();
            }

            case 11: {
                PopupHost pm = (PopupHost) payload;
                Event current = PopupHost.currentEvent(pm);
                // Returns true only when a current event exists, that event is live, and the popup
                // content size is non-null.
                boolean eventLive = current != null && current.isLive();
                Boolean out;
                if (!eventLive) {
                    out = Boolean.FALSE;
                } else {
                    Object popupSize = pm.getPopupContentSize_bOM6tXw();
                    out = popupSize != null;
                }
                return out;
            }

            case 12: {
                PositionDispatcher listener = (PositionDispatcher) payload;
                // pending is cleared before dispatching, and the finally block ends the trace
                // section even when dispatch throws.
                listener.pending = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    listener.dispatch();
                } finally {
                    Trace.endSection();
                }
                return UnitValue.INSTANCE;
            }

            case 13: {
                LazyRef sharedRef = (LazyRef) payload;
                NodeScope scope = sharedRef.get();
                TreeNode cache = scope.node;

                int scopeSize = ((ChildList) ((ChildrenView) cache.getChildren()).list).size;
                // Nothing happens unless the child count stored in the scope differs from the
                // current number of children.
                if (scope.childCount != scopeSize) {
                    ScopeMap pinned = scope.entries;
                    long[] controlBytes = pinned.metadata;
                    Object[] values = pinned.values;
                    int groupSize;
                    // Each long in metadata packs eight one-byte slot markers, and groups 0
                    // through length-2 are visited; for example, length 3 visits groups 0 and 1.
                    int groupCount = controlBytes.length - 2;
                    // walk the occupied slots of the packed table and mark their entries
                    if (groupCount >= 0) {
                        int g = 0;
                        boolean keepGoing = true;
                        while (keepGoing) {
                            long bits = controlBytes[g];
                            // A group is skipped when every one of its eight bytes has its high
                            // bit set and its low bit clear.
                            long specialMask = (~bits << 7) & bits & 0x8080808080808080L;
                            if (specialMask != 0x8080808080808080L) {
                                // This gives 8 while g is below groupCount and 7 when g equals
                                // groupCount, so with groupCount 1 slots 0 to 14 are scanned.
                                groupSize = 8 - (~(g - groupCount) >>> 31);
                                for (int j = 0; j < groupSize; j++) {
                                    int inner = (g << 3) + j;
                                    int kIdx = (int) bits & 0xFF;
                                    // A byte whose high bit is clear marks an occupied slot, and
                                    // the entry stored in that slot is flagged stale.
                                    if (kIdx < 128) {
                                        ScopeEntry entry = (ScopeEntry) values[inner];
                                        entry.stale = true;
                                    }
                                    bits >>= 8;
                                }
                                if (groupSize != 8) {
                                    keepGoing = false;
                                }
                            }
                            if (g == groupCount) {
                                keepGoing = false;
                            } else {
                                g += 1;
                            }
                        }
                    }

                    // A node with a lookahead gets its lookahead invalidated unless its layout is
                    // already pending; otherwise it is invalidated unless it already reports
                    // invalidated.
                    if (cache.lookahead != null) {
                        if (!cache.layoutState.pending) {
                            TreeNode.invalidateLookahead(cache, false, 7);
                        }
                    } else if (!cache.isInvalidated()) {
                        TreeNode.invalidate(cache, false, 7);
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 14: {
                InputHost host = (InputHost) payload;
                View anchor = host.view;
                // false asks for a connection that is not a full editor.
                BaseInputConnection conn = new BaseInputConnection(anchor, false);
                return conn;
            }

            default: {
                Participant participant = (Participant) payload;
                // Writes UnitValue.INSTANCE into the signal, so observers see a new value on every
                // call.
                participant.signal.setValue(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
