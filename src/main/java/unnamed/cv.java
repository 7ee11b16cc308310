package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode under its minified name. */
public final class cv {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private cv() {
    }
}
