/*
 * A single ClickAction class in which kind, set at construction, selects one of twelve actions on
 * receiver and payload. The actions are a bounded counter, coroutine launches, resolving the
 * settings file, reporting set elements to a composition, chaining two actions, passing values to
 * callbacks, opening a calendar event, invalidating a recompose scope, sending a
 * text-classification intent, and computing a drag position for a text field. invoke just calls
 * run. run casts receiver and payload to the types the chosen branch expects, so a wrong pairing
 * fails with ClassCastException.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.io.File;

import androidx.collection.ScatterSet;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeOwner;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntSize;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

// A class that can run different actions based on the provided flag
public final class ActionTask implements ClickAction {
    public final Object payload;  // The payload or data for the action
    public final Object receiver; // The receiver of the action (context, object, etc.)
    public final int kind;        // The kind of action to be performed

    public ActionTask(final int kind, final Object receiver, final Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        return run();
    }

    // Method to execute the action based on the `kind` value
    @Override
    public Object run() {
        // Every branch returns Unit.INSTANCE except kind 2, which returns a File, and the default,
        // which returns an Offset.
        switch (this.kind) {
            case 0: {
                // Action type 0: Increment the counter if less than 2, otherwise call the provided action
                ClickAction action = (ClickAction) this.receiver;
                MutableIntState counter = (MutableIntState) this.payload;
                // With the counter starting at 0, the first two runs raise it to 1 and then 2.
                // From the third run on, the action fires every time, because nothing here resets
                // the counter.
                if (counter.getIntValue() < 2) {
                    counter.setIntValue(counter.getIntValue() + 1);
                } else {
                    action.run();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Action type 1: Start an animation using the given scope
                CoroutineScope scope = (CoroutineScope) this.receiver;
                Animatable controller = (Animatable) this.payload;
                CoroutineBuilder.launch(scope, null, new AnimationSuspend(controller, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // Action type 2: Resolve the preferences file of the data store
                Context context = (Context) this.receiver;
                ((SingletonHolder) this.payload).getClass();
                // The holder payload is only null-checked on the line above. The path is fixed:
                // files/datastore/launcher_settings.preferences_pb under the application's files
                // directory.
                String fileName = "launcher_settings".concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            case 3: {
                // Action type 3: Pass every element of the set to the resource
                ScatterSet set = (ScatterSet) this.receiver;
                ControlledComposition resource = (ControlledComposition) this.payload;
                // Elements sit in a flat array with one metadata byte per slot, eight packed into
                // each long. Group g therefore covers elements 8g to 8g+7.
                Object[] keys = set.elements;
                long[] metadata = set.metadata;
                // The loop visits longs 0 through length - 2. A metadata array of length 0 or 1
                // makes lastGroup negative, and nothing is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Each metadata byte below 0x80 marks an occupied slot
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastGroup and 7 for lastGroup.
                            // For example, group 1 with lastGroup 3 gives ~(-2) >>> 31 = 0, while
                            // group 3 gives ~0 >>> 31 = 1; a short group ends the method after its
                            // scan.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; ++slot) {
                                // The low byte is the current slot, and shifting word right by 8
                                // after each slot brings the next one down. For example, slot 2 of
                                // group 1 maps to keys[10].
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    // recordWriteOf is called once for each occupied element; the
                                    // set itself is only read.
                                    resource.recordWriteOf(keys[index]);
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                return Unit.INSTANCE;
                            }
                        }
                        if (group == lastGroup) {
                            return Unit.INSTANCE;
                        }
                        ++group;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                // Action type 4: Run both actions sequentially
                ClickAction firstAction = (ClickAction) this.receiver;
                ClickAction nextAction = (ClickAction) this.payload;
                // firstAction finishes before nextAction starts; if firstAction throws, nextAction
                // does not run.
                firstAction.run();
                nextAction.run();
                return Unit.INSTANCE;
            }
            case 5: {
                // Action type 5: Accept and process a holder value
                Callback callback = (Callback) this.receiver;
                ValueHolder2 holder = (ValueHolder2) this.payload;
                // The callback receives the holder's value as it is when run executes, not as it
                // was when this task was built.
                callback.invoke(holder.value);
                return Unit.INSTANCE;
            }
            case 6: {
                // Action type 6: Accept and process a string value
                Callback callback = (Callback) this.receiver;
                String strVal = (String) this.payload;
                callback.invoke(strVal);
                return Unit.INSTANCE;
            }
            case 7: {
                // Action type 7: Create and start a calendar intent
                CalendarEvent event = (CalendarEvent) this.receiver;
                Context context = (Context) this.payload;
                // The event's row id is appended as the last path segment of the events content
                // URI.
                Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId);
                eventUri.getClass();
                // The try covers both building the intent and starting the activity. Any failure,
                // including no activity to handle the view intent, is swallowed and the action
                // still returns Unit.
                try {
                    Intent calendarIntent = new Intent("android.intent.action.VIEW", eventUri);
                    calendarIntent.putExtra("beginTime", event.beginTime);
                    calendarIntent.putExtra("endTime", event.endTime);
                    context.startActivity(calendarIntent);
                } catch (Throwable t) {
                    // Failures to open the calendar are ignored
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Action type 8: Notify listeners and invalidate the scope when the key changed
                Object key = this.receiver;
                DismissEntry entry = (DismissEntry) this.payload;
                // Nothing happens when the key equals entry.key. Otherwise the listeners get a
                // ChangeTrigger carrying the new key, and then the scope, if there is one, is
                // invalidated through its owner.
                if (!Equality.areEqual(key, entry.key)) {
                    Listeners.notify(entry.listeners, new ChangeTrigger(16, key));
                    RecomposeScopeImpl scope = entry.scope;
                    if (scope != null) {
                        RecomposeScopeOwner owner = scope.getOwner$runtime();
                        if (owner != null) {
                            owner.invalidate(scope, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Action type 9: Handle pending intent and text classification
                Context context = (Context) this.receiver;
                TextClassification textClassification = (TextClassification) this.payload;
                String s = textClassification.getText();
                // The request code is the hash of the text, or 0 for null text, so classifications
                // of equal text share a request code.
                PendingIntent pend = PendingIntent.getActivity(context, s != null ? s.hashCode() : 0, textClassification.getIntent(), 201326592);

                // From API 34 the intent is sent with options from ActivityOptionsHelper, and a
                // cancelled intent is only logged. On older versions a cancelled intent is
                // rethrown unchecked through sneakyThrow.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        ActivityOptions basic = ActivityOptions.makeBasic();
                        pend.send(ActivityOptionsHelper.prepare(basic).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pend + " error: " + e);
                    }
                } else {
                    try {
                        pend.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw sneakyThrow(e);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Action type 10: Launch the callback in the given scope
                CoroutineScope scope = (CoroutineScope) this.receiver;
                Callback callback = (Callback) this.payload;
                CoroutineBuilder.launch(scope, null, new ElementLambda(1, null, callback), 1);
                return Unit.INSTANCE;
            }
            default: {
                // Default case: Compute the handle position for the current drag
                TextFieldSelectionManager delegate = (TextFieldSelectionManager) this.receiver;
                // The payload holds an IntSize packed into one long. Its high 32 bits, the width,
                // are used below as the allowed drift.
                long dragOffset = ((IntSize) ((MutableState) this.payload).getValue()).getPackedValue();
                Offset cursorOffset = TextFieldMagnifier.dragPosition(delegate);
                // Both packed halves are NaN: no position
                long result = 9205357640488583168L;
                if (cursorOffset != null) {
                    long cursorPosition = cursorOffset.getPackedValue();
                    AnnotatedString inputText = delegate.getValue$foundation().getAnnotatedString();
                    // Empty text, no dragging handle, or a missing state, layout or text leaves
                    // result at its initial value.
                    if (inputText != null && inputText.getText().length() != 0) {
                        Handle handleMode = delegate.getDraggingHandle();
                        // Handle ordinals 0, 1 and 2 map to directions 1, 2 and 3; a null handle
                        // gives -1 and skips the computation.
                        int handleDirection = handleMode == null ? -1 : handleMode.ordinal() + 1;
                        if (handleDirection != -1) {
                            long packedRange;
                            // Directions 1 and 2 take the high 32 bits of the packed selection,
                            // and direction 3 takes the low 32 bits; any other direction throws.
                            switch (handleDirection) {
                                case 1:
                                case 2: {
                                    packedRange = TextFieldMagnifier.selection(delegate);
                                    packedRange = packedRange >> 32;
                                    break;
                                }
                                case 3: {
                                    packedRange = TextFieldMagnifier.selection(delegate);
                                    packedRange = packedRange & 0xFFFFFFFFL;
                                    break;
                                }
                                default: {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                            int rangeEnd = (int) packedRange;
                            LegacyTextFieldState state = delegate.getState$foundation();
                            if (state != null) {
                                TextLayoutResultProxy textLayout = state.getLayoutResult();
                                if (textLayout != null) {
                                    LegacyTextFieldState state2 = delegate.getState$foundation();
                                    if (state2 != null) {
                                        AnnotatedString text = state2.getTextDelegate().getText();
                                        if (text != null) {
                                            // The selection offset is mapped into transformed text
                                            // and clamped to 0 through the text length, so 12 in a
                                            // 10-character text becomes 10.
                                            int offset = RangesKt.coerceIn(delegate.getOffsetMapping$foundation().originalToTransformed(rangeEnd), 0, text.getText().length());
                                            // Only the x half of the inner drag position is used;
                                            // a packed Offset keeps its x float in the high 32
                                            // bits.
                                            float cursorX = Float.intBitsToFloat((int) (TextFieldMagnifier.toInner(textLayout, cursorPosition) >> 32));
                                            TextLayoutResult scale = textLayout.getValue();
                                            TextLayoutResult bucket = scale;
                                            int bucketIndex = bucket.getLineForOffset(offset);
                                            float segStart = scale.getLineLeft(bucketIndex);
                                            float segEnd = scale.getLineRight(bucketIndex);
                                            // Clamping between the smaller and the larger of the
                                            // line's left and right edges also works for lines
                                            // whose right edge is less than their left.
                                            float clampedX = RangesKt.coerceIn(cursorX, Math.min(segStart, segEnd), Math.max(segStart, segEnd));

                                            // The position is kept only if the drag strays no more
                                            // than half the width from the line, so width 100
                                            // allows 50 and width 101 also allows 50. A zero size
                                            // disables the test.
                                            if (dragOffset == 0L
                                                    || !(Math.abs(cursorX - clampedX) > (int) (dragOffset >> 32) / 2)) {
                                                float bucketStart = bucket.getLineTop(bucketIndex);
                                                float bucketEnd = bucket.getLineBottom(bucketIndex);
                                                // The y value is the vertical middle of the line, so
                                                // top 40 and bottom 60 give 50. x and y are then
                                                // packed back into one long.
                                                float bucketMid = (bucketEnd - bucketStart) / 2.0f + bucketStart;
                                                result = ((long) Float.floatToRawIntBits(clampedX) << 32)
                                                        | (Float.floatToRawIntBits(bucketMid) & 0xFFFFFFFFL);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return TextFieldMagnifier.offset(result);
            }
        }
    }

    /**
     * Throws any Throwable without declaring it, by casting to the inferred type. The return type
     * only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
