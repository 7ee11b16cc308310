package org.evreto.launcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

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
        return find(activity.getWindow().getDecorView());
    }

    /** The Compose roots of every window shown (the activity's, its dialogs' and popups'), oldest first. */
    static List<RootForTest> windowRoots() {
        List<RootForTest> roots = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            RootForTest root = find(view);
            if (root != null) {
                roots.add(root);
            }
        }
        return roots;
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /** Clicks the clickable node that shows [text] (the nearest one holding it). */
    static void click(Activity activity, String text) {
        SemanticsNode node = withText(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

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
