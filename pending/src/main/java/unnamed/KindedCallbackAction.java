/*
 * Adapts the two-argument call h to actions on the receiver kept in the o2 superclass field d,
 * chosen by kind. Kind 0 unboxes b to an int and passes it first to the wt's d method, with a
 * second. Other kinds unwrap the long from an mt2 and start an i32 through cw0.p on the scope from
 * the controller's O.c(). Kind 1 passes 2 as the i32's last argument, and every other kind passes
 * 1. In those kinds b is cast to fy but not passed on.
 */
package unnamed;

import kotlin.Unit;

// Reusable kinded lambda for callbacks taking two reference args.
public final class KindedCallbackAction extends o2 implements ij0 {
    public final int kind;

    /**
     * super receives flags before owner, so the argument order differs from this constructor's
     * own.
     */
    public KindedCallbackAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object h(Object a, Object b) {
        switch (kind) {
            case 0: {
                ak0 first = (ak0) a;
                int second = ((Number) b).intValue();
                ((wt) this.d).d(second, first);
                return Unit.INSTANCE;
            }
            case 1: {
                long j1 = ((mt2) a).a;
                fy continuation = (fy) b;
                k32 controller = (k32) this.d;
                cw0.p(controller.O.c(), null, new i32(controller, j1, null, 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                long j = ((mt2) a).a;
                fy continuation2 = (fy) b;
                k32 controller2 = (k32) this.d;
                cw0.p(controller2.O.c(), null, new i32(controller2, j, null, 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
