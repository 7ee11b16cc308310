/*
 * Adapts an Android Drawable to the km1 painter. The constructor records the intrinsic size in
 * sizeState and sets the starting bounds. a installs the callback held in callbackState and starts
 * the drawable, while d hides it, stops it and removes the callback; c does the same as d. i draws
 * the drawable scaled to the current draw size, reading alphaState first. Alpha, color filter and
 * layout direction calls go straight to the Drawable.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawablePainter extends km1 implements ey1 {
    public final qi2 callbackState;
    public final Drawable drawable;
    public final zm1 alphaState;
    public final zm1 sizeState;

    public DrawablePainter(Drawable drawable) {
        super();
        // A null drawable fails here with NullPointerException rather than later.
        drawable.getClass();
        this.drawable = drawable;
        this.alphaState = StateBridge.mutableStateOf(0);
        long a = b90.a(drawable);
        this.sizeState = StateBridge.mutableStateOf(new fb2(a));
        // The callback object is only installed on the drawable in a, not at construction.
        this.callbackState = new qi2(new p8(11, this));
        // A negative intrinsic dimension leaves the bounds as they are; otherwise the bounds start
        // at the full intrinsic size.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    // Applies the alpha, scaled to 0..255
    @Override
    public final boolean b(float alpha) {
        // Out-of-range input is clamped after scaling; for example, 1.2 becomes 306 and then 255,
        // and -0.1 becomes 0.
        int clamped = uv.o(o81.s(alpha * 255.0f), 0, 255);
        this.drawable.setAlpha(clamped);
        return true;
    }

    // Applies the color filter
    @Override
    public final boolean e(bl filter) {
        BlendModeColorFilter blendModeColorFilter;
        if (filter != null) {
            // Only the platform filter held in bl is used; a null bl clears any filter on the
            // drawable.
            blendModeColorFilter = filter.a;
        } else {
            blendModeColorFilter = null;
        }
        this.drawable.setColorFilter(blendModeColorFilter);
        return true;
    }

    // Intrinsic size
    @Override
    public final long h() {
        return ((fb2) this.sizeState.getValue()).a;
    }

    // Stops the drawable and detaches its callback
    @Override
    public final void d() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Hides the drawable without restarting it, then drops the callback so it no longer
        // reaches this painter.
        drawable.setVisible(false, false);
        drawable.setCallback((Drawable.Callback) null);
    }

    // Draws the drawable into the current canvas
    @Override
    public final void i(a01 scope) {
        dp drawContext = scope.d;
        bp canvas = drawContext.e.h();
        ((Number) this.alphaState.getValue()).intValue();
        try {
            // m is paired with j in the finally block, so j runs even if drawing throws.
            canvas.m();
            int sdk = Build.VERSION.SDK_INT;
            Drawable drawable = this.drawable;
            // Before API 31 an AnimatedImageDrawable is scaled through the canvas by draw size
            // over intrinsic size instead of being given new bounds; for example, 200 over 100
            // gives a factor of 2.
            if (sdk < 31 && (drawable instanceof AnimatedImageDrawable)) {
                canvas.c(fb2.d(drawContext.d()) / fb2.d(h()), fb2.b(drawContext.d()) / fb2.b(h()));
            } else {
                // Other drawables get bounds equal to the draw size, rounded through o81.s.
                drawable.setBounds(0, 0, o81.s(fb2.d(drawContext.d())), o81.s(fb2.b(drawContext.d())));
            }
            Canvas androidCanvas = i4.a;
            // The canvas must be an h4, otherwise this cast fails; its wrapped platform Canvas
            // receives the drawing.
            drawable.draw(((h4) canvas).a);
        } finally {
            canvas.j();
        }
    }

    @Override
    public final void c() {
        d();
    }

    // Applies the layout direction
    @Override
    public final void f(iz0 layoutDirection) {
        int direction;
        layoutDirection.getClass();
        // Ordinal 0 maps to direction 0 and ordinal 1 to direction 1, matching the platform LTR
        // and RTL constants. Any other ordinal calls pb0.m and returns without changing the
        // drawable.
        int ordinal = layoutDirection.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                direction = 1;
            } else {
                pb0.m();
                return;
            }
        } else {
            direction = 0;
        }
        this.drawable.setLayoutDirection(direction);
    }

    // Attaches the callback and starts the drawable
    @Override
    public final void a() {
        Drawable.Callback callback = (Drawable.Callback) this.callbackState.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(callback);
        // Passing true as the second argument also asks the drawable to restart from the
        // beginning.
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
