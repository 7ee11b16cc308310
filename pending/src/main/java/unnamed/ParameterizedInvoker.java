package unnamed;

/**
 * Holds every argument of a single content call, so the call can run again with a new
 * ComposeContext.
 */
public final class ParameterizedInvoker implements unnamed.BiCallback {
    public final unnamed.SharedObject content;
    public final String title;
    public final unnamed.BiCallback icon;
    public final boolean enabled;
    public final boolean selected;
    public final unnamed.CollectionUtils colors;
    public final unnamed.Placement placement;
    public final unnamed.BiCallback onClick;
    public final unnamed.BiCallback onLongClick;
    public final unnamed.Shape2 shape;
    public final unnamed.Border border;
    public final unnamed.Background background;
    public final unnamed.BiCallback trailing;
    public final int flags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        unnamed.ComposeContext element = (unnamed.ComposeContext) arg1;
        Integer value = (Integer) arg2;
        // Unboxing throws on a null arg2; its value is otherwise ignored.
        value.intValue();
        // The lowest bit is forced on before the transform, for example flags 6 go in as 7.
        int transformed = unnamed.ResultUtils2.updateChangedFlags(this.flags | 1);
        this.content.invoke(this.title, this.icon, this.enabled, this.selected, this.colors, this.placement, this.onClick, this.onLongClick, this.shape, this.border, this.background, this.trailing, element, transformed);
        // The result of content.invoke is dropped and the unit marker is always returned.
        return unnamed.EmptyMarker2.INSTANCE;
    }

    public ParameterizedInvoker(unnamed.SharedObject content, String title, unnamed.BiCallback icon, boolean enabled, boolean selected, unnamed.CollectionUtils colors, unnamed.Placement placement, unnamed.BiCallback onClick, unnamed.BiCallback onLongClick, unnamed.Shape2 shape, unnamed.Border border, unnamed.Background background, unnamed.BiCallback trailing, int flags) {
        this.content = content;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.placement = placement;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.border = border;
        this.background = background;
        this.trailing = trailing;
        this.flags = flags;
    }
}
