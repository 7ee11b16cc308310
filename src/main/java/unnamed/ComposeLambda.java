/*
 * Several small composable and comparison bodies share this class. The constructor picks the
 * branch, packed carries a long argument and value the captured object. Kinds 0 and 2 each emit
 * one layout node by the same steps. They open a group, create or reuse the node, set measure
 * policy, locals, key hash and modifier, emit children, then close. When composer.S returns false,
 * those branches call composer.V and emit nothing. Kind 1 compares a key and timestamp with the
 * captured pair. The default branch forwards to f42.c.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import org.evreto.launcher.R;

/**
 * Runs one of several two-argument bodies, selected by kind. Kinds 0 to 2 have their own branches,
 * and any other kind uses the default branch. Only kind 1 returns something other than Unit.INSTANCE.
 */
public final class ComposeLambda implements ij0 {
    /**
     * Chooses the branch in invoke; only the constructors set it.
     */
    public final int kind;
    public final long packed;
    public final Object value;

    public ComposeLambda(int kind, long packed, Object value) {
        this.kind = kind;
        this.packed = packed;
        this.value = value;
    }

    /**
     * This constructor always sets kind 3, so invoke runs the default branch. The int argument is not
     * kept.
     */
    public ComposeLambda(long packed, ij0 originalComposable, int ignored) {
        kind = 3;
        this.packed = packed;
        this.value = originalComposable;
    }

    /**
     * Keeps the earlier key and timestamp for kind 1 to compare new ones against.
     */
    public ComposeLambda(String previousKey, long previousTimestamp) {
        kind = 1;
        this.value = previousKey;
        this.packed = previousTimestamp;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = kind;
        boolean result = false;
        Object unit = Unit.INSTANCE;
        long packed = this.packed;
        Object captured = this.value;
        switch (i) {
            case 0: {
                ra1 modifier = (ra1) captured;
                ak0 composer = (ak0) first;
                int changed = (Integer) second;
                // The low bit, and whether the low two bits differ from 2, go to composer.S; for
                // example, changed 2 passes 0 and false, and changed 3 passes 1 and true.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The sentinel value means no packed size was given
                    if (packed != 9205357640488583168L) {
                        // Each branch opens a group with its own key and closes it with p(false),
                        // so the two paths occupy distinct groups.
                        composer.b0(-1244013944);
                        // Takes two dimensions out of packed through w60.b and w60.a and applies
                        // them to modifier through hb2.f.
                        ra1 sized = hb2.f(modifier, w60.b(packed), w60.a(packed), 0.0f, 0.0f, 12);
                        v81 measurePolicy = BoxLayouts.boxPolicy(Alignments.topCenter, false);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap localMap = composer.l();
                        ra1 materialized = UiHelpers.materialize(composer, sized);
                        aw factory = UiNodeCompanion.constructor;
                        composer.e0();
                        // When the composer's S field is true a new node is created with factory;
                        // otherwise composer.n0 is called instead.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.n0();
                        }
                        // These setters must run between e0 and the closing p(true) so they reach
                        // the node just created or reused.
                        NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                        NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, localMap);
                        Integer keyHash = compositeKeyHash;
                        NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, keyHash);
                        NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
                        NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized);
                        f6.b(null, composer, 0, 1);
                        // p(true) closes the node and p(false) closes the group opened by b0.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.b0(-1243644858);
                        f6.b(modifier, composer, 0, 0);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1:
                String key = (String) first;
                long longValue = ((Long) second).longValue();
                // Returns true when either the key or the timestamp differs; for example, captured
                // key a at 5 against a at 5 gives false, and against a at 6 gives true.
                if (!dw0.v(key, (String) captured) || longValue != packed) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 2: {
                nf2 stateHolder = (ad1) captured;
                ak0 composer2 = (ak0) first;
                int changed2 = (Integer) second;
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    sk alignment = c3.o;
                    p02 rowPolicy = o02.a(new vf(1.0f, true, new pb0(4)), alignment, composer2, 54);
                    int compositeKeyHash = Long.hashCode(composer2.T);
                    CompositionLocalMap localMap = composer2.l();
                    oa1 baseModifier = ModifierBridge.EMPTY;
                    // Starts from the empty modifier, so the node carries only what materialize
                    // adds.
                    ra1 materialized = UiHelpers.materialize(composer2, baseModifier);
                    aw factory = UiNodeCompanion.constructor;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.n0();
                    }
                    NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer2, rowPolicy);
                    NodeUpdates.set(UiNodeCompanion.setLocalMap, composer2, localMap);
                    Integer keyHash = compositeKeyHash;
                    NodeUpdates.set(UiNodeCompanion.setKeyHash, composer2, keyHash);
                    NodeUpdates.apply(composer2, UiNodeCompanion.applyDeferred);
                    NodeUpdates.set(UiNodeCompanion.setModifier, composer2, materialized);
                    // State is read twice through getValue, once for the charging flag and once
                    // for the percent.
                    StatusBarState statusBarState = (StatusBarState) stateHolder.getValue();
                    // Separate group keys keep the charging icon's slot apart from the empty
                    // branch, so toggling charging swaps whole groups.
                    if (statusBarState.battery.charging) {
                        composer2.b0(1848747971);
                        // packed is passed through to hr0.b unchanged.
                        hr0.b(ep.N(R.drawable.ic_status_charging, composer2, 0), StringResources.stringResource(R.string.status_desc_charging, composer2), hb2.g(baseModifier, 10.0f), packed, composer2, 392, 0);
                        composer2.p(false);
                    } else {
                        composer2.b0(1849064140);
                        composer2.p(false);
                    }
                    // z1.f receives the same packed value as the icon.
                    z1.f(((StatusBarState) stateHolder.getValue()).battery.percent, packed, null, composer2, 0);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return unit;
            }
            default:
                ak0 composer3 = (ak0) first;
                ((Integer) second).getClass();
                // Ignores the incoming changed value and always passes updateChangedFlags(1).
                f42.c(packed, (ij0) captured, composer3, ResultUtils.updateChangedFlags(1));
                return unit;
        }
    }
}
