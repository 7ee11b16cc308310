/*
 * Composable content for a battery widget, called with a layout scope, a Composer and change
 * flags. It emits a padded row holding a box with the given size and a click action. In that box a
 * canvas draws a ring from the colors and battery state, and after it comes a row with an optional
 * charging icon and the clamped percentage. When showName is set, a weighted column with the
 * widget name and the charging or on-battery text follows the box. Click and draw objects are
 * remembered and rebuilt only when their inputs change, and the whole body is skipped when the
 * composer allows it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;

import org.evreto.launcher.R;

public final class BatteryWidgetContent implements Dispatcher {
    public final Context context;
    /**
     * Edge length of the ring box; it also scales the icon, the gap and the percentage text.
     */
    public final float dpSize;
    public final BatteryStatus batteryState;
    public final Density density;
    public final Shadow fontFamily;
    public final boolean showName;
    public final long textColor;
    public final long accentColor;

    /**
     * Interaction source passed along with the click action to the ring box.
     */
    public final MutableInteractionSource modifier;

    public BatteryWidgetContent(float size, MutableInteractionSource modifier,
                                Context context,
                                boolean showName, long textColor,
                                long accentColor, BatteryStatus batteryState,
                                Density density, Shadow fontFamily) {
        super();
        this.dpSize = size;
        this.modifier = modifier;
        this.context = context;
        this.showName = showName;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.batteryState = batteryState;
        this.density = density;
        this.fontFamily = fontFamily;
    }

    @Override
    public final Object invoke(Object box, Object composerArg, Object changed) {
        BatteryStatus state = this.batteryState;
        boolean charging = state.charging;
        ConstraintsScope scope = (ConstraintsScope) box;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changed;
        scope.getClass();
        // Flags 16 give 16 & 0x11 = 16, so the second argument is false; flags 0, 1 or 17 give
        // true. When shouldExecute returns false, the body is skipped below.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ModifierBridge fillMaxSize = Sizing.fillMaxSize;
            Modifier padded = Paddings.padding(fillMaxSize, 6.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicyBridge rowPolicy = o02.a(
                    new vf(12.0F, true, new pb0(3)), centerVertically, composer, 54);
            // Every node here is set up in the same order: the key hash and locals are read and
            // the modifier is materialized, then the node is created or reused, then the measure
            // policy, locals, key hash and modifier are set.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            Modifier rowModifier = AppBanner.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            NodeFactory constructor = Node.constructor;
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Node.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = Node.setLocals;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Node.setKeyHash;
            Updater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater applyKeyHash = Node.initBlock;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = Node.setModifier;
            Updater.set(setModifier, composer, rowModifier);

            // Ring with the charge level
            androidx.compose.ui.Alignment center = Alignments.center;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            float size = this.dpSize;
            Modifier ringSize = Sizing.size(empty, size);
            Context ctx = this.context;
            boolean contextChanged = composer.changed(ctx);
            Object clickAction = composer.rememberedValue();
            Object emptyMarker = Composables.EMPTY;
            // The click action is rebuilt only when the context changed or nothing is remembered
            // yet (EMPTY); otherwise the same object is kept across recompositions.
            if (contextChanged || clickAction == emptyMarker) {
                clickAction = new ContextClickAction(ctx, 0);
                composer.updateRememberedValue(clickAction);
            }
            ClickAction onClick = (ClickAction) clickAction;
            Modifier clickableRing = (Modifier) ComposeUtils.chainModifierDefaults((ra1) ringSize, this.modifier, null, false, null, onClick, 28);
            MeasurePolicyBridge boxPolicy = BoxLayouts.boxPolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentLocalMap();
            Modifier boxModifier = AppBanner.materializeModifier(composer, clickableRing);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            // Takes the same key-hash setter and init block that the outer row uses directly.
            InlineUtils.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, boxModifier);
            long textColor = this.textColor;
            boolean textColorChanged = composer.changedLong(textColor);
            long accentColor = this.accentColor;
            // Bitwise | rather than || runs all three changed checks every time; the drawer is
            // rebuilt when either color or the state object changed.
            boolean drawInputsChanged = textColorChanged | composer.changedLong(accentColor) | composer.changed(state);
            Object drawer = composer.rememberedValue();
            if (drawInputsChanged || drawer == emptyMarker) {
                drawer = new RingDrawer(textColor, accentColor, state);
                composer.updateRememberedValue(drawer);
            }
            Drawing.canvas(fillMaxSize, (Callback) drawer, composer, 6);

            // Charging icon and percentage inside the ring
            MeasurePolicyBridge innerRowPolicy = o02.a(Arrangements.start, centerVertically, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocals = composer.currentLocalMap();
            Modifier innerModifier = AppBanner.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, innerRowPolicy);
            Updater.set(setLocals, composer, innerLocals);
            InlineUtils.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, innerModifier);
            // Charging adds an icon of 0.17 × size and an item of width 0.02 × size before the
            // text, so size 48 gives 8.16 and 0.96. Each branch opens a replace group with its own
            // key, the empty one included.
            if (charging) {
                composer.startReplaceGroup(-1450258286);
                hr0.b(Checker.painterResource(R.drawable.ic_status_charging, composer, 0),
                        StringResources.stringResource(R.string.status_desc_charging, composer),
                        Sizing.size(empty, 0.17F * size), accentColor, composer, 8, 0);
                q42.f(composer, Sizing.width(empty, size * 0.02F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1449866198);
                composer.end(false);
            }
            // The percentage is clamped to 0..100 before formatting, so 105 shows "100%" and -3
            // shows "0%".
            String percent = MathUtils.clamp(state.percent, 0, 100) + "%";
            // Text size scales with the ring and is converted through the density; size 48 gives
            // 11.04 before conversion.
            long fontSize = TextStyles.toSp(this.density, size * 0.23F);
            FontWeight weight = TextStyles.EMPHASIZED;
            ym2.b(percent, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    TextStyles.of(0L, fontSize, weight, 0L, this.fontFamily, 0, 0L, null, 16769017),
                    composer, 0, 24576, 114682);
            // These two ends close the inner row and then the box, the reverse of the order in
            // which they were started.
            composer.end(true);
            composer.end(true);

            // Optional widget name and charging status
            if (this.showName) {
                composer.startReplaceGroup(-1625579611);
                float weightValue = 1.0F;
                if (!(1.0F > 0.0)) {
                    Checks.requireArgument("invalid weight; must be greater than zero");
                }
                // Weight 1.0 passes the positive check and is below Float.MAX_VALUE, so it is used
                // as is.
                WeightModifier layoutWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true);
                MeasurePolicyBridge columnPolicy = Columns.column(Arrangements.top,
                        Alignments.start, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap columnLocals = composer.currentLocalMap();
                Modifier columnModifier = AppBanner.materializeModifier(composer, layoutWeight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, columnPolicy);
                Updater.set(setLocals, composer, columnLocals);
                InlineUtils.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                Updater.set(setModifier, composer, columnModifier);
                // The name uses the theme's bodyMedium style; the status line below uses
                // labelMedium with textColor at 0.8 alpha and shows the charging or on-battery
                // string.
                String name = StringResources.stringResource(R.string.battery_widget_name, composer);
                androidx.compose.runtime.CompositionLocal typographyKey = TextStyles.LocalTypography;
                ym2.b(name, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(typographyKey)).getBodyMedium(), composer, 0, 0, 131066);
                ym2.b(StringResources.stringResource(
                                charging ? R.string.battery_widget_charging : R.string.battery_widget_on_battery, composer),
                        null, ColorUtils.withAlpha(0.8F, textColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(typographyKey)).getLabelMedium(), composer, 0, 0, 131066);
                // Closes the column node and then its replace group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1146999988);
                composer.end(false);
            }
            // Closes the outer row opened at the top.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
