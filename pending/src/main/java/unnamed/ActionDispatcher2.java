/*
 * Packs several one-argument callbacks into one class: the kind chosen at construction selects, in
 * invoke, which cast is made on the argument and which action runs. Kinds 0 to 4 act on a layout
 * owner and kind 6 on a view host, each answering the shared unit marker; kinds 8 and 9 read from
 * an event and answer a value. Any kind not listed in the switch null-checks its argument and
 * answers Boolean.TRUE. The static fields hold one shared instance per kind from 0 to 13, so
 * callers can reuse those instead of building new ones.
 */
package unnamed;

public final class ActionDispatcher2 extends ScopedLambda implements Callback {
    /**
     * Selects the switch branch in invoke and never changes after construction.
     */
    public final int kind;

    @Override
    public final Object invoke(Object arg) {
        unnamed.EmptyMarker2 unit = unnamed.EmptyMarker2.INSTANCE;
        // Each branch casts arg to the type its kind expects, so passing the wrong type for a kind
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                unnamed.LayoutOwner owner = (unnamed.LayoutOwner) arg;
                // The isValid guard means an owner that is already invalid is not written again.
                if (owner.isValid()) {
                    owner.setValid(false);
                }
                return unit;
            case 1:
                unnamed.LayoutOwner owner2 = (unnamed.LayoutOwner) arg;
                if (owner2.isValid()) {
                    owner2.setValid(false);
                }
                return unit;
            case 2:
                unnamed.LayoutOwner owner3 = (unnamed.LayoutOwner) arg;
                // Layout and measure invalidation (kinds 2 and 3) and flushing (kind 4) run only
                // while the owner is still valid.
                if (owner3.isValid()) {
                    unnamed.LayoutOwner.invalidateLayout(owner3, false, 7);
                }
                return unit;
            case 3:
                unnamed.LayoutOwner owner4 = (unnamed.LayoutOwner) arg;
                if (owner4.isValid()) {
                    unnamed.LayoutOwner.invalidateMeasure(owner4, false, 7);
                }
                return unit;
            case 4:
                unnamed.LayoutOwner owner5 = (unnamed.LayoutOwner) arg;
                if (owner5.isValid()) {
                    owner5.flush();
                }
                return unit;
            case 5:
                unnamed.LayerObject layer = (unnamed.LayerObject) arg;
                return unit;
            case 6:
                unnamed.AndroidViewHost viewHost = (unnamed.AndroidViewHost) arg;
                // Only a host attached to a window is refreshed; a detached host is left alone.
                if (viewHost.isAttachedToWindow()) {
                    viewHost.refresh();
                }
                return unit;
            case 7:
                unnamed.ContentFrame frame = (unnamed.ContentFrame) arg;
                return unit;
            case 8:
                return ((unnamed.Event2) arg).value;
            case 9:
                unnamed.Rect2 rect = ((unnamed.Event2) arg).bounds;
                // Answers the height of the event's bounds; for example, top 10 and bottom 50 give
                // 40.
                return rect.bottom - rect.top;
            case 10:
                java.util.List list = (java.util.List) arg;
                return unit;
            case 11:
                int index = ((unnamed.IndexHolder) arg).index;
                return unit;
            case 12:
                java.util.List list2 = (java.util.List) arg;
                return unit;
            case 13:
                int index2 = ((unnamed.IndexHolder) arg).index;
                return unit;
            // Reached by kind 14 from the ValueHolder2 constructor and by any other unlisted kind;
            // getClass serves only as a null check on arg.
            default:
                ((unnamed.Marker) arg).getClass();
                return Boolean.TRUE;
        }
    }

    public ActionDispatcher2(int paramCount, int kind) {
        super(paramCount);
        this.kind = kind;
    }

    /**
     * Always yields kind 14, which falls to the default branch of invoke.
     */
    public ActionDispatcher2(unnamed.ValueHolder2 valueHolder2) {
        super(1);
        this.kind = 14;
    }

    /**
     * Shared instances for kinds 0 to 13, each built with a parameter count of 1 for ScopedLambda.
     */
    public static final unnamed.ActionDispatcher2 kind0 = new unnamed.ActionDispatcher2(1, 0);
    public static final unnamed.ActionDispatcher2 kind1 = new unnamed.ActionDispatcher2(1, 1);
    public static final unnamed.ActionDispatcher2 kind2 = new unnamed.ActionDispatcher2(1, 2);
    public static final unnamed.ActionDispatcher2 kind3 = new unnamed.ActionDispatcher2(1, 3);
    public static final unnamed.ActionDispatcher2 kind4 = new unnamed.ActionDispatcher2(1, 4);
    public static final unnamed.ActionDispatcher2 kind5 = new unnamed.ActionDispatcher2(1, 5);
    public static final unnamed.ActionDispatcher2 kind6 = new unnamed.ActionDispatcher2(1, 6);
    public static final unnamed.ActionDispatcher2 kind7 = new unnamed.ActionDispatcher2(1, 7);
    public static final unnamed.ActionDispatcher2 kind8 = new unnamed.ActionDispatcher2(1, 8);
    public static final unnamed.ActionDispatcher2 kind9 = new unnamed.ActionDispatcher2(1, 9);
    public static final unnamed.ActionDispatcher2 kind10 = new unnamed.ActionDispatcher2(1, 10);
    public static final unnamed.ActionDispatcher2 kind11 = new unnamed.ActionDispatcher2(1, 11);
    public static final unnamed.ActionDispatcher2 kind12 = new unnamed.ActionDispatcher2(1, 12);
    public static final unnamed.ActionDispatcher2 kind13 = new unnamed.ActionDispatcher2(1, 13);
}
