package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A real vertical alignment (Alignment.Vertical) under its minified name: it aligns as the one it
 * wraps and compares equal to it.
 */
public final class sk implements Alignment.Vertical {
    public final Alignment.Vertical real;

    sk(Alignment.Vertical real) {
        this.real = real;
    }

    /** The real alignment behind a bridge, or the alignment itself. */
    public static Alignment.Vertical unwrap(Alignment.Vertical alignment) {
        return alignment instanceof sk ? ((sk) alignment).real : alignment;
    }

    @Override
    public int align(int size, int space) {
        return real.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof sk ? real.equals(((sk) other).real) : real.equals(other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
