package unnamed;

import androidx.compose.ui.graphics.Brush;

/**
 * A draw scope as SwitchFunction draws on it: dp to px, a span stroked or filled with a brush, and
 * whether the draws are batched (kind 2 sets it around a painter's draws).
 */
public abstract class DrawTarget {
    public boolean batching;

    public abstract float toPx(float dp);

    public abstract void drawStroke(Brush brush, float start, float end);

    public abstract void drawFill(Brush brush, float start, float end);

    public static void drawStroke(DrawTarget target, Brush brush, float start, float end) {
        target.drawStroke(brush, start, end);
    }

    public static void drawFill(DrawTarget target, Brush brush, float start, float end) {
        target.drawFill(brush, start, end);
    }
}
