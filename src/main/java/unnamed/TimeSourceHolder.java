package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A reference to a delegated extension property (the property a singleton holder serves). */
public final class TimeSourceHolder extends PropertyReference1Impl {
    public TimeSourceHolder(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
