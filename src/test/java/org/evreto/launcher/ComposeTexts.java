/*
 * Finds the Compose root view of an activity's window, or of the newest other attached window that
 * Robolectric's window manager holds, and reads or acts on that root's unmerged semantics tree.
 * root, topWindow and find pick a RootForTest by a depth-first walk of the view hierarchy. texts
 * collects the Text values of every node in pre-order. node and click look for the first node, in
 * the same pre-order, whose own Text list holds the exact string; click then climbs from that node
 * to the nearest ancestor carrying OnClick and invokes that action.
 */
package org.evreto.launcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** Reads what an activity's Compose content shows, from its semantics tree. */
final class ComposeTexts {
    private ComposeTexts() {
    }

    /** The Compose root of the activity's window, or null when no content was set. */
    static RootForTest root(Activity activity) {
        // The decor view holds the content view, so the first RootForTest the depth-first walk
        // meets under it is returned.
        return find(activity.getWindow().getDecorView());
    }

    /** The Compose root of the window opened last over the activity's (a popup's or a dialog's), or null. */
    static RootForTest topWindow(Activity activity) {
        // The shadowed window manager lists root views in the order they were added, so walking
        // from the last index tries the newest window first. The activity's own decor view is
        // skipped, and so is any view no longer attached, such as a dismissed popup's.
        List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            if (view != activity.getWindow().getDecorView() && view.isAttachedToWindow()) {
                RootForTest found = find(view);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        return texts(root(activity));
    }

    static List<String> texts(RootForTest root) {
        List<String> out = new ArrayList<>();
        // The unmerged tree keeps each node's own properties, so a label is read from the node
        // that sets it. It is not joined with the texts merged into a clickable parent.
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /** Clicks the clickable node that shows [text] (the nearest one holding it). */
    static void click(Activity activity, String text) {
        click(root(activity), text);
    }

    /** Clicks the clickable node under [root] that shows [text]. */
    static void click(RootForTest root, String text) {
        SemanticsNode node = withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        // The text sits on a node inside the clickable element, so the search climbs parents until
        // one has OnClick. The first such ancestor is the one clicked.
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The node under [root] that shows [text]. */
    static SemanticsNode node(RootForTest root, String text) {
        return withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
    }

    /**
     * A node's own strings are checked before its children, and children in order, so the first
     * exact match in pre-order wins. A partial match such as "Mai" for "Mail" does not count.
     * Returns null when no node matches.
     */
    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                own.add(shown.getText());
            }
        }
        if (own.contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A root view is returned as it is. Otherwise children are searched in index order and the
     * first hit wins, so a nested root is found before a later sibling's.
     */
    private static RootForTest find(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A node with several AnnotatedString entries adds each of them in order before its children
     * add theirs, so the list follows pre-order.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
