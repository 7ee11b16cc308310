/*
 * Clickable text span that asks an accessibility node to perform an action when clicked, passing
 * the span's id in the action arguments.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat nodeProvider;
    public final int virtualViewId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat nodeProvider, int virtualViewId) {
        this.spanId = spanId;
        this.nodeProvider = nodeProvider;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The clicked view is ignored. virtualViewId is passed as the action code to
        // performAction, and spanId travels under this bundle key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeProvider.unwrap().performAction(this.virtualViewId, bundle);
    }
}
