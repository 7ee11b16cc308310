package unnamed;

/**
 * Compose's WindowInsetsHolder (the window's insets in this composition) under the minified
 * code's name; each inset kind as an {@link InsetsValue}.
 */
public final class WindowInsetsHolder {
    public final InsetsValue statusBars;
    public final InsetsValue ime;

    private WindowInsetsHolder(androidx.compose.foundation.layout.WindowInsetsHolder real) {
        this.statusBars = new InsetsValue(real.getStatusBars());
        this.ime = new InsetsValue(real.getIme());
    }

    /** WindowInsetsHolder.current(): the holder for the composition's view. */
    public static WindowInsetsHolder current(androidx.compose.runtime.Composer composer) {
        return new WindowInsetsHolder(androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composer, 0));
    }
}
