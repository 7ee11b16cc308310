/*
 * A two-mode coroutine step that, when run, drops the stored selection if it points at a tile
 * found in the given lists. h builds a fresh copy bound to the caller's continuation through u and
 * runs its w at once; mode, fixed at construction, picks the matching rule inside w. Mode 0 builds
 * (id, WidgetBounds) pairs from ItemTile and KindTile lists and compares them with the selection.
 * Any other mode reads the selection as an id plus a Triple and scans AppTile and ShortcutInfo2
 * rows. In both modes a null selection is left as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ItemSyncContinuation extends fi2 implements ij0 {
    /**
     * 0 selects the pair comparison in w; any other value selects the id and position scan.
     */
    public final int mode;
    public final List items;
    public final List shortcuts;
    public final ad1 selectionState;

    public ItemSyncContinuation(List items, List shortcuts, ad1 selectionState, fy continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.items = items;
        this.shortcuts = shortcuts;
        this.selectionState = selectionState;
    }

    @Override
    public final Object h(Object first, Object second) {
        // Both branches are identical: a new instance is made through u and its w runs to
        // completion right here, so h returns Unit in every mode.
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) first;
        fy continuation = (fy) second;
        switch (mode) {
            case 0:
                ((ItemSyncContinuation) u(continuation, scope)).w(unit);
                return unit;
            default:
                ((ItemSyncContinuation) u(continuation, scope)).w(unit);
                return unit;
        }
    }

    @Override
    public final fy u(fy continuation, Object value) {
        // Copies the three shared references into a new instance bound to the given continuation.
        // The value argument is ignored, and any nonzero mode becomes 1.
        switch (mode) {
            case 0:
                return new ItemSyncContinuation(items, shortcuts, selectionState, continuation, 0);
            default:
                return new ItemSyncContinuation(items, shortcuts, selectionState, continuation, 1);
        }
    }

    // Clears the selection once it matches an entry of the current lists.
    @Override
    public final Object w(Object result) {
        List shortcuts = this.shortcuts;
        List items = this.items;
        ad1 selectionState = this.selectionState;
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                // The selection is cleared only if it equals an (id, WidgetBounds) pair built from
                // an item or a shortcut. A null selection is left alone.
                Pair selected = (Pair) selectionState.getValue();
                if (selected != null) {
                    // Each ItemTile becomes a pair of its boxed id and a WidgetBounds built from
                    // page, cellX, cellY, spanX and spanY, so spans are part of every entry in
                    // this mode; shortcuts are built the same way below.
                    ArrayList itemEntries = new ArrayList<>(kr.z(items, 10));
                    for (ItemTile item : (List<ItemTile>) items) {
                        Long id = Long.valueOf(item.id);
                        WidgetBounds position = new WidgetBounds(item.getPage(), item.cellX, item.cellY, item.spanX, item.spanY);
                        itemEntries.add(new Pair(id, position));
                    }
                    ArrayList shortcutEntries = new ArrayList<>(kr.z(shortcuts, 10));
                    for (KindTile shortcut : (List<KindTile>) shortcuts) {
                        Long id = Long.valueOf(shortcut.id);
                        WidgetBounds position = new WidgetBounds(shortcut.getPage(), shortcut.cellX, shortcut.cellY, shortcut.spanX, shortcut.spanY);
                        shortcutEntries.add(new Pair(id, position));
                    }
                    List entries = jr.E0(itemEntries, shortcutEntries);
                    int size = entries.size();
                    // The break leaves the scan after the first hit, so setValue runs at most once
                    // per call.
                    for (int index = 0; index < size; index++) {
                        if (dw0.v((Pair) entries.get(index), selected)) {
                            selectionState.setValue(null);
                            break;
                        }
                    }
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(result);
                Pair selected = (Pair) selectionState.getValue();
                if (selected != null) {
                    // In this mode the selection's first value is the id, and its second holds
                    // page, cellX and cellY. Spans are not compared.
                    long itemId = ((Number) selected.getFirst()).longValue();
                    // The selection's first value must be a Number and its second a Triple, or
                    // these casts throw ClassCastException. Both scans below read the Triple as
                    // page first, cellX second and cellY third.
                    Triple position = (Triple) selected.getSecond();
                    found: {
                        searchShortcuts: {
                            // An empty items list skips straight to the shortcut scan. A non-empty
                            // list is scanned, and if no row matches, break searchShortcuts also
                            // falls through to the shortcut scan.
                            if (items == null || !items.isEmpty()) {
                                Iterator iterator = items.iterator();
                                AppTile row;
                                // The loop keeps going while any of id, cellX, cellY or page
                                // differs, and it exits on the first row where all four match. For
                                // example, selection (7, Triple(2, 3, 1)) matches a row with id 7,
                                // page 2, cellX 3 and cellY 1.
                                do {
                                    if (!iterator.hasNext()) {
                                        break searchShortcuts;
                                    }
                                    row = (AppTile) iterator.next();
                                } while (row.id != itemId || row.cellX != ((Number) position.getSecond()).intValue()
                                        || row.cellY != ((Number) position.getThird()).intValue() || row.getPage() != ((Number) position.getFirst()).intValue());
                                // Jumps past the whole shortcut scan straight to clearing the
                                // selection.
                                break found;
                            }
                        }
                        // An empty shortcuts list, or running out of rows in the loop below,
                        // returns without clearing the selection.
                        if (shortcuts != null && shortcuts.isEmpty()) {
                            return unit;
                        }
                        Iterator iterator = shortcuts.iterator();
                        ShortcutInfo2 row;
                        do {
                            if (!iterator.hasNext()) {
                                return unit;
                            }
                            row = (ShortcutInfo2) iterator.next();
                        } while (row.id != itemId || row.cellX != ((Number) position.getSecond()).intValue()
                                || row.cellY != ((Number) position.getThird()).intValue() || row.getPage() != ((Number) position.getFirst()).intValue());
                    }
                    // Reached only after a match in either list. Shortcuts match their tileId
                    // against their id.
                    selectionState.setValue(null);
                }
                return unit;
            }
        }
    }
}
