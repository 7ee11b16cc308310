/*
 * Turns one argument into an action chosen by kind, with first and second holding captured values
 * that each case casts as it needs. Cases 9, 10 and 16 read the KeyEvent from a KeyEventWrapper
 * and answer whether it was consumed. Case 11 builds a Task with an id drawn from the shared
 * IdGenerator counter, and case 13 detaches a continuation from a Registry's listener list. Case
 * 14 forwards an item and a flag to a two-argument callback.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of FunctionLambda (src/main/java/unnamed/FunctionLambda.java): the first commit's kinds of
 * that class that do not compile yet, moved here whole. Nothing in the build constructs them; the
 * README says what each lacks. They go back into FunctionLambda's switch as they compile.
 */
public final class FunctionLambda implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public FunctionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Starts false, so cases 10 and 16 report the event as not consumed unless a branch sets
        // it.
        boolean handled = false;
        switch (kind) {
            case 9:
                {
                    KeyEvent keyEvent = ((KeyEventWrapper) o).keyEvent;
                    MutableStateHolder state = (MutableStateHolder) this.second;
                    // Case 9 never consumes the event: it always returns FALSE, and it writes
                    // FALSE into the state only when the handler is disabled, leaving the state
                    // alone otherwise.
                    if (!((ActionHandler) this.first).isEnabled()) {
                        state.setValue(Boolean.FALSE);
                    }
                    return Boolean.FALSE;
                }
            case 10:
                {
                    // Case 10 consumes the event only when all three tests below pass; key code 4
                    // outside selection mode falls through with handled still false.
                    KeyEvent keyEvent = ((KeyEventWrapper) o).keyEvent;
                    // Back key released while in selection mode ends the session.
                    if (((TextInputState) this.first).getInputMode() == FieldMode.Selection && keyEvent.getKeyCode() == 4 && Sizes.metaState(keyEvent) == 1) {
                        ((InputSession) this.second).close(null);
                        handled = true;
                    }
                    return handled;
                }
            case 11:
                {
                    Request request = (Request) o;
                    long id;
                    // The read and the increment happen together under IdGenerator.lock, so
                    // concurrent callers get distinct ids; the id is the value before the
                    // increment, e.g. nextId 7 yields id 7 and leaves 8.
                    synchronized (IdGenerator.lock) {
                        id = IdGenerator.nextId++;
                    }
                    Callback first = (Callback) this.first;
                    Callback second = (Callback) this.second;
                    return new Task(id, request, first, second);
                }
            case 13:
                {
                    Throwable throwable = (Throwable) o;
                    Registry registry = (Registry) this.first;
                    Object lock = registry.lock;
                    Continuation2 continuation = (Continuation2) this.second;
                    // ArrayList is not synchronized, so the removal holds registry.lock to keep it
                    // from interleaving with other code that locks that object; removing a
                    // continuation that is absent changes nothing.
                    synchronized (lock) {
                        ((ArrayList) registry.listeners).remove(continuation);
                    }
                    return UnitValue.instance;
                }
            case 14:
                {
                    Boolean flag = (Boolean) o;
                    // Throws NullPointerException on a null flag before the callback runs.
                    flag.getClass();
                    ((Callback2) this.first).invoke(((AppItem) this.second).item(), flag);
                    return UnitValue.instance;
                }
            case 16:
                {
                    // D-pad keys from a physical device move focus; the center key triggers the action.
                    KeyEvent keyEvent = ((KeyEventWrapper) o).keyEvent;
                    NavigatorHolder holder = (NavigatorHolder) this.first;
                    InputDevice device = keyEvent.getDevice();
                    if (device != null && (device.supportsSource(513) && ((!device.isVirtual()
                            || keyEvent.getSource() == 33554433) && (Sizes.metaState(keyEvent) == 2 && keyEvent.getSource() != 257)))) {
                        // Key codes are tried in the order 19 to 23 and the first match wins; 19,
                        // 20, 21 and 22 map to move directions 5, 6, 3 and 4, and handled is
                        // whatever move returns.
                        if (WidgetPickerUi.hasKeyCode(19, keyEvent)) {
                            handled = ((GridNavigator) holder).move(5, true);
                        } else if (WidgetPickerUi.hasKeyCode(20, keyEvent)) {
                            handled = ((GridNavigator) holder).move(6, true);
                        } else if (WidgetPickerUi.hasKeyCode(21, keyEvent)) {
                            handled = ((GridNavigator) holder).move(3, true);
                        } else if (WidgetPickerUi.hasKeyCode(22, keyEvent)) {
                            handled = ((GridNavigator) holder).move(4, true);
                        } else if (WidgetPickerUi.hasKeyCode(23, keyEvent)) {
                            TextActionDelegate delegate = ((TextInputState) this.second).textDelegate;
                            // The centre key counts as handled even when textDelegate is null, so
                            // the event is consumed without a click.
                            if (delegate != null) {
                                ((ClickListener) delegate).onClick();
                            }
                            handled = true;
                        }
                    }
                    return handled;
                }
        }
    }
}
