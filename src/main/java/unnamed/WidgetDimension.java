/*
 * Names the two axes of a widget: width and height.
 */
package unnamed;

public enum WidgetDimension {
    Width,
    Height
}
