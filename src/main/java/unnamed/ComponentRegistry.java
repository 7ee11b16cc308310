package unnamed;

/** One of the entry points the application's dependency graph serves; it declares no members yet. */
public interface ComponentRegistry {
}
