package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * The snapshot system's global state as the copied write-observer lambda reads it: c is the real
 * snapshot lock; i the list of global write observers that lambda calls. The real snapshot system
 * keeps its own list private, so i holds only observers added to it here.
 */
public final class yd2 {
    public static final Object c = SnapshotKt.getLock();
    public static final List i = new ArrayList();

    private yd2() {
    }
}
