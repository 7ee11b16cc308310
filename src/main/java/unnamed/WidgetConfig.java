package unnamed;

/** The home pager's state under the name the home page's content (PanelStyle) gives it; {@link PagerController} is one. */
public interface WidgetConfig {
}
