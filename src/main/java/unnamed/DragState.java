/*
 * Shared drag-and-drop state for the home grid, held in snapshot MutableStates so readers are
 * updated when values change. One drag owner at a time is tracked by identity: tryAcquire claims
 * the drag for a token, and release by the same token clears it. Hit tests check a packed position
 * against the grid, target, visible and dock bounds. cellIndexAt turns a position into a grid cell
 * using the grid bounds and the row and column counts.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class DragState {
    /**
     * Starts with flags false, first row and column 0, counts of 1, empty bounds, position 0, the
     * Home screen and no pressed item.
     */
    public DragState() {
        final Bounds2 bounds2 = Bounds2.ZERO;
        this.loadingState = Invalidator.mutableStateOf(Boolean.FALSE);
        this.enabledState = Invalidator.mutableStateOf(Boolean.FALSE);
        this.firstRowState = Invalidator.mutableStateOf(0);
        this.firstColumnState = Invalidator.mutableStateOf(0);
        this.rowCountState = Invalidator.mutableStateOf(1);
        this.columnCountState = Invalidator.mutableStateOf(1);
        this.scrollingState = Invalidator.mutableStateOf(Boolean.FALSE);
        this.draggingState = Invalidator.mutableStateOf(Boolean.FALSE);
        this.targetBoundsState = Invalidator.mutableStateOf(bounds2);
        this.visibleBoundsState = Invalidator.mutableStateOf(bounds2);
        this.boundsState = Invalidator.mutableStateOf(bounds2);
        this.positionState = Invalidator.mutableStateOf(new DragEvent(0L));
        this.screenState = Invalidator.mutableStateOf(ScreenKind.Home);
        this.pressOffsetState = Invalidator.mutableStateOf(null);
        this.lock = new LockObject();
    }

    public final boolean containsBounds(long j) {
        // Empty bounds never match, and that is checked before contains.
        return (getBounds().isEmpty() ^ true) && getBounds().contains(j);
    }

    public final boolean containsTarget(long j) {
        return (((Bounds2) this.targetBoundsState.getValue()).isEmpty() ^ true) && ((Bounds2) this.targetBoundsState.getValue()).contains(j);
    }

    public final boolean containsVisible(long j) {
        return (((Bounds2) this.visibleBoundsState.getValue()).isEmpty() ^ true) && ((Bounds2) this.visibleBoundsState.getValue()).contains(j);
    }

    public final Bounds2 getBounds() {
        return (Bounds2) this.boundsState.getValue();
    }

    public final long getPosition() {
        // The x float bits are in the high 32 bits and the y bits in the low 32.
        return ((DragEvent) this.positionState.getValue()).packedValue;
    }

    public final ScreenKind getScreen() {
        return (ScreenKind) this.screenState.getValue();
    }

    public final boolean isDragging() {
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    public final boolean isOwner(Object obj) {
        // Throws NullPointerException on a null token; the match is by identity, not equals.
        obj.getClass();
        return this.owner == obj;
    }

    public final void release(Object obj) {
        obj.getClass();
        // Calls with any token other than the current owner are ignored.
        if (this.owner == obj) {
            this.pressOffsetState.setValue(null);
            setLoading(false);
            this.owner = null;
        }
    }

    public final void setDragging(boolean z) {
        this.draggingState.setValue(Boolean.valueOf(z));
    }

    public final void setLoading(boolean z) {
        this.loadingState.setValue(Boolean.valueOf(z));
    }

    public final void setPosition(long j) {
        this.positionState.setValue(new DragEvent(j));
    }

    public final void setScrolling(boolean z) {
        this.scrollingState.setValue(Boolean.valueOf(z));
    }

    public final boolean tryAcquire(AppItem appItem, ScreenKind screenKind, long j, Object obj) {
        Object obj2 = this.owner;
        // Succeeds when no one owns the drag, or when the same token asks again. Another token is
        // refused and nothing changes.
        if (obj2 != null && obj2 != obj) {
            return false;
        }
        this.owner = obj;
        this.pressOffsetState.setValue(appItem);
        this.screenState.setValue(screenKind);
        setPosition(j);
        setLoading(false);
        return true;
    }

    // Maps a packed position to the grid cell under it, clamped to the grid.
    public final TileInfo cellIndexAt(long j) {
        // Each cell side defaults to 1 when its count is zero or the bounds span is not positive,
        // which avoids dividing by zero.
        float f = 1.0f;
        float f2 = 1.0f;
        if (((Number) this.columnCountState.getValue()).intValue() > 0 && getBounds().right - getBounds().left > 0.0f) {
            Bounds2 bounds = getBounds();
            f = (bounds.right - bounds.left) / ((Number) this.columnCountState.getValue()).intValue();
        }
        if (((Number) this.rowCountState.getValue()).intValue() > 0 && getBounds().bottom - getBounds().top > 0.0f) {
            Bounds2 bounds2 = getBounds();
            f2 = (bounds2.bottom - bounds2.top) / ((Number) this.rowCountState.getValue()).intValue();
        }
        // Example: bounds 0 to 400 with 4 columns give a cell width of 100. x = 250 maps to column
        // 2, x = 450 is clamped to 3, and x = -10 truncates to 0.
        return new TileInfo(((Number) this.firstColumnState.getValue()).intValue(), MathUtils.clampInt((int) ((Float.intBitsToFloat((int) (j >> 32)) - getBounds().left) / f), 0, ((Number) this.columnCountState.getValue()).intValue() - 1), MathUtils.clampInt((int) ((Float.intBitsToFloat((int) (j & 4294967295L)) - getBounds().top) / f2), 0, ((Number) this.rowCountState.getValue()).intValue() - 1));
    }

    public final MutableState boundsState;
    public final MutableState columnCountState;
    public final MutableState draggingState;
    public final MutableState enabledState;
    public final MutableState firstColumnState;
    public final MutableState firstRowState;
    public final LockObject lock;
    public final MutableState loadingState;
    /**
     * Identity token of the current drag owner; null when no one owns the drag.
     */
    public Object owner;
    public final MutableState positionState;
    /**
     * Holds the AppItem given to tryAcquire, and is cleared on release.
     */
    public final MutableState pressOffsetState;
    public final MutableState rowCountState;
    public final MutableState scrollingState;
    public final MutableState screenState;
    public final MutableState targetBoundsState;
    public final MutableState visibleBoundsState;
    /** The dock's window bounds and its number of apps (the dock sets them), where a drop finds its dock place. */
    public final MutableState dockBounds = Invalidator.mutableStateOf(Bounds2.ZERO);
    public final MutableState dockSlots = Invalidator.mutableStateOf(0);
    /** Whether the drag is over the dock. */
    public final State dockHover = SnapshotStateKt.derivedStateOf(() -> hitsDock(getPosition()));

    /**
     * Reads dockBounds through state, so the derived dockHover updates when the dock bounds change
     * as well as when the position moves.
     */
    public final boolean hitsDock(long j) {
        Bounds2 bounds = (Bounds2) this.dockBounds.getValue();
        return !bounds.isEmpty() && bounds.contains(j);
    }
}
