/*
 * Draws people tiles inside a box scope in one of three states. It shows an allow prompt when
 * hasAccess is false, an empty message when items is empty, and otherwise the grid. For the grid
 * it derives a column count, cell size and row count from the scope's b() and a() values. It
 * assigns items to rows and columns again only when the list, column count or row count changes.
 * Each tile is then placed at an absolute offset inside a filling box. Items that don't fit are
 * summed up in a "more" tile that carries the hidden count and the onMoreClick action.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import org.evreto.launcher.R;

public final class PeopleWidgetContent implements Dispatcher {
    public final MutableInteractionSource scope;
    public final Context context;
    public final nf2 hasAccess;
    public final ad1 items;
    public final PermissionHost dataSource;
    public final ev2 modifier;
    public final nf2 title;
    public final xm1 clock;
    public final ad1 onItemClick;
    public final ad1 onMoreClick;

    public PeopleWidgetContent(MutableInteractionSource scope, Context context, ad1 hasAccess, ad1 items, PermissionHost dataSource, ev2 modifier,
            ad1 title, xm1 clock, ad1 onItemClick, ad1 onMoreClick) {
        this.scope = scope;
        this.context = context;
        this.hasAccess = hasAccess;
        this.items = items;
        this.dataSource = dataSource;
        this.modifier = modifier;
        this.title = title;
        this.clock = clock;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final Object invoke(Object $this$BoxWithConstraints, Object o1, Object o2) {
        am boxScope = (am) $this$BoxWithConstraints;
        ak0 composer = (ak0) o1;
        int flags = (Integer) o2;
        // When flags has neither bit 2 nor bit 4 set, composer.f(boxScope) decides which of the
        // two is added.
        if ((flags & 6) == 0) {
            flags |= composer.f(boxScope) ? 4 : 2;
        }
        if (composer.S(flags & 1, (flags & 19) != 18)) {
            boolean granted = (Boolean) this.hasAccess.getValue();
            MutableInteractionSource scope = this.scope;
            Object empty = Composer.Companion.getEmpty();
            // Without access only the prompt is shown. Its onAllow action is rebuilt only when
            // context changes, and is otherwise reused from the composer.
            if (!granted) {
                composer.b0(-440818366);
                String message = StringResources.v(R.string.notifications_widget_allow_access, composer);
                Context context = this.context;
                boolean contextChanged = composer.h(context);
                Object onAllow = composer.P();
                if (contextChanged || onAllow == empty) {
                    onAllow = new mk(context, 6);
                    composer.k0(onAllow);
                }
                d13.l(message, scope, (ti0) onAllow, composer, 48);
                composer.p(false);
            } else {
                ad1 items = this.items;
                if (!((List) items.getValue()).isEmpty()) {
                    composer.b0(-780086187);
                    // The column count starts as (b() + 8) / 92, truncated, before going to
                    // MathUtils.o with 2 and 6. For b() = 400 that is 408 / 92 = 4.43, which gives
                    // 4.
                    int cols = MathUtils.o((int) ((boxScope.b() + 8.0F) / 92.0F), 2, 6);
                    // The width left after the 8-unit gaps between columns is shared equally. For
                    // 4 columns in 400 that is (400 - 24) / 4 = 94.
                    float cellWidth = (boxScope.b() - (cols - 1) * 8.0F) / cols;
                    t60 widthDp = new t60(cellWidth);
                    t60 minCell = new t60(108.0F);
                    // cellHeight below is read from the larger of the two t60 values; cellWidth
                    // itself is not raised to 108.
                    t60 cellDp = widthDp.compareTo(minCell) < 0 ? minCell : widthDp;
                    float availableHeight = boxScope.a() + 8.0F;
                    float cellHeight = cellDp.d;
                    float effRowH = cellHeight + 8.0F;
                    // Adding 8 to the height means the last row needs no trailing gap. A height of
                    // 300 with cellHeight 108 gives 308 / 116, truncated to 2 rows, and at least 1
                    // row is always kept.
                    int rows = (int) (availableHeight / effRowH);
                    if (rows < 1) {
                        rows = 1;
                    }
                    // Pixel sizes are applied only when drawing, so a size change that keeps the
                    // same cols and rows reuses the stored layout.
                    boolean layoutChanged = composer.f((List) items.getValue()) | composer.d(cols) | composer.d(rows);
                    Object layout = composer.P();
                    if (layoutChanged || layout == empty) {
                        List list = (List) items.getValue();
                        if (cols >= 1 && rows >= 1) {
                            // Fills the grid row by row; wide items take two columns. Items that don't fit
                            // are counted as hidden, and a cell is kept free for the "more" tile.
                            ArrayList placed = new ArrayList<>();
                            int row = 0;
                            int index = 0;
                            int column = 0;
                            while (index < list.size()) {
                                PermissionItem person = (PermissionItem) list.get(index);
                                // Span is 2 when person.b() is true and 1 otherwise, then bounded
                                // by MathUtils.o with 1 and cols.
                                int span = MathUtils.o(person.b() ? 2 : 1, 1, cols);
                                // A tile that would pass the last column moves to the start of the
                                // next row. If that row doesn't exist, placement stops and index
                                // marks the first unplaced item.
                                if (column + span > cols) {
                                    int nextRow = row + 1;
                                    if (nextRow >= rows) {
                                        break;
                                    }
                                    column = 0;
                                    row = nextRow;
                                }
                                placed.add(new ro1(list.get(index), row, column, span));
                                column += span;
                                index++;
                            }
                            // Worked case: cols 4, rows 2 and spans 2,2,1,1,1,1,1. The first six
                            // items fill both rows and the seventh breaks the loop, leaving
                            // remaining 1 and column 4.
                            int remaining = list.size() - index;
                            if (remaining == 0) {
                                layout = new so1(placed, 0, row, column);
                            } else if (column < cols) {
                                layout = new so1(placed, remaining, row, column);
                            } else {
                                // The grid is full, so the last placed tile gives up its last cell
                                // to the more tile. In the worked case the span-1 tile at row 1,
                                // column 3 is dropped, hidden becomes 2, and the more tile takes
                                // that cell.
                                ro1 last = (ro1) placed.remove(placed.size() - 1);
                                int lastSpan = last.d;
                                int lastColumn = last.c;
                                int lastRow = last.b;
                                // A two-column tile is kept with span 1 and the more tile uses its
                                // second cell, so no item is dropped.
                                if (lastSpan > 1) {
                                    placed.add(new ro1(last.a, lastRow, lastColumn, lastSpan - 1));
                                    layout = new so1(placed, remaining, lastRow, lastColumn + lastSpan - 1);
                                } else {
                                    layout = new so1(placed, remaining + 1, lastRow, lastColumn);
                                }
                            }
                        } else {
                            // With wa0.d as the placed list, every item counts as hidden and the
                            // more position is row 0, column 0.
                            layout = new so1(wa0.d, list.size(), 0, 0);
                        }
                        composer.k0(layout);
                    }
                    so1 tiles = (so1) layout;
                    ModifierBridge fillModifier = hb2.c;
                    // Top-start alignment makes the offsets below measured from the box's top-left
                    // corner.
                    v81 measurePolicy = BoxLayouts.boxPolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKey = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.l();
                    ra1 materialized = UiHelpers.materialize(composer, fillModifier);
                    aw factory = UiNodeCompanion.constructor;
                    composer.e0();
                    // When composer.S is true, a new node is created from factory; otherwise n0 is
                    // called. The NodeUpdates calls then set the policy, locals, key hash and
                    // modifier.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                    NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, localMap);
                    NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(compositeKey));
                    NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
                    NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized);
                    composer.b0(-1265436868);
                    Iterable placedTiles = tiles.a;
                    int hiddenCount = tiles.b;
                    Iterator iterator = placedTiles.iterator();
                    oa1 base;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        base = ModifierBridge.EMPTY;
                        if (!hasNext) {
                            break;
                        }
                        ro1 item = (ro1) iterator.next();
                        int span = item.d;
                        composer.Z(1676763491, ((PermissionItem) item.a).name);
                        PermissionItem person = (PermissionItem) item.a;
                        String titleValue = (String) this.title.getValue();
                        long clockValue = this.clock.g();
                        boolean wide = span > 1;
                        PermissionHost dataSource = this.dataSource;
                        // Each zo1 action gets dataSource, the item, and 0 or 1. It is rebuilt
                        // when dataSource or the item changes and is otherwise reused.
                        boolean firstChanged = composer.h(dataSource) | composer.h(item);
                        Object firstAction = composer.P();
                        if (firstChanged || firstAction == empty) {
                            firstAction = new zo1(dataSource, item, 0);
                            composer.k0(firstAction);
                        }
                        boolean secondChanged = composer.h(dataSource) | composer.h(item);
                        Object secondAction = composer.P();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new zo1(dataSource, item, 1);
                            composer.k0(secondAction);
                        }
                        boolean itemChanged = composer.h(item);
                        Object onClick = composer.P();
                        // The click action wraps the item and the onItemClick holder, and is
                        // rebuilt only when the item changes.
                        if (itemChanged || onClick == empty) {
                            onClick = new dl1(4, item, this.onItemClick);
                            composer.k0(onClick);
                        }
                        // x is column times (cellWidth + 8) and y is row times effRowH. With
                        // cellWidth 94 and cellHeight 108, column 2 and row 1 land at (204, 116).
                        ra1 offset = q5.A(base, (cellWidth + 8.0F) * item.c, item.b * effRowH);
                        // A tile spanning n columns also covers the n - 1 gaps between them. Span
                        // 2 with cellWidth 94 is 2 × 94 + 8 = 196 wide.
                        ra1 itemModifier = hb2.h(offset, (span - 1) * 8.0F + span * cellWidth, cellHeight);
                        ev2 modifier = this.modifier;
                        // The optional modifier is combined in through hi2.a only when it is
                        // non-null.
                        if (modifier != null) {
                            itemModifier = hi2.a(itemModifier, modifier, new r6(8, modifier));
                        }
                        d13.s(person, titleValue, clockValue, wide, (ti0) firstAction, (ti0) secondAction, (ValueListener) onClick, scope, itemModifier, composer, 12582912);
                        composer.p(false);
                    }
                    composer.p(false);
                    // The more tile is drawn only when some items are hidden; otherwise only b0
                    // and p(false) run.
                    if (hiddenCount > 0) {
                        composer.b0(-572802927);
                        // The more tile is one cell in size. It is placed at tiles.d and tiles.c,
                        // the same way a tile uses its column and row.
                        ra1 more = z1.K(d20.v(hb2.h(q5.A(base, (cellWidth + 8.0F) * tiles.d, tiles.c * effRowH), cellWidth, cellHeight), l02.a(20.0F)),
                                ew2.c(composer), RectangleShapeKt.getRectangleShape());
                        Object onMore = composer.P();
                        // Built once, guarded only by the empty check, and given the onMoreClick
                        // holder.
                        if (onMore == empty) {
                            onMore = new n9(this.onMoreClick, 19);
                            composer.k0(onMore);
                        }
                        ra1 clickable = dw0.B(more, scope, null, false, null, (ti0) onMore, 28);
                        v81 moreMeasurePolicy = BoxLayouts.boxPolicy(Alignment.Companion.getCenter(), false);
                        int moreCompositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap moreLocalMap = composer.l();
                        ra1 moreMaterialized = UiHelpers.materialize(composer, clickable);
                        aw moreFactory = UiNodeCompanion.constructor;
                        composer.e0();
                        if (composer.S) {
                            composer.k(moreFactory);
                        } else {
                            composer.n0();
                        }
                        NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, moreMeasurePolicy);
                        NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, moreLocalMap);
                        NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(moreCompositeKey));
                        NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
                        NodeUpdates.set(UiNodeCompanion.setModifier, composer, moreMaterialized);
                        // The people_more string is formatted with hiddenCount, so in the worked
                        // case it receives 2.
                        ym2.b(StringResources.w(R.string.people_more, new Object[]{Integer.valueOf(hiddenCount)}, composer), null, ew2.b(composer), b52.j(16), FontWeight.Companion.getSemiBold(), 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.b0(-571617053);
                        composer.p(false);
                    }
                    composer.p(true);
                    composer.p(false);
                } else {
                    // An empty list shows the people_widget_empty message with no action.
                    composer.b0(-440812422);
                    d13.l(StringResources.v(R.string.people_widget_empty, composer), scope, null, composer, 432);
                    composer.p(false);
                }
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
