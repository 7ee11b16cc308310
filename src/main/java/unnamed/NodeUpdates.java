package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater (set, reconcile) under the name the minified code gives it. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Updater.set: applies the setter when inserting or when the value differs from the last one. */
    @SuppressWarnings("unchecked")
    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        Object v = value instanceof androidx.compose.ui.Modifier ? ModifierBridge.unwrap((androidx.compose.ui.Modifier) value) : value;
        Function2 block = setter instanceof NodeSetter ? ((NodeSetter) setter).real : setter;
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), v)) {
            composer.updateRememberedValue(v);
            composer.apply(v, block);
        }
    }

    /** Updater.reconcile: runs the update on every pass. */
    @SuppressWarnings("unchecked")
    public static void apply(androidx.compose.runtime.Composer composer, Function1 update) {
        Function1 block = update instanceof NodeUpdater ? ((NodeUpdater) update).real : update;
        composer.apply(Unit.INSTANCE, (Function2<Object, Unit, Unit>) (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
