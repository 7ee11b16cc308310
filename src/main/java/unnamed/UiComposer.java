package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;

/**
 * Compose's composer under the names the minified code gives it (UiComposer, ak0, Composer,
 * ComposeContext, GroupComposer, ComposerScope). This class carries their members and hands each
 * call on to the real composer it wraps; the other names extend it, and every instance is a
 * {@link ComposerScope}, so a composer passes each file's cast.
 */
public abstract class UiComposer extends ComposerBridge {
    /** ComposerImpl.inserting, refreshed after each call that moves through the slot table. */
    public boolean inserting;
    /** The same, as the minified code reads it. */
    public boolean S;
    /** ComposerImpl.compositeKeyHashCode under its names. */
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long T;
    /** Composer.applyCoroutineContext: the context effects launched in the composition run in. */
    public final kotlin.coroutines.CoroutineContext R;

    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
        R = real.getApplyCoroutineContext();
        sync();
    }

    /** The bridge for a composer real Compose hands to a project lambda. */
    public static ComposerScope of(androidx.compose.runtime.Composer composer) {
        if (composer instanceof ComposerScope) {
            return (ComposerScope) composer;
        }
        return new ComposerScope(composer);
    }

    @Override
    protected final void sync() {
        boolean isInserting = real.getInserting();
        inserting = isInserting;
        S = isInserting;
        long hash = real.getCompositeKeyHashCode();
        compoundKeyHash = hash;
        compositeKeyHash = hash;
        T = hash;
    }

    /** Composer.skipping. */
    public final boolean E() {
        return getSkipping();
    }

    /** Composer.shouldExecute with its two arguments in the order the minified code passes them. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    public final boolean S(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean skipping(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** ComposerImpl.end(isNode): closes a node when true, else a group. */
    public final void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public final void b0(int key) {
        startReplaceGroup(key);
    }

    public final void startGroup(int key) {
        startReplaceableGroup(key);
    }

    public final Object P() {
        return rememberedValue();
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final void k0(Object value) {
        updateRememberedValue(value);
    }

    public final void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public final void V() {
        skipToGroupEnd();
    }

    public final void e0() {
        startReusableNode();
    }

    public final void n0() {
        useNode();
    }

    public final void k(Function0 factory) {
        createNode(factory);
    }

    public final void X() {
        startDefaults();
    }

    public final void startDefaultsGroup() {
        startDefaults();
    }

    public final void q() {
        endDefaults();
    }

    public final boolean B() {
        return getDefaultsInvalid();
    }

    public final CompositionLocalMap l() {
        return getCurrentCompositionLocalMap();
    }

    public final CompositionLocalMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public final CompositionLocalMap currentLayout() {
        return getCurrentCompositionLocalMap();
    }

    public final CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    /** consume(local): the local's current value. */
    @SuppressWarnings("unchecked")
    public final Object j(androidx.compose.runtime.CompositionLocal local) {
        return consume(local);
    }

    /** startMovableGroup(key, dataKey), as key(...) opens it; closed by end(false). */
    public final void Z(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final boolean changedLong(long value) {
        return changed(value);
    }

    /** The real call returns the same composer; so does the bridge, so callee code keeps it. */
    @Override
    public final ComposerScope startRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
        return (ComposerScope) this;
    }

    public final ComposerScope c0(int key) {
        return startRestartGroup(key);
    }

    /**
     * Closes the restart group. The returned scope takes its restart block later (a field the
     * minified code sets, or updateScope); the real scope runs that block with the bridge.
     */
    @Override
    public final RecomposeScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        RecomposeScope bridge = new RecomposeScope();
        scope.updateScope(bridge);
        return bridge;
    }

    public final RecomposeScope t() {
        return endRestartGroup();
    }
}
