package unnamed;

/**
 * Constant settings: scale 16, offset 0, initial delay 300 and max delay 400.
 */
public final class FixedDimensions implements Settings2 {

    @Override
    public final float getScale() {
        return 16.0f;
    }

    @Override
    public final long getOffset() {
        return 0L;
    }

    @Override
    public final long getInitialDelay() {
        return 300L;
    }

    @Override
    public final long getMaxDelay() {
        return 400L;
    }
}
