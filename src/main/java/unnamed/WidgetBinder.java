/*
 * Binds a widget preview into a WidgetFrameLayout each time it is invoked. It installs a failure
 * callback tied to failed and sizes the frame from the dp dimensions times density. It reapplies
 * the RemoteViews held in viewState only when they differ from the ones recorded in the view's
 * tag, and then always hands a WidgetUpdate for the frame to content. Applying that throws or
 * returns nothing sets failed to TRUE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import kotlin.Unit;

public final class WidgetBinder implements ej0 {
    public final float widthDp;
    public final float density;
    public final float heightDp;
    public final ej0 content;
    public final MutableStateHolder failed;
    public final MutableStateHolder viewState;
    public final Context context;

    public WidgetBinder(float widthDp, float density, float heightDp, ej0 content, MutableStateHolder failed, MutableStateHolder viewState, Context context) {
        this.widthDp = widthDp;
        this.density = density;
        this.heightDp = heightDp;
        this.content = content;
        this.failed = failed;
        this.viewState = viewState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        WidgetFrameLayout widgetFrameLayout = (WidgetFrameLayout) obj;
        widgetFrameLayout.setOnRenderFailed(new RenderFailureAction(this.failed, 11));
        // Truncates toward zero and then clamps to at least 1 pixel: 0.3 dp at density 2.75 gives
        // 0.825, which casts to 0 and is raised to 1.
        int width = (int) (this.widthDp * this.density);
        if (width < 1) {
            width = 1;
        }
        int height = (int) (this.heightDp * this.density);
        if (height < 1) {
            height = 1;
        }
        // A layout is requested only when a dimension actually changed, so repeated calls with the
        // same size do not relayout.
        if (widgetFrameLayout.getWidgetWidth() != width || widgetFrameLayout.getWidgetHeight() != height) {
            widgetFrameLayout.setWidgetWidth(width);
            widgetFrameLayout.setWidgetHeight(height);
            widgetFrameLayout.requestLayout();
        }
        // The tag holds the RemoteViews last applied successfully and is compared by reference, so
        // a new RemoteViews object triggers a rebuild even if its content is the same.
        if (widgetFrameLayout.getTag() != ((WidgetPreview) this.viewState.getValue()).remoteViews) {
            widgetFrameLayout.removeAllViews();
            // Reset before each attempt so a failure flagged for the previous RemoteViews does not
            // carry over to the new one.
            widgetFrameLayout.renderFailed = false;
            Object result;
            try {
                RemoteViews remoteViews = ((WidgetPreview) this.viewState.getValue()).remoteViews;
                result = remoteViews.apply(this.context, widgetFrameLayout);
            } catch (Throwable e) {
                // Any Throwable from apply, errors included, is caught and turned into a failure
                // value instead of propagating out of invoke.
                result = kotlin.ResultKt.createFailure(e);
            }
            View view = (View) (result instanceof kotlin.Result.Failure ? null : result);
            if (view == null) {
                // On failure the tag stays unchanged, so the next call sees a mismatch again and
                // retries apply.
                this.failed.setValue(Boolean.TRUE);
            } else {
                // -1 is MATCH_PARENT, so the applied view fills the frame in both dimensions.
                widgetFrameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                widgetFrameLayout.setTag(((WidgetPreview) this.viewState.getValue()).remoteViews);
            }
        }
        // content runs on every call, even when nothing was reapplied or applying failed.
        this.content.invoke(new WidgetUpdate(12, widgetFrameLayout));
        return Unit.INSTANCE;
    }
}
