package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

/** BoxScope (BoxScopeInstance) under the minified code's name: a child's alignment inside its Box. */
public final class BoxArea {
    public static final BoxArea INSTANCE = new BoxArea();

    private BoxArea() {
    }

    public ModifierBridge align(androidx.compose.ui.Modifier modifier, Alignment alignment) {
        return ModifierBridge.of(BoxScopeInstance.INSTANCE.align(ModifierBridge.unwrap(modifier), alignment));
    }
}
