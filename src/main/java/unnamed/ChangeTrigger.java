package unnamed;

import kotlin.Unit;

/** One-argument actions over a captured value, chosen by kind; kind 16 hands the value to a listener. */
public final class ChangeTrigger implements Callback {
    public final int kind;
    public final Object value;

    public ChangeTrigger(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object listener) {
        if (kind != 16) {
            throw new IllegalArgumentException("ChangeTrigger kind " + kind);
        }
        ((Callback) listener).invoke(value);
        return Unit.INSTANCE;
    }
}
