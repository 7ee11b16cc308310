package unnamed;

/** The widget choice under the name AppWidgetEntry gives it. */
public interface WidgetEntry extends WidgetChoice {
}
