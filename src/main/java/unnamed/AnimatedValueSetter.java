/*
 * Applies one stored float in a way chosen by kind. Kind 0 sets a graphics layer's Z rotation
 * unclamped. Kinds 1 to 3, and any other value, write the float to a different preference key
 * after clamping it to that key's range. Every call returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class AnimatedValueSetter implements Callback {
    public final int kind;
    public final float value;

    public AnimatedValueSetter(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.value;
        // Only kinds 0 to 3 have their own case; every other int takes the default branch.
        switch (i) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) arg;
                // getClass only forces a NullPointerException for a null argument; the same holds
                // in each branch.
                layerScope.getClass();
                layerScope.setRotationZ(f);
                break;
            case 1:
                MutablePreferences preferencesMap = (MutablePreferences) arg;
                preferencesMap.getClass();
                // Status bar scrim is kept within 0 to 1: 1.3 is stored as 1.0, and -0.2 as 0.0.
                Float valueOf = RangesKt.coerceIn(f, 0.0f, 1.0f);
                preferencesMap.set(SettingsKeys.statusBarScrim, valueOf);
                break;
            case 2:
                MutablePreferences preferencesMap2 = (MutablePreferences) arg;
                preferencesMap2.getClass();
                // Label scale is kept within 0.8 to 1.6, so 2.0 is stored as 1.6.
                Float valueOf2 = RangesKt.coerceIn(f, 0.8f, 1.6f);
                preferencesMap2.set(SettingsKeys.appLabelScale, valueOf2);
                break;
            case 3:
                MutablePreferences preferencesMap3 = (MutablePreferences) arg;
                preferencesMap3.getClass();
                Float valueOf4 = RangesKt.coerceIn(f, 0.0f, 1.0f);
                preferencesMap3.set(SettingsKeys.dockOpacity, valueOf4);
                break;
            default:
                MutablePreferences preferencesMap4 = (MutablePreferences) arg;
                preferencesMap4.getClass();
                // Any kind outside 0 to 3, for example 7, writes the notification dot scale
                // clamped to 0.6 to 1.8; 0.5 becomes 0.6.
                Float valueOf5 = RangesKt.coerceIn(f, 0.6f, 1.8f);
                preferencesMap4.set(SettingsKeys.notifDotScale, valueOf5);
                break;
        }
        return unit;
    }
}
