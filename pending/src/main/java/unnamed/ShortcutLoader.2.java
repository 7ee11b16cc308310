/*
 * A suspend lambda whose variant field picks one of several jobs, and every job reads the shared
 * receiver and capture fields. invoke first calls create, which builds a fresh ShortcutLoader of
 * the same variant that holds the captured value and, for most variants, the invoke argument as
 * receiver. invokeSuspend on that copy then does the work, with Unit as its resume value. The
 * variants swap a job held in an atomic reference for a new async one, hand a resolved value to a
 * listener, or compare two results. Others run a block on the calling thread with cancellation
 * turned into interruption, wait on a job run on an event loop, or clear a selection whose id no
 * longer appears among the rows.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import org.evreto.launcher.notifications.NotificationDotListenerService;

/**
 * A piece of ShortcutLoader (src/main/java/unnamed/ShortcutLoader.java): the first commit's kinds of
 * that class that do not compile yet, moved here whole with their invoke and create branches: 14
 * (the selection check, the class's default kind) waits for launcher names no file holds; 3, 4, 5,
 * 9 and 11 are library copies nothing in the build constructs that need library-private names
 * (kind 4 with its constructor). The README says what
 * each lacks. They go back into ShortcutLoader as they compile.
 */
public final class ShortcutLoader extends SuspendLambda implements SuspendFunction {
    /**
     * Every branch except kind 9 first rethrows a failed resumeValue; kind 9 reads its scope first
     * and checks the resume value after.
     */
    @Override
    public final Object invokeSuspend(Object resumeValue) {
        boolean published = false;
        switch (this.variant) {
            case 3: {
                ResultUtils2.throwOnFailure(resumeValue);
                CoroutineScopeImpl scope = (CoroutineScopeImpl) this.receiver;
                ReferenceHolder owner = (ReferenceHolder) this.capture;
                // Empties the holder and keeps the job it held, which the new worker receives as
                // its first argument.
                PendingJob previous = (PendingJob) owner.holder.getAndSet(null);
                AtomicReference holder = owner.holder;
                DeferredJob next = Trees.async(scope, null, new ContinuationWorker(previous, owner, null, 21), 3);
                // Stores the new job only into an empty holder and then returns true. If the
                // compare fails but the holder reads empty again, it retries. If another job sits
                // there, it returns false and that job stays.
                while (true) {
                    if (holder.compareAndSet(null, next)) {
                        published = true;
                    } else if (holder.get() == null) {
                        continue;
                    }
                    return published;
                }
            }
            case 4: {
                ResultUtils2.throwOnFailure(resumeValue);
                Holder holder = (Holder) this.receiver;
                // The holder is cast to HolderImpl to be resolved, and the listener's result
                // becomes this variant's result.
                ResolvedValue firstValue = ((HolderImpl) holder).resolve();
                return ((ValueListener) this.capture).invoke(firstValue);
            }
            case 5: {
                ResultUtils2.throwOnFailure(resumeValue);
                Result first = (Result) this.receiver;
                Result second = (Result) this.capture;
                // True only when the first result is a Success whose value is at most the
                // second's, and only then is the second cast to Success. For example, values 3 and
                // 5 give true, 5 and 3 give false, and a first result that is not a Success gives
                // false.
                return first instanceof Success && ((Success) first).value <= ((Success) second).value;
            }
            case 9: {
                CoroutineScopeImpl scope = (CoroutineScopeImpl) this.receiver;
                ResultUtils2.throwOnFailure(resumeValue);
                CoroutineContext context = scope.getCoroutineContext();
                OwnerCallback block = (OwnerCallback) this.capture;
                try {
                    // The throw never runs; it lets the try body throw InterruptedException as far
                    // as Java is concerned, so the catch below may name that checked exception.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // runs the block on this thread, interrupting it if the parent job is cancelled
                    Channel channel = new Channel();
                    // The channel is registered for completion of the scope's job before the block
                    // starts, and it keeps the returned handle.
                    channel.cancelHandle = SwitchAccessKeys.invokeOnCompletion(SwitchAccessKeys.getJob(context), true, channel);
                    AtomicIntegerFieldUpdater state = Channel.STATE;
                    while (true) {
                        // State 0 is moved to itself by compare-and-set, retrying if it changed in
                        // between. States 2 and 3 go straight to the block, and any other state
                        // goes to invalidState before the branch throws.
                        int current = state.get(channel);
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                Channel.invalidState(current);
                                throw null;
                            }
                        } else if (!state.compareAndSet(channel, current, 0)) {
                            continue;
                        }
                        try {
                            return block.invoke();
                        } finally {
                            // Runs whether the block returns or throws, so the channel's interrupt
                            // handling always ends together with the block.
                            channel.clearInterrupt();
                        }
                    }
                } catch (InterruptedException cause) {
                    // An interruption caused by the parent's cancellation leaves as a
                    // CancellationException that carries the InterruptedException as its cause.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(cause);
                }
            }
            case 11: {
                ResultUtils2.throwOnFailure(resumeValue);
                // The context element under Key.INSTANCE is taken as the event loop that both the
                // worker and the wait run on.
                ContextElement element = ((CoroutineScopeImpl) this.receiver).getCoroutineContext().get(Key.INSTANCE);
                ParallelDispatcher eventLoop = (ParallelDispatcher) element;
                CompletableJob job = MiscHelpers.createJob();
                // A CompletionWorker gets the new job and the captured suspend function and is
                // launched in DetachedScope on the event loop with CoroutineStart.UNDISPATCHED.
                Trees.launch(DetachedScope.INSTANCE, eventLoop, CoroutineStart.UNDISPATCHED, new CompletionWorker(job, (SuspendFunction) this.capture, null, 28));
                Object value;
                // keep waiting while the job is incomplete; interruptions just retry
                while (job.getState() instanceof Incomplete) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        value = Trees.runInterruptible(eventLoop, new AwaitWorker(job, null, 12));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return value;
                }
                // Reached once the job is no longer Incomplete before any wait has returned, and
                // the result is then read from the job itself.
                value = job.getResult();
                return value;
            }
            default: {
                ResultUtils2.throwOnFailure(resumeValue);
                MutableState mutableState = (MutableState) this.capture;
                FlagState current = (FlagState) mutableState.getValue();
                // With nothing selected there is nothing to check, so the branch returns at once.
                if (current == null) {
                    return Unit.INSTANCE;
                }
                long requestedId = current.id;
                List rows = (List) this.receiver;
                boolean liveInList = false;
                // A null or empty row list leaves liveInList false, so the selection is cleared.
                if (rows != null && !rows.isEmpty()) {
                    Iterator it = rows.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        ListRow row = (ListRow) next;
                        // Item rows and group rows both count, and the first row whose id equals
                        // the selected id ends the search. For example, rows ItemRow 5 and
                        // GroupRow 9 keep a selection of 9 and clear one of 7.
                        if ((row instanceof ItemRow) && ((ItemRow) row).id == requestedId) {
                            liveInList = true;
                            break;
                        } else if ((row instanceof GroupRow) && ((GroupRow) row).id == requestedId) {
                            liveInList = true;
                            break;
                        }
                    }
                }
                if (!liveInList) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // Runs invokeSuspend on a fresh copy from create, never on this instance.
        switch (this.variant) {
            case 3:
                return ((ShortcutLoader) create((Continuation) continuation, (CoroutineScopeImpl) argument)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ShortcutLoader) create((Continuation) continuation, (Holder) argument)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ShortcutLoader) create((Continuation) continuation, (Result) argument)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ShortcutLoader) create((Continuation) continuation, (CoroutineScopeImpl) argument)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ShortcutLoader) create((Continuation) continuation, (CoroutineScopeImpl) argument)).invokeSuspend(Unit.INSTANCE);
            default:
                // The default variant returns Unit whatever its invokeSuspend gave.
                ShortcutLoader shortcutLoader7 = (ShortcutLoader) create((Continuation) continuation, (CoroutineScopeImpl) argument);
                Unit unit8 = Unit.INSTANCE;
                shortcutLoader7.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object argument) {
        ShortcutLoader loader;
        // Every copy keeps this instance's capture, and for kinds 3, 4, 5, 9 and 11 the argument
        // becomes the copy's receiver.
        switch (this.variant) {
            case 3:
                loader = new ShortcutLoader((ReferenceHolder) this.capture, completion, 3);
                loader.receiver = argument;
                return loader;
            case 4:
                loader = new ShortcutLoader(completion, (ValueListener) this.capture);
                loader.receiver = argument;
                return loader;
            case 5:
                loader = new ShortcutLoader((Result) this.capture, completion, 5);
                loader.receiver = argument;
                return loader;
            case 9:
                loader = new ShortcutLoader((OwnerCallback) this.capture, completion, 9);
                loader.receiver = argument;
                return loader;
            case 11:
                loader = new ShortcutLoader((SuspendFunction) this.capture, completion, 11);
                loader.receiver = argument;
                return loader;
            default:
                // The default copy takes its rows from this instance's receiver rather than from
                // the argument, and it is always variant 14.
                return new ShortcutLoader((List) this.receiver, (MutableState) this.capture, completion, 14);
        }
    }

    /**
     * Used by kind 4's create: passes 2 and the continuation to SuspendLambda, then sets the
     * variant to 4 with the listener as capture.
     */
    public ShortcutLoader(Continuation continuation, ValueListener listener) {
        super(2, continuation);
        this.variant = 4;
        this.capture = listener;
    }
}
