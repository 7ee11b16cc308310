package unnamed;

/**
 * Forwards a Float to settleDragAnimation with the captured state. Both caseIndex branches make
 * the same call.
 */
public final class FloatUpdateLambda implements Callback {
    public final FloatValue value;
    public final ImageEffectSpec spec;
    public final int caseIndex;
    public final AnimationController controller;
    public final MutableStateHolder first;
    public final CoroutineScope scope;
    public final MutableStateHolder second;
    public final MutableStateHolder third;

    public FloatUpdateLambda(AnimationController animationController, CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, ImageEffectSpec imageEffectSpec, FloatValue floatValue, int i) {
        this.caseIndex = i;
        this.controller = animationController;
        this.scope = coroutineScope;
        this.first = mutableStateHolder;
        this.second = mutableStateHolder2;
        this.third = mutableStateHolder3;
        this.spec = imageEffectSpec;
        this.value = floatValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a Float. A null argument throws NullPointerException.
                ComposeUtils.settleDragAnimation(this.controller, this.scope, this.first, this.second, this.third, this.spec, this.value, ((Float) obj).floatValue());
                return Unit.INSTANCE;
            default:
                ComposeUtils.settleDragAnimation(this.controller, this.scope, this.first, this.second, this.third, this.spec, this.value, ((Float) obj).floatValue());
                return Unit.INSTANCE;
        }
    }
}
