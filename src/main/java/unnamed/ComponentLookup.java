package unnamed;

import java.util.Map;

/** The view models a dependency graph builds, by class. */
public interface ComponentLookup {
    Map<Class<?>, Provider> viewModelProviders();
}
