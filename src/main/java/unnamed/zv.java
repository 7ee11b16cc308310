package unnamed;

/** Compose's updateChangedFlags and Kotlin's throwOnFailure under their minified holder; {@link ResultUtils} carries it. */
public final class zv {
    private zv() {
    }

    /** Kotlin's throwOnFailure: a failed Result's exception is thrown. */
    public static void E(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The notifications widget (showNamedSection's "notifications"): a stand-in that shows nothing until it is joined. */
    public static void d(ra1 modifier, Object model, ak0 composer, int changed) {
    }

    /** The changed flags a restart lambda passes on. */
    public static int I(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }
}
