package unnamed;

/** Text sizes in sp (TextUnitKt's sp), packed as TextUnit packs them. */
public final class b52 {
    private b52() {
    }

    /** value.sp for an Int. */
    public static long j(int value) {
        return TextValues.pack(value, 0x100000000L);
    }

    /** A text unit packed from its value and type bits. */
    public static long o(float value, long type) {
        return TextValues.pack(value, type);
    }

    /** value.sp for a Double. */
    public static long i(double value) {
        return TextValues.pack((float) value, 0x100000000L);
    }
}
