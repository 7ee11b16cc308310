/*
 * A shared registrar whose process step binds the first scope item to a ScopeSetHandle over the
 * registration's set. It creates the registration map the first time one is needed, then queues a
 * Registration for the handle with -1. Nothing is recorded when the registration has no set.
 */
package unnamed;

import java.util.Set;

public final class SetRegistrar extends RegistrarBase {
    public static final SetRegistrar SHARED;

    static {
        SHARED = new SetRegistrar(0, 1, 1);
    }

    @Override
    public void process(final ProcessingScope scope, final ChangeApplier applier, final RecomposeFlags flags, final RegistrationRecord registration, final RegistrationContext context) {
        RecomposeHandle item = (RecomposeHandle) scope.get(0);
        Set set = registration.set;
        if (set == null) {
            return;
        }

        ScopeSetHandle handle = new ScopeSetHandle(set);
        RegistrationMap m = registration.map;
        if (m == null) {
            long[] emptySet = LongArrays.EMPTY;
            m = new RegistrationMap();
            registration.map = m;
        }
        m.put(item, handle);

        registration.queue.add(new Registration(handle, -1));
    }

    public SetRegistrar(int first, int second, int third) {
        super(first, second, third);
    }
}
