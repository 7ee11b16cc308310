/*
 * Packs one of three deferred render calls into a two-argument callback. Each constructor fixes
 * kind (0, 1 or 2) and stores its arguments in the shared first, second, flag and bits fields.
 * invoke casts those fields back according to kind and forwards them, with p1 cast to
 * ComposeContext. Kind 0 goes to Widgets.renderConfig, kind 1 goes to Widgets.renderLabel, and
 * every other kind goes to StateWidgets.render.
 */
package unnamed;

public final class DelegateInvoker implements BiCallback {
    public final int kind;
    /**
     * Holds the LayoutConfig, the style name String or the InteractionHolder, depending on which
     * constructor ran.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds the ClickAction, the label Callback or the IndicationStyle, matching the constructor
     * that set first.
     */
    public final Object second;
    public final int bits;

    public DelegateInvoker(LayoutConfig layoutConfig, ClickAction onClick, boolean positionAligned, int bits) {
        this.kind = 0;
        this.first = layoutConfig;
        this.second = onClick;
        this.flag = positionAligned;
        this.bits = bits;
    }

    public DelegateInvoker(String styleName, boolean enabled, Callback label, int bits) {
        this.kind = 1;
        this.first = styleName;
        this.flag = enabled;
        this.second = label;
        this.bits = bits;
    }

    public DelegateInvoker(boolean unbounded, InteractionHolder interaction, IndicationStyle indication, int bits) {
        this.kind = 2;
        this.flag = unbounded;
        this.first = interaction;
        this.second = indication;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The branches rely on kind to know which types first and second hold, so each cast only
        // succeeds for the constructor that set that kind.
        switch (kind) {
            case 0: {
                LayoutConfig cfg = (LayoutConfig) first;
                ClickAction onClick = (ClickAction) second;
                ComposeContext c = (ComposeContext) p1;
                // The lowest bit of bits is set before conversion; for example, 6 is passed on as
                // 7 and 7 stays 7.
                Widgets.renderConfig(cfg, onClick, flag, c, ResultUtils.toFlags(bits | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                String format = (String) first;
                Callback onValue = (Callback) second;
                ComposeContext c = (ComposeContext) p1;
                Widgets.renderLabel(format, flag, onValue, c, ResultUtils.toFlags(bits | 1));
                return UnitValue.INSTANCE;
            }
            default: {
                InteractionHolder interaction = (InteractionHolder) first;
                IndicationStyle indication = (IndicationStyle) second;
                ComposeContext c = (ComposeContext) p1;
                StateWidgets.render(flag, interaction, indication, c, ResultUtils.toFlags(bits | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
