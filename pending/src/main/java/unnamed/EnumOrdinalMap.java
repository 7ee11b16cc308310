/*
 * Builds a static nine-entry table that gives each position 0 to 8 a case number from 1 to 9.
 * Positions 0 and 1 map to 1 and 2, positions 2 to 5 map to 4 to 7, position 6 maps to 3, and
 * positions 7 and 8 map to 8 and 9.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] values = new int[9];
        // LayerUtils.values must hold at least nine entries, or arraycopy throws while the class
        // initialises; the copy is used only to size the table.
        System.arraycopy(LayerUtils.values, 0, values, 0, 9);
        int[] iArr = new int[values.length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
