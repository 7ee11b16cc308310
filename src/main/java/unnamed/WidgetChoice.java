package unnamed;

/** A choice of the widget picker: an app widget (AppWidgetEntry) or a built-in widget. */
public interface WidgetChoice {
}
