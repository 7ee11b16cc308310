package unnamed;

/**
 * The value HomeItemsTask kind 14 reads b() of. No first-commit file names its real class; this
 * carries the one member that caller uses.
 */
public interface re {
    Object b();
}
