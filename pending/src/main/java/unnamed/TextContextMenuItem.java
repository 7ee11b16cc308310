/*
 * Context menu entry holding a text label, an int leading icon and a click callback, with its key
 * kept by ContextMenuComponent.
 */
package unnamed;

public final class TextContextMenuItem extends ContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Callback onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Callback onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // The label is printed inside quotes, but the key and icon are not.
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        // LayerUtils.finish receives the icon value and the closing parenthesis to complete the
        // text.
        return LayerUtils.finish(sb, this.leadingIcon, ')');
    }
}
