package unnamed;

public final class AnimatedValueSetter implements Callback {
    public final int kind;
    public final float value;

    /**
     * The argument order is value first, then kind.
     */
    public AnimatedValueSetter(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.value;
        switch (i) {
            case 0:
                LayerScope layerScope = (LayerScope) arg;
                layerScope.getClass();
                layerScope.setRotationZ(f);
                break;
            case 1:
                PreferencesMap preferencesMap = (PreferencesMap) arg;
                preferencesMap.getClass();
                // Scrim and dock opacity are kept in 0 to 1. App label scale is kept in 0.8 to
                // 1.6, and dot scale in 0.6 to 1.8, so 2.0 is stored as 1.8.
                Float valueOf = MathUtils.clamp(f, 0.0f, 1.0f);
                preferencesMap.set(SettingsKeys.statusBarScrim, valueOf);
                break;
            case 2:
                PreferencesMap preferencesMap2 = (PreferencesMap) arg;
                preferencesMap2.getClass();
                Float valueOf2 = MathUtils.clamp(f, 0.8f, 1.6f);
                preferencesMap2.set(SettingsKeys.appLabelScale, valueOf2);
                break;
            case 3:
                PreferencesMap preferencesMap3 = (PreferencesMap) arg;
                preferencesMap3.getClass();
                Float valueOf4 = MathUtils.clamp(f, 0.0f, 1.0f);
                preferencesMap3.set(SettingsKeys.dockOpacity, valueOf4);
                break;
            default:
                PreferencesMap preferencesMap4 = (PreferencesMap) arg;
                preferencesMap4.getClass();
                // Every kind above 3 lands here.
                Float valueOf5 = MathUtils.clamp(f, 0.6f, 1.8f);
                preferencesMap4.set(SettingsKeys.notifDotScale, valueOf5);
                break;
        }
        return unit;
    }
}
