package unnamed;

/**
 * Holds every argument of a single content call, so the call can run again with a new
 * ComposeContext: the restart block of a twelve-parameter composable held as a function value.
 * Which composable that is, no file says; nothing in the build constructs this.
 */
public final class ParameterizedInvoker implements ij0 {
    public final unnamed.SharedObject content;
    public final String title;
    public final ij0 icon;
    public final boolean enabled;
    public final boolean selected;
    public final Object colors;
    public final Object placement;
    public final ij0 onClick;
    public final ij0 onLongClick;
    public final Object shape;
    public final Object border;
    public final Object background;
    public final ij0 trailing;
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
        return kotlin.Unit.INSTANCE;
    }

    public ParameterizedInvoker(unnamed.SharedObject content, String title, ij0 icon, boolean enabled, boolean selected, Object colors, Object placement, ij0 onClick, ij0 onLongClick, Object shape, Object border, Object background, ij0 trailing, int flags) {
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
