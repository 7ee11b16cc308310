package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Exposes the scope given at construction; getLifecycle always returns that same instance.
 */
public final class ValueProvider3 implements LifecycleOwner {
    public final LifecycleRegistry scope;
    public ValueProvider3(LifecycleRegistry scope) {
        this.scope = scope;
    }

    @Override public final LifecycleRegistry getLifecycle() { return scope; }
}
