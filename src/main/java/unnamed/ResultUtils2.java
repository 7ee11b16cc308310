package unnamed;

/** The same runtime helpers under another name; {@link ResultUtils} carries them. */
public final class ResultUtils2 {
    private ResultUtils2() {
    }

    public static int updateChangedFlags(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
