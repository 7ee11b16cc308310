/*
 * Translates StateKind ordinals into case numbers for switch statements: ordinal 1 maps to 1,
 * ordinal 0 to 2, and any other ordinal to 0.
 */
package unnamed;

public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] is = new int[StateKind.values().length];
        try {
            // Each entry is guarded separately, so a missing constant leaves only that slot at 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateKind = is;
    }
}
