/*
 * Pointer input node that feeds pointer events to suspended handler coroutines.
 * awaitPointerEventScope registers a handler and starts its block. onPointerEvent launches a job
 * on the first event after creation or cancellation; dispatchEvent then snapshots the handlers and
 * resumes each one waiting on the current pass. An event with a still-pressed change is kept, so
 * releaseSuppressedEvents can replay it through all three passes. Cancel, reset and detach all
 * cancel the job, and the next event starts a new one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class SuspendingPointerInputNode extends ModifierNode implements FlowSource, Density, PointerInputScope {
    /**
     * Registered handlers, added to under handlersLock and copied into pendingHandlers on each
     * dispatch.
     */
    public final ObjectArrayList handlers;
    // Same list as handlers, used as the lock for both handler lists
    public final ObjectArrayList handlersLock;
    /**
     * Per-dispatch snapshot of handlers, filled at the start of dispatchEvent and emptied at its
     * end.
     */
    public final ObjectArrayList pendingHandlers;
    public long lastUptime;
    public Object key1;
    public Object key2;
    public Object[] keys;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Last Initial-pass event or replayed event; it starts as DEFAULT_KEY.
     */
    public PointerSnapshot previousEvent;
    public PointerJob pointerJob;
    /**
     * Latest event while any of its changes is pressed, otherwise null.
     */
    public PointerSnapshot currentEvent;

    public SuspendingPointerInputNode(Object key1, Object key2, Object[] keys, PointerInputEventHandler pointerInputHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.pointerInputHandler = pointerInputHandler;
        this.previousEvent = PointerInputModifiers.DEFAULT_KEY;
        ClientScope[] handlerSync = new ClientScope[16];
        this.handlers = new ObjectArrayList(handlerSync);
        this.handlersLock = this.handlers;
        ClientScope[] pendingHandlerSync = new ClientScope[16];
        this.pendingHandlers = new ObjectArrayList(pendingHandlerSync);
        this.lastUptime = 0L;
    }

    @Override
    public final float getDensity() {
        return NodeUtils.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return NodeUtils.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onCancel() {
        this.cancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerSnapshot pointerEvent, StartMode startMode, long startTime) {
        this.lastUptime = startTime;
        if (startMode == StartMode.Initial) {
            this.previousEvent = pointerEvent;
        }

        PointerJob pointerJob = this.pointerJob;
        // The job is started lazily and kept until cancelPointerInput clears it.
        if (pointerJob == null) {
            Dialog dialog = new Dialog(this, null, 15);
            pointerJob = CoroutineBuilder.launch(this.getDensityOwner(), null, dialog, 1);
            this.pointerJob = pointerJob;
        }

        this.dispatchEvent(pointerEvent, startMode);
        // The event is kept only while some change is still not lifted
        PointerSnapshot retained = null;
        List changes = pointerEvent.changes;
        int i = 0;

        // With changes pressed and lifted, the first one keeps the event; with all changes lifted,
        // currentEvent becomes null.
        for (int length = changes.size(); i < length; ++i) {
            if (Checker.isPressed((TouchPoint) changes.get(i))) {
                retained = pointerEvent;
                break;
            }
        }
        this.currentEvent = retained;
    }

    public final Object awaitPointerEventScope(SuspendFunction2 block, Continuation completion) {
        // Wraps the caller's intercepted completion in a cancellable continuation whose result
        // this call returns.
        Continuation2 cancellableContinuation = new Continuation2(1, CoroutineUtils.intercept(completion));
        cancellableContinuation.initCancellability();
        ClientScope handler = new ClientScope(this, cancellableContinuation);
        // The handler is added and its block started under the lock, which orders both steps
        // against the snapshot taken in dispatchEvent.
        synchronized (this.handlersLock) {
            this.handlers.add(handler);
            new CoroutineStarter(CoroutineUtils.intercept(CoroutineUtils.createCoroutine(handler, handler, block)))
                    .resumeWith(Unit.INSTANCE);
        }

        cancellableContinuation.invokeOnCancellation(new CancelHandler(26, handler));
        Object result = cancellableContinuation.getResult();

        return result;
    }

    public final void dispatchEvent(PointerSnapshot pointerEvent, StartMode startMode) {
        // Copying under the lock and resuming outside it lets resumed handlers register new ones
        // without changing the list being walked.
        synchronized (this.handlersLock) {
            ObjectArrayList pending = this.pendingHandlers;
            ObjectArrayList handlers = this.handlers;
            pending.insertAll(pending.size, handlers);
        }

        try {
            switch (startMode) {
                case Initial:
                case Final: {
                    ObjectArrayList forward = this.pendingHandlers;
                    Object[] realArray = forward.elements;
                    int count = forward.size;
                    for (int i = 0; i < count; ++i) {
                        ClientScope handler = (ClientScope) realArray[i];
                        // Only handlers waiting on this pass are resumed. The continuation is
                        // cleared first, so each wait is resumed at most once and the handler may
                        // set a new one.
                        if (startMode == handler.startMode) {
                            Continuation2 cancellableContinuation = handler.continuation;
                            if (cancellableContinuation != null) {
                                handler.continuation = null;
                                cancellableContinuation.resume(pointerEvent);
                            }
                        }
                    }
                    break;
                }
                case Main: {
                    ObjectArrayList v = this.pendingHandlers;
                    // The Main pass walks handlers from last to first and the other passes from
                    // first to last: handlers A, B, C receive Main as C, B, A.
                    int i = v.size - 1;
                    Object[] objArray = v.elements;
                    if (i < objArray.length) {
                        for (; i >= 0; i--) {
                            ClientScope handlerObj = (ClientScope) objArray[i];
                            if (startMode == handlerObj.startMode) {
                                Continuation2 cancellableContinuationObj = handlerObj.continuation;
                                if (cancellableContinuationObj != null) {
                                    handlerObj.continuation = null;
                                    cancellableContinuationObj.resume(pointerEvent);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    // Any other mode throws after the snapshot was taken; the finally block still
                    // empties it.
                    throw new InvalidStartMode(0);
            }
        } finally {
            // insertAll appends, so without this clear a later dispatch would resume handlers from
            // earlier snapshots again, even after a resume threw.
            this.pendingHandlers.clear();
        }
    }

    public final void cancelPointerInput() {
        PointerJob pointerJob = this.pointerJob;
        if (pointerJob != null) {
            // Cancels with a ResetException and drops the job, so the next onPointerEvent launches
            // a new one.
            pointerJob.cancel(new ResetException("Pointer input was reset", 2));
            this.pointerJob = null;
        }
    }

    @Override
    public final void onReset() {
       this.cancelPointerInput();
    }

    @Override
    public final void onDetach() {
        this.cancelPointerInput();
    }

    @Override
    public final void releaseSuppressedEvents() {
        PointerSnapshot currentEvent = this.currentEvent;
        // Nothing is replayed when no event is kept or none of its changes is pressed;
        // currentEvent then stays as it is.
        if (currentEvent != null) {
            {
                List changes = currentEvent.changes;
                int i = 0;

                for (int size = changes.size(); i < size; ++i) {
                    if (((TouchPoint) changes.get(i)).pressed) {
                        ArrayList edited = new ArrayList(changes.size());
                        int j = 0;

                        for (int length = changes.size(); j < length; ++j) {
                            TouchPoint previous = (TouchPoint) changes.get(j);
                            long id = previous.id;
                            long position = previous.position;
                            long uptime = previous.uptimeMillis;
                            // Each copy keeps the id, uptime, position, pressure, pressed flag and
                            // type, and passes false and constants for the remaining arguments.
                            TouchPoint current = new TouchPoint(id,
                                    uptime, position, false, previous.pressure, uptime, position, previous.pressed, previous.pressed,
                                    previous.type, 0L, 1.0F, 0L);
                            edited.add(current);
                        }

                        PointerSnapshot event = new PointerSnapshot((List) edited, null);
                        this.previousEvent = event;
                        // The synthetic event goes through Initial, Main and Final in that order
                        // and then is no longer kept.
                        this.dispatchEvent(event, StartMode.Initial);
                        this.dispatchEvent(event, StartMode.Main);
                        this.dispatchEvent(event, StartMode.Final);
                        this.currentEvent = null;
                        return;
                    }
                }

                return;
            }
        }

    }
}
