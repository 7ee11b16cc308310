package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Window insets that can change (foundation-layout's MutableWindowInsets): each side is read from
 * the insets the state holds (SwitchFunction kind 9 sets them).
 */
public final class LazyIntrinsics
        implements WindowInsets {
    public final MutableState lazyDelegate;

    /**
     * The initial insets are held in a snapshot state rather than being stored directly.
     */
    public LazyIntrinsics(WindowInsets factory) {
        this.lazyDelegate = SnapshotStateKt.mutableStateOf(factory, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int getTop(Density lifecycleOwner) {
        // Each query resolves the delegate first and passes its arguments through unchanged.
        return ((WindowInsets) lazyDelegate.getValue()).getTop(lifecycleOwner);
    }

    @Override
    public final int getBottom(Density lifecycleOwner) {
        return ((WindowInsets) lazyDelegate.getValue()).getBottom(lifecycleOwner);
    }

    @Override
    public final int getLeft(Density dispatcherRegistry, LayoutDirection handle) {
        return ((WindowInsets) lazyDelegate.getValue()).getLeft(dispatcherRegistry, handle);
    }

    @Override
    public final int getRight(Density dispatcherRegistry, LayoutDirection handle) {
        return ((WindowInsets) lazyDelegate.getValue()).getRight(dispatcherRegistry, handle);
    }
}
