package unnamed;

/** Compose's updateChangedFlags under its minified holder; {@link ResultUtils} carries it. */
public final class zv {
    private zv() {
    }

    /** The changed flags a restart lambda passes on. */
    public static int I(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }
}
