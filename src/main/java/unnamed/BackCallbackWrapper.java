/*
 * Passes a platform back-invoked event on to a stored target whose type depends on kind.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackCallbackWrapper implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ClickAction action = (ClickAction) this.target;
                // Kind 0 allows a null ClickAction and then does nothing; any other kind casts
                // target to Function0 and calls it.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
