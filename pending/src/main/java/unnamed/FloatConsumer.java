package unnamed;

/**
 * This takes a Float and continues the drag animation with the captured state. Both mode branches
 * make the same call.
 */
public final class FloatConsumer implements Callback {
    public final int mode;
    public final AnimationController animationController;
    public final CoroutineScope dragScope;
    public final MutableStateHolder onStart;
    public final MutableStateHolder onEnd;
    public final FloatValue velocityTracker;
    public final MutableStateHolder onCancel;

    public FloatConsumer(AnimationController animationController, CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, FloatValue floatValue, MutableStateHolder mutableStateHolder3, int i) {
        this.mode = i;
        this.animationController = animationController;
        this.dragScope = coroutineScope;
        this.onStart = mutableStateHolder;
        this.onEnd = mutableStateHolder2;
        this.velocityTracker = floatValue;
        this.onCancel = mutableStateHolder3;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The unboxing cast throws ClassCastException for a non-Float argument and
        // NullPointerException for null.
        float value = (Float) object;
        switch (mode) {
            case 0:
                ComposeUtils.continueDragAnimation(this.animationController, this.dragScope, this.onStart, this.onEnd, this.velocityTracker, this.onCancel, value);
                return unit;
            default:
                ComposeUtils.continueDragAnimation(this.animationController, this.dragScope, this.onStart, this.onEnd, this.velocityTracker, this.onCancel, value);
                return unit;
        }
    }
}
