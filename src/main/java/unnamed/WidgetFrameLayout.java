/*
 * Hosts children rendered at a fixed widget size, then scales and centers them to fit this frame.
 * It intercepts every touch so children never receive one. Measuring, layout and drawing are each
 * wrapped in a try block: an exception sets renderFailed and calls onRenderFailed. While
 * renderFailed stays set, all three passes skip the children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class WidgetFrameLayout extends FrameLayout {
    /**
     * The size each child is measured and laid out at, before scaling. A zero value makes the
     * scale factor in onLayout infinite or NaN.
     */
    public int widgetWidth;
    public int widgetHeight;
    /**
     * Called when a guarded pass throws; renderFailed is set first, so later passes skip the
     * children.
     */
    public ComposeCallback onRenderFailed;
    public boolean renderFailed;

    public WidgetFrameLayout(Context context) {
        super(context);
    }

    public final int getWidgetHeight() {
        return this.widgetHeight;
    }

    public final int getWidgetWidth() {
        return this.widgetWidth;
    }

    public final ComposeCallback getOnRenderFailed() {
        return this.onRenderFailed;
    }

    public final void setWidgetHeight(int i) {
        this.widgetHeight = i;
    }

    public final void setWidgetWidth(int i) {
        this.widgetWidth = i;
    }

    public final void setOnRenderFailed(ComposeCallback composeCallback) {
        this.onRenderFailed = composeCallback;
    }

    /**
     * Returning true sends every touch to this view instead of its children.
     */
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    public final void dispatchDraw(Canvas canvas) {
        // Saving here and restoring to that count afterwards also undoes any canvas saves left
        // behind by a child draw that threw.
        int save = canvas.save();
        if (!this.renderFailed) {
            try {
                super.dispatchDraw(canvas);
            } catch (Exception unused) {
                this.renderFailed = true;
                ComposeCallback composeCallback = this.onRenderFailed;
                if (composeCallback != null) {
                    composeCallback.invoke();
                }
            }
        }
        canvas.restoreToCount(save);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Scale the children uniformly to fit and center them
        float minOf = Math.min((float) getWidth() / this.widgetWidth, (float) getHeight() / this.widgetHeight);
        if (!this.renderFailed) {
            try {
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    childAt.layout(0, 0, this.widgetWidth, this.widgetHeight);
                    // The pivot sits at the top-left corner, so scaling shrinks toward the origin
                    // and the translation alone does the centering.
                    childAt.setPivotX(0.0f);
                    childAt.setPivotY(0.0f);
                    childAt.setScaleX(minOf);
                    childAt.setScaleY(minOf);
                    // For a 200x100 frame and a 400x100 widget, the scale is min(0.5, 1.0) = 0.5.
                    // The scaled child is 200x50, so it moves by 0 horizontally and 25 vertically.
                    childAt.setTranslationX((getWidth() - (this.widgetWidth * minOf)) / 2.0f);
                    childAt.setTranslationY((getHeight() - (this.widgetHeight * minOf)) / 2.0f);
                }
            } catch (Exception unused) {
                this.renderFailed = true;
                ComposeCallback composeCallback = this.onRenderFailed;
                if (composeCallback != null) {
                    composeCallback.invoke();
                }
            }
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame takes the size part of each spec whatever its mode. Each child is measured at
        // exactly the widget size, independent of the frame.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (!this.renderFailed) {
            try {
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(this.widgetWidth, 1073741824), MeasureSpec.makeMeasureSpec(this.widgetHeight, 1073741824));
                }
            } catch (Exception unused) {
                this.renderFailed = true;
                ComposeCallback composeCallback = this.onRenderFailed;
                if (composeCallback != null) {
                    composeCallback.invoke();
                }
            }
        }
    }
}
