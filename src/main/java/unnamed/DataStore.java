package unnamed;

/**
 * The name the dependency graph casts its DataStore singleton to; it is DataStore's own interface,
 * so the instance passes to everything that takes a real DataStore.
 */
public interface DataStore<T> extends androidx.datastore.core.DataStore<T> {
}
