package unnamed;

/** Compose's updateChangedFlags and Kotlin's throwOnFailure under their minified holder; {@link ResultUtils} carries it. */
public final class zv {
    private zv() {
    }

    /** Kotlin's throwOnFailure: a failed Result's exception is thrown. */
    public static void E(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The changed flags a restart lambda passes on. */
    public static int I(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }
}
