package unnamed;

/** Provides one object of the dependency graph. */
public interface Provider {
    Object get();
}
