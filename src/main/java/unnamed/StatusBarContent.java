/*
 * Composable body of the status bar, invoked with a Composer and a changed mask. When the composer
 * reports nothing to do, it skips to the group end. Otherwise it remembers a placement callback
 * and a measure policy, emits one layout node, and fills it in a fixed order: title slot, extra
 * items, flag icons, mobile label, Wi-Fi label, then battery label. Each optional piece sits in a
 * replace group with different keys for its shown and hidden cases, so toggling one piece does not
 * shift the groups of the others. Mobile, Wi-Fi and battery data are read from uiState on every
 * call.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import org.evreto.launcher.R;

// Status bar row: title, extra items, flag icons, mobile and Wi-Fi signal, battery.
public final class StatusBarContent implements SuspendFunction2 {
    /**
     * Used as a value in the row's padding call, not to size any icon.
     */
    public final float iconSize;
    /**
     * Together with expanded, this decides when the measure policy is rebuilt.
     */
    public final int iconKey;
    public final boolean expanded;
    /**
     * Shared by the remembered placement callback and the measure policy.
     */
    public final MutableStateHolder onAction;
    public final MutableStateHolder onRefresh;
    /**
     * Each element is cast to StatusItem when the row is filled, so any other element type throws
     * ClassCastException.
     */
    public final List items;
    public final StatusFlags statusFlags;
    public final long iconColor;
    /**
     * Maps a signal level to a label color for the mobile and Wi-Fi labels.
     */
    public final LevelColors formatter;
    public final long textColor;
    public final String title;
    /**
     * Holder of StatusBarState; it is read again for each field rather than once, so each read
     * sees the holder's current value.
     */
    public final MutableStateHolder uiState;

    public StatusBarContent(float iconSize, int iconKey, boolean expanded, MutableStateHolder onAction, MutableStateHolder onRefresh, List items, StatusFlags statusFlags, long iconColor, LevelColors text, long textColor, String title, MutableStateHolder state) {
        this.iconSize = iconSize;
        this.iconKey = iconKey;
        this.expanded = expanded;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.items = items;
        this.statusFlags = statusFlags;
        this.iconColor = iconColor;
        this.formatter = text;
        this.textColor = textColor;
        this.title = title;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        Composer composer = (Composer) arg;
        int changed = (Integer) arg2;
        // shouldExecute receives bit 0 of changed, and whether the low two bits are anything but
        // 2; when it declines, skipToGroupEnd keeps the output of the last run.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            LayoutConfig modifier = PaddingModifiers.padding(Spacing.INSTANCE, 0.0f, this.iconSize, 0.0f, 8.0f, 5);
            // The remembered slot is empty only on the first run, so the ConsumerAction is built
            // once and keeps the onAction it first saw.
            Object it = composer.rememberedValue();
            MutableStateHolder onAction = this.onAction;
            Object empty = ComposerHelpers.EMPTY;
            if (it == empty) {
                it = new ConsumerAction(onAction, 14);
                composer.updateRememberedValue(it);
            }
            LayoutConfig listModifier = AppGridContent.withPlacementCallback(modifier, (Callback) it);
            int iconKey = this.iconKey;
            // Both keys are checked on every call so that each is recorded. The policy is rebuilt
            // when iconKey or expanded changed or nothing is stored yet, but not when only
            // onRefresh or onAction changed.
            boolean key = composer.changed(iconKey);
            boolean key11 = composer.changed(this.expanded);
            Object it2 = composer.rememberedValue();
            if ((key | key11) || it2 == empty) {
                it2 = new WrappingMeasurePolicy(iconKey, this.expanded, this.onRefresh, onAction);
                composer.updateRememberedValue(it2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) it2;
            // The composer's long compound key hash is folded to an int and stored on the node.
            int compositionKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositionContext = composer.currentCompositionLocalMap();
            LayoutConfig resolvedModifier = AppBanner.materializeModifier(composer, listModifier);
            NodeFactory applier = Node.constructor;
            // A new node is created only while inserting; on later runs the existing node is
            // reused and only its properties are set again.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeUtil2.set(Node.setMeasurePolicy, composer, measurePolicy);
            ComposeUtil2.set(Node.setCompositionLocalMap, composer, compositionContext);
            Integer hashCode = compositionKey;
            ComposeUtil2.set(Node.setCompositeKeyHash, composer, hashCode);
            // Runs the node's init block between the key hash and the modifier, in the same order
            // on every run.
            ComposeUtil2.init(composer, Node.initBlock);
            ComposeUtil2.set(Node.setModifier, composer, resolvedModifier);
            // The title always comes first in the row.
            StatusBarItems.statusSlot(ComposableLambdas.rememberLambda(-401304175, new TextSlotLambda(this.title, 3, (byte) 0), composer), composer, 6);
            // One group wraps the whole loop, so the number of items can change between calls
            // without disturbing the groups after it.
            composer.startReplaceGroup(767704447);
            for (StatusItem icon : (List<StatusItem>) this.items) {
                StatusBarItems.statusSlot(ComposableLambdas.rememberLambda(-1619390137, new ScopeUpdateBlock(24, icon), composer), composer, 6);
            }
            composer.end(false);
            StatusFlags flags = this.statusFlags;
            // Airplane is kept in a local because it is checked again for the mobile label.
            boolean alarmOn = flags.alarm;
            boolean airplaneOn = flags.airplane;
            long color = this.iconColor;
            // Icons share iconColor and follow a fixed order from alarm to airplane; for each one
            // the shown and hidden branches open groups with different keys and both close with
            // end(false).
            if (alarmOn) {
                composer.startReplaceGroup(767719798);
                StatusBarItems.statusIcon(R.drawable.ic_status_alarm, color, StringResources.stringResource(R.string.status_desc_alarm, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1970405468);
            }
            composer.end(false);
            if (flags.doNotDisturb) {
                composer.startReplaceGroup(767723378);
                StatusBarItems.statusIcon(R.drawable.ic_status_dnd, color, StringResources.stringResource(R.string.status_desc_dnd, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1970298332);
            }
            composer.end(false);
            if (flags.silent) {
                composer.startReplaceGroup(767726936);
                StatusBarItems.statusIcon(R.drawable.ic_status_silent, color, StringResources.stringResource(R.string.status_desc_silent, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1970182268);
            }
            composer.end(false);
            if (flags.vibrate) {
                composer.startReplaceGroup(767730714);
                StatusBarItems.statusIcon(R.drawable.ic_status_vibrate, color, StringResources.stringResource(R.string.status_desc_vibrate, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1970063228);
            }
            composer.end(false);
            if (flags.location) {
                composer.startReplaceGroup(767734588);
                StatusBarItems.statusIcon(R.drawable.ic_status_location, color, StringResources.stringResource(R.string.status_desc_location, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969941212);
            }
            composer.end(false);
            if (flags.nfc) {
                composer.startReplaceGroup(767738354);
                StatusBarItems.statusIcon(R.drawable.ic_status_nfc, color, StringResources.stringResource(R.string.status_desc_nfc, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969834076);
            }
            composer.end(false);
            if (flags.dataSaver) {
                composer.startReplaceGroup(767742014);
                StatusBarItems.statusIcon(R.drawable.ic_status_datasaver, color, StringResources.stringResource(R.string.status_desc_datasaver, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969709084);
            }
            composer.end(false);
            if (flags.bluetooth) {
                composer.startReplaceGroup(767746046);
                StatusBarItems.statusIcon(R.drawable.ic_status_bluetooth, color, StringResources.stringResource(R.string.status_desc_bluetooth, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969584092);
            }
            composer.end(false);
            if (flags.vpn) {
                composer.startReplaceGroup(767749874);
                StatusBarItems.statusIcon(R.drawable.ic_status_vpn, color, StringResources.stringResource(R.string.status_desc_vpn, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969476956);
            }
            composer.end(false);
            if (airplaneOn) {
                composer.startReplaceGroup(767753500);
                StatusBarItems.statusIcon(R.drawable.ic_status_airplane, color, StringResources.stringResource(R.string.status_desc_airplane, composer), composer, 0);
            } else {
                composer.startReplaceGroup(-1969354940);
            }
            composer.end(false);
            MutableStateHolder uiStateHolder = this.uiState;
            // The mobile label needs mobile enabled in the state.
            boolean mobileEnabled = ((StatusBarState) uiStateHolder.getValue()).mobile.enabled;
            LevelColors text = this.formatter;
            // The mobile signal is hidden while airplane mode is on.
            if (!mobileEnabled || airplaneOn) {
                // An empty group keeps a group in place when the mobile label is hidden.
                composer.startReplaceGroup(-1968959132);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1969190733);
                // The label color comes from formatter.colorFor at the current mobile level, and
                // the signal drawing is remembered as a lambda with key mode 1.
                StatusBarItems.statusLabel(((StatusBarState) uiStateHolder.getValue()).mobile.label, text.colorFor(((StatusBarState) uiStateHolder.getValue()).mobile.level), ComposableLambdas.rememberLambda(-1380002006, new SignalIndicatorLambda(text, uiStateHolder, 1), composer), composer, 384);
                composer.end(false);
            }
            if (((StatusBarState) uiStateHolder.getValue()).wifi.enabled) {
                composer.startReplaceGroup(-1968683201);
                // Ordinals 0, 1 and 2 pick the band_24, band_5 and band_6 strings. Ordinal 3
                // leaves the label null. Any other ordinal reaches throwNoWhenBranchMatched, and
                // the return after it leaves invoke with null.
                int bandOrdinal = ((StatusBarState) uiStateHolder.getValue()).wifi.band.ordinal();
                String bandLabel = null;
                if (bandOrdinal == 0) {
                    composer.startReplaceGroup(767780234);
                    bandLabel = StringResources.stringResource(R.string.status_wifi_band_24, composer);
                    composer.end(false);
                } else if (bandOrdinal == 1) {
                    composer.startReplaceGroup(767782889);
                    bandLabel = StringResources.stringResource(R.string.status_wifi_band_5, composer);
                    composer.end(false);
                } else if (bandOrdinal != 2) {
                    if (bandOrdinal != 3) {
                        composer.startReplaceGroup(767778570);
                        composer.end(false);
                        ErrorUtils.throwNoWhenBranchMatched();
                        return null;
                    }
                    // Ordinal 3 still shows the Wi-Fi label and indicator, only without band text.
                    composer.startReplaceGroup(-1968370753);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(767785513);
                    bandLabel = StringResources.stringResource(R.string.status_wifi_band_6, composer);
                    composer.end(false);
                }
                // The same lambda type as the mobile label is used here, with mode 0, and the
                // label color follows the Wi-Fi level.
                StatusBarItems.statusLabel(bandLabel, text.colorFor(((StatusBarState) uiStateHolder.getValue()).wifi.level), ComposableLambdas.rememberLambda(1050748459, new SignalIndicatorLambda(text, uiStateHolder, 0), composer), composer, 384);
                composer.end(false);
            } else {
                // An empty group keeps a group in place when Wi-Fi is off.
                composer.startReplaceGroup(-1967940348);
                composer.end(false);
            }
            // The battery percent is formatted into the string resource; unlike the signal labels,
            // its color is the fixed textColor rather than one derived from a level.
            String batteryDesc = StringResources.stringResourceFormatted(R.string.status_battery_percent, new Object[]{((StatusBarState) uiStateHolder.getValue()).battery.percent}, composer);
            long color6 = this.textColor;
            LambdaWrapper content = ComposableLambdas.rememberLambda(2019880754, new ComposeLambda(2, color6, uiStateHolder), composer);
            StatusBarItems.statusLabel(batteryDesc, color6, content, composer, 384);
            // end(true) closes the node opened by startReusableNode, after all the children above
            // are emitted.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
