/*
 * Placement callback that puts one Placeable at the origin of a DrawScope, choosing the placement
 * call by the type code given at construction. Codes 2, 6, 8, 9 and 11 use place, and code 5
 * computes its own mirrored offset. Every other code, including unknown ones, uses placeRelative.
 */
package unnamed;

public final class PainterDrawAction implements Callback {
    public final Placeable painter;
    public final int type;

    public PainterDrawAction(Placeable placeable, int i) {
        this.type = i;
        this.painter = placeable;
    }

    @Override
    public final Object invoke(Object drawScope) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Placeable painter = this.painter;
        DrawScope scope = (DrawScope) drawScope;
        switch (type) {
            case 0:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 1:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 2:
                DrawScope.place(scope, painter, 0, 0);
                return unit;
            case 3:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 4:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 5:
                // Right-to-left layouts mirror the horizontal position.
                if (scope.getLayoutDirection() != LayoutDirection.Ltr && scope.getWidth() != 0) {
                    // The x offset is shifted into the high 32 bits. For a 300-wide scope and a
                    // 100-wide painter it is 200 << 32, which puts the painter flush with the
                    // right edge.
                    long offset = (long) (scope.getWidth() - painter.width) << 32;
                    // prepareDraw runs before placeAt on both branches.
                    DrawScope.prepareDraw(scope, painter);
                    painter.placeAt(OffsetUtils.of(offset, painter.height), 0f, null);
                } else {
                    DrawScope.prepareDraw(scope, painter);
                    painter.placeAt(OffsetUtils.of(0L, painter.height), 0f, null);
                }
                return unit;
            case 6:
                DrawScope.place(scope, painter, 0, 0);
                return unit;
            case 7:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 8:
                DrawScope.place(scope, painter, 0, 0);
                return unit;
            case 9:
                DrawScope.place(scope, painter, 0, 0);
                return unit;
            case 10:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
            case 11:
                DrawScope.place(scope, painter, 0, 0);
                return unit;
            default:
                DrawScope.placeRelative(scope, painter, 0, 0);
                return unit;
        }
    }
}
