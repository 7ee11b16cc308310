package unnamed;

import androidx.compose.foundation.layout.AndroidWindowInsets;

import androidx.core.graphics.Insets;

/** One kind of window insets (AndroidWindowInsets), read in pixels. */
public final class InsetsValue {
    public final AndroidWindowInsets real;

    InsetsValue(AndroidWindowInsets real) {
        this.real = real;
    }

    /** The current insets; a read inside composition follows their changes. */
    public Insets getInsets() {
        return real.getInsets$foundation_layout();
    }
}
