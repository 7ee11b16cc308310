package unnamed;

/** A value the home page's content (PanelStyle) carries; nothing in the build reads a member of it yet. */
public interface tl0 {
}
