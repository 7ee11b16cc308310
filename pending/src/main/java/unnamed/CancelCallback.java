/*
 * Responds to a CancellationSignal being cancelled by running one of two actions on the stored
 * target. The constructor fixes kind, so an instance always takes the same branch: kind 0 calls
 * e(null) on an ff2, and any other kind works on an em2's field d.
 */
package unnamed;

import android.os.CancellationSignal;

// Reusable lambda for cancellation callbacks.
public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0: {
                ((ff2) target).e(null);
                break;
            }
            default: {
                em2 manager = (em2) target;
                if (manager != null) {
                    a41 state = manager.d;
                    if (state != null) {
                        state.e(in2.b);
                    }
                    // The field d is read again instead of reusing state, so if the e call above
                    // replaced or cleared it, f goes to the current value or is skipped.
                    a41 state2 = manager.d;
                    if (state2 != null) {
                        state2.f(in2.b);
                    }
                }
                break;
            }
        }
    }
}
