/*
 * A single function object that forwards to one of three composable content functions. Each
 * constructor fixes id: 0 calls ResultUtils2.ItemContent, 1 calls TopLevelTimePicker.PickerContent
 * and 2 calls LibraryPageKt.LibraryPage. The Object-typed fields hold different argument types for
 * each id, so invoke casts them back to what the matching constructor stored. invoke takes the
 * Composer first and an Integer second, and every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class ThemeContentFunction implements SuspendFunction2 {
    /**
     * Picks the branch in invoke. It is set only by the constructors, to 0, 1 or 2, and any other
     * value falls to the LibraryPage branch.
     */
    public final int id;
    public final Object argument;
    public final LayoutMode mode;
    public final Object owner;
    public final Object store;
    public final FunctionType options;
    public final LayoutConfig scope;
    /**
     * Second int passed along. Branch 1 runs it through ResultUtils2.updateFlags, while branches 0
     * and 2 pass it unchanged.
     */
    public final int size;
    public final Object value;
    public final boolean enabled;
    /**
     * Caller flags. Every branch ORs in bit 0 before ResultUtils2.updateFlags, so flags of 4 are
     * sent as updateFlags(5).
     */
    public final int flags;
    public final Object handler;

    /**
     * Constructor for branch 0 (ItemContent). Here handler holds a DismissButtonStyle and argument
     * a RuntimeUtils.
     */
    public ThemeContentFunction(LayoutConfig layoutConfig, ListFlow listFlow, LayoutMode layoutMode, DismissButtonStyle dismissButtonStyle, Key key, TextSelectionOverlay textSelectionOverlay, boolean z, RuntimeUtils runtimeUtils, Callback callback, int i, int i2) {
        this.id = 0;
        this.scope = layoutConfig;
        this.owner = listFlow;
        this.mode = layoutMode;
        this.handler = dismissButtonStyle;
        this.store = key;
        this.value = textSelectionOverlay;
        this.enabled = z;
        this.argument = runtimeUtils;
        this.options = callback;
        this.flags = i;
        this.size = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((Integer) obj2).getClass();
                // The Integer argument is only dereferenced by getClass, which throws if it is
                // null. The Composer and the ListFlow come after the Callback in this call.
                ResultUtils2.ItemContent(ResultUtils2.updateFlags(this.flags | 1), this.size, (RuntimeUtils) this.argument, (DismissButtonStyle) this.handler, (Key) this.store, (TextSelectionOverlay) this.value, (Callback) this.options, (Composer) obj, (ListFlow) this.owner, this.scope, this.mode, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Same fields and casts as branch 0. The difference is that size also goes through
                // updateFlags.
                TopLevelTimePicker.PickerContent(ResultUtils2.updateFlags(this.flags | 1), ResultUtils2.updateFlags(this.size), (RuntimeUtils) this.argument, (DismissButtonStyle) this.handler, (Key) this.store, (TextSelectionOverlay) this.value, (Callback) this.options, (Composer) obj, (ListFlow) this.owner, this.scope, this.mode, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // In this branch owner is a ClickAction, handler a PageState and argument a
                // BorderSpec. The Composer comes before the two flag ints.
                LibraryPageKt.LibraryPage((ClickAction) this.owner, this.scope, this.enabled, (PageState) this.handler, (KeyRef) this.store, (ModeRef) this.value, (BorderSpec) this.argument, this.mode, (Dispatcher) this.options, (Composer) obj, ResultUtils2.updateFlags(this.flags | 1), this.size);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for branch 2. Its field roles differ from the other two: value holds a ModeRef
     * and options a Dispatcher.
     */
    public ThemeContentFunction(ClickAction clickAction, LayoutConfig layoutConfig, boolean z, PageState pageState, KeyRef keyRef, ModeRef modeRef, BorderSpec borderSpec, LayoutMode layoutMode, Dispatcher dispatcher, int i, int i2) {
        this.id = 2;
        this.owner = clickAction;
        this.scope = layoutConfig;
        this.enabled = z;
        this.handler = pageState;
        this.store = keyRef;
        this.value = modeRef;
        this.argument = borderSpec;
        this.mode = layoutMode;
        this.options = dispatcher;
        this.flags = i;
        this.size = i2;
    }

    /**
     * Constructor for branch 1. It stores the same field types as branch 0 but takes its
     * parameters in a different order.
     */
    public ThemeContentFunction(LayoutConfig layoutConfig, ListFlow listFlow, LayoutMode layoutMode, TextSelectionOverlay textSelectionOverlay, boolean z, RuntimeUtils runtimeUtils, Key key, DismissButtonStyle dismissButtonStyle, Callback callback, int i, int i2) {
        this.id = 1;
        this.scope = layoutConfig;
        this.owner = listFlow;
        this.mode = layoutMode;
        this.value = textSelectionOverlay;
        this.enabled = z;
        this.argument = runtimeUtils;
        this.store = key;
        this.handler = dismissButtonStyle;
        this.options = callback;
        this.flags = i;
        this.size = i2;
    }
}
