/*
 * Android ViewGroup that holds a single WorkspaceChildView, leaves children unclipped, and is
 * tagged to be hidden in the inspector. It always measures to 0x0, and its requestLayout and
 * onLayout do nothing, so the platform never sizes or positions its child.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.evreto.launcher.R;

public final class WorkspaceContainerView extends ViewGroup {
    public final int pageCount;
    public int state;
    public final SavedStateController savedState;
    public final ArrayList viewRefs;
    public final ArrayList views;

    public WorkspaceContainerView(Context context) {
        super(context);
        this.pageCount = 5;
        this.views = new ArrayList<>();
        this.viewRefs = new ArrayList<>();
        this.savedState = new SavedStateController(2);
        setClipChildren(false);
        WorkspaceChildView view = new WorkspaceChildView(context);
        addView(view);
        this.views.add(view);
        this.viewRefs.add(view);
        this.state = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Left empty so layout requests from the child stop here instead of climbing the view tree.
     */
    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }
}
