/*
 * Reacts to view attach and detach in one of three ways chosen by kind. Kind 0 registers the
 * component callbacks of b7 on the application context on attach and unregisters them on detach;
 * b7.c records whether they are registered, so neither step happens twice. Kind 1 calls owner.f on
 * detach unless an ancestor is tagged as a pooling container. Any other kind removes itself on
 * detach and passes null to ff2.e. Attach does nothing for any kind but 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.Iterator;

import org.evreto.launcher.R;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public ViewAttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                b7 registration = (b7) this.target;
                Context context = view.getContext();
                // Repeated attaches are harmless, because only the first attach after a detach
                // registers the callbacks.
                if (!registration.c) {
                    // Both directions use the application context, so register and unregister
                    // target the same object.
                    context.getApplicationContext().registerComponentCallbacks(registration.d);
                    registration.c = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                b7 registration = (b7) target;
                Context context = view.getContext();
                if (registration.c) {
                    context.getApplicationContext().unregisterComponentCallbacks(registration.d);
                    registration.c = false;
                    return;
                }
                return;
            case 1:
                s owner = (s) target;
                ViewParent parent = owner.getParent();
                gu2 nextParent = gu2.k;
                // Walk up the parents; stop if any of them is a pooling container
                Iterator it = (parent == null ? za0.a : new j40(new y22(1, parent), nextParent, 1)).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof View) {
                        // A missing or non-Boolean tag counts as false.
                        Object tag = ((View) next).getTag(R.id.is_pooling_container_tag);
                        Boolean bool = null;
                        if (tag instanceof Boolean) {
                            bool = (Boolean) tag;
                        }
                        if (bool != null ? bool.booleanValue() : false) {
                            return;
                        }
                    }
                }
                owner.f();
                return;
            default:
                // Removes itself first, so this listener acts at most once for this view.
                view.removeOnAttachStateChangeListener(this);
                ((ff2) target).e(null);
                return;
        }
    }
}
