package unnamed;

/** Where a dragged item comes from: the home grid, the dock or the app drawer. */
public enum ScreenKind {
    Home,
    Dock,
    Drawer
}
