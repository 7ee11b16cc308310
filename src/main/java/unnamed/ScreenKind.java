package unnamed;

/** Where a dragged item comes from: the home grid or the dock. */
public enum ScreenKind {
    Home,
    Dock
}
