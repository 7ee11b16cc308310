package unnamed;

/** The status row's signal bars: kind 0 for the Wi-Fi network, 1 for the mobile network, in the level's colour. */
public final class SignalIndicatorLambda implements SuspendFunction2 {
    public final LevelColors colors;
    public final MutableStateHolder state;
    public final int kind;

    public SignalIndicatorLambda(LevelColors colors, MutableStateHolder state, int kind) {
        this.colors = colors;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        StatusBarState current = (StatusBarState) state.getValue();
        int level = kind == 0 ? current.wifi.level : current.mobile.level;
        StatusBarItems.signalBars(level, colors.colorFor(level), (androidx.compose.runtime.Composer) composer, (Integer) changed & 1);
        return kotlin.Unit.INSTANCE;
    }
}
