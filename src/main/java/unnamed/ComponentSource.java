package unnamed;

/**
 * Something that holds a dependency component: the application (the app's graph) and each
 * activity (its own component, over the application's graph).
 */
public interface ComponentSource {
    Object getComponent();
}
