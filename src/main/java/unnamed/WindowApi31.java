package unnamed;

import android.view.Window;

/** Window calls that exist from API 31. */
public final class WindowApi31 {
    private WindowApi31() {
    }

    /**
     * Hides other apps' overlay windows while this window is shown, so that a screen acting on a
     * file handed in by another app cannot be covered and tapped through.
     */
    public static void configure(Window window) {
        window.setHideOverlayWindows(true);
    }
}
