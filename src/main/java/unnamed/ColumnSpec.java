package unnamed;

/** The home grid's layout spec under the name the home page's content (PanelStyle) gives it; {@link LayoutSpec} is one. */
public interface ColumnSpec {
}
