/*
 * Tracks one content transition with a growable list of entries, observable entering and exiting
 * flags, and the time of the last frame. Render is a composable that remembers a nullable state
 * holder across recompositions. While either flag is true, it also remembers an effect built from
 * that holder and this object and runs it through ComposeUtils.rememberUpdatedCoroutine. Setting
 * either flag through its MutableState moves Render between its two branches.
 */
package unnamed;

public final class ContentTransitionState {
    /**
     * Starts with a 16-slot backing array.
     */
    public final ObjectArrayList entries = new ObjectArrayList(new TransitionEntry[16]);
    public final MutableState isExiting = Invalidator.mutableStateOf(Boolean.FALSE);
    /**
     * Starts at Long.MIN_VALUE, and nothing in this class writes it.
     */
    public long lastFrameTime = Long.MIN_VALUE;
    /**
     * Set to true in the constructor while isExiting starts false, so a new instance takes the
     * effect branch on its first Render.
     */
    public final MutableState isEntering;

    public ContentTransitionState() {
        Boolean bool = Boolean.TRUE;
        this.isEntering = Invalidator.mutableStateOf(bool);
    }

    // Runs the transition effect only while entering or exiting.
    public final void Render(int i, Composer composer) {
        composer.startRestartGroup(-318043801);
        // Change bits are 4 when the composer reports this object changed and 2 when it does not,
        // OR'ed with the caller's flags in i.
        int changed = (composer.changed(this) ? 4 : 2) | i;
        // Example: with i = 0 and this unchanged, changed = 2, so the first argument is 0 and the
        // second is false. Bit 0 set, or low bits other than exactly 2, make the second argument
        // true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            final EmptyMarker2 emptyMarker = ComposerHelpers.EMPTY;
            // The empty marker means nothing is remembered yet (first composition). A holder of
            // null is then created and stored for later passes to reuse.
            if (remembered == emptyMarker) {
                remembered = Invalidator.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            final MutableStateHolder currentAnimationEntry = (MutableStateHolder) remembered;
            // With both flags false, an empty replaceable group is opened and closed and no effect
            // runs. The two branches use different group keys so the composer can tell them apart.
            if (!((Boolean) this.isEntering.getValue()).booleanValue() && !((Boolean) this.isExiting.getValue()).booleanValue()) {
                composer.startReplaceGroup(-143455237);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-144841960);
                boolean changedThis = composer.changed(this);
                Object effect = composer.rememberedValue();
                // The effect is rebuilt when this object changed or when none is remembered yet.
                // Otherwise the stored one is reused.
                if (changedThis || effect == emptyMarker) {
                    effect = new LauncherTaskContinuation(currentAnimationEntry, this, null, 14);
                    composer.updateRememberedValue(effect);
                }
                ComposeUtils.rememberUpdatedCoroutine((SuspendFunction2) effect, composer, this);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null. When it returns a scope, that scope gets an update
        // block that carries this and i.
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateBlock = new ScopeUpdateBlock(this, i, 10);
        }
    }
}
