/*
 * Two grid helpers for home items. findPlacement marks every cell covered by the given items, then
 * scans pages, columns and rows in order for the first free block of the requested size, and
 * answers its page, row and column. filterUnusedIds keeps plain app entries whose package and user
 * serial homeStatus rejects, asking homeStatus once per distinct pair, and answers their ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class GridSearchUtils {
    public static Triple<Integer, Integer, Integer> findPlacement(List items, int rowCount, int rowSpan, int columnSpan, int columnCount) {
        items.getClass();
        int rows = rowCount;
        // Counts below 1 are raised to 1 and spans are clamped to 1..count, so lastRow and
        // lastColumn below are never negative.
        if (rowCount < 1) {
            rows = 1;
        }

        int columns = columnCount;
        if (columnCount < 1) {
            columns = 1;
        }

        int spanRows = RangesKt.coerceIn(rowSpan, 1, rows);
        int spanColumns = RangesKt.coerceIn(columnSpan, 1, columns);
        HashSet occupied = new HashSet();
        // An item's cellX plus an offset under spanX lands on the row coordinate, and cellY plus
        // an offset under spanY lands on the column coordinate, as the lookup below compares them.
        for (HomeItem item : (List<HomeItem>) items) {
            int itemRows = item.spanX;

            for (int r = 0; r < itemRows; ++r) {
                int itemColumns = item.spanY;

                for (int c = 0; c < itemColumns; ++c) {
                    occupied.add(new Triple(item.page, item.cellX + r, item.cellY + c));
                }
            }
        }

        // Pages are scanned in order until a free block of spanRows x spanColumns cells is found.
        int page = 0;
        // The loop has no page bound. It ends because a page with no items has no occupied cells,
        // so its first block, at row 0 and column 0, is free.
        while (true) {
            int lastColumn = columns - spanColumns;
            if (lastColumn >= 0) {
                int column = 0;
                // Columns form the outer scan and rows the inner one, so free space is searched
                // down a column before the next column is tried.
                while (true) {
                    int lastRow = rows - spanRows;
                    if (lastRow >= 0) {
                        int row = 0;
                        rowSearch:
                        while (true) {
                            Iterable rowOffsets = RangesKt.until(0, spanRows);
                            if (!(rowOffsets instanceof Collection) || !((Collection) rowOffsets).isEmpty()) {
                                Iterator rowIterator = rowOffsets.iterator();
                                while (true) {
                                    IntIterator rowCursor = (IntIterator) rowIterator;
                                    if (!rowCursor.hasNext()) {
                                        break;
                                    }

                                    int rowOffset = rowCursor.nextInt();
                                    Iterable columnOffsets = RangesKt.until(0, spanColumns);
                                    if (!(columnOffsets instanceof Collection) || !((Collection) columnOffsets).isEmpty()) {
                                        Iterator columnIterator = columnOffsets.iterator();
                                        while (true) {
                                            IntIterator columnCursor = (IntIterator) columnIterator;
                                            if (!columnCursor.hasNext()) {
                                                break;
                                            }

                                            int columnOffset = columnCursor.nextInt();
                                            // On a hit, the block moves down one row. At the last
                                            // row the row scan ends and the next column is tried,
                                            // or, past the last column, the next page.
                                            if (occupied.contains(new Triple(page, row + rowOffset, columnOffset + column))) {
                                                if (row != lastRow) {
                                                    row++;
                                                    continue rowSearch;
                                                }
                                                break rowSearch;
                                            }
                                        }
                                    }
                                }
                            }
                            // Example: 2 rows, 2 columns, a 1x1 span and one item on page 0 at
                            // cell 0,0. Row 0 hits and row 1 is free, so the answer is page 0, row
                            // 1, column 0.
                            return new Triple(page, row, column);
                        }
                    }

                    if (column == lastColumn) {
                        break;
                    }
                    column++;
                }
            }
            page++;
        }
    }

    /**
     * Returns the ids of items that are no folder and no widget and have a non-empty package,
     * and for which homeStatus gives false. Input order is kept.
     */
    public static ArrayList filterUnusedIds(List itemIds, Function2 homeStatus) {
        itemIds.getClass();
        HashMap results = new HashMap();
        ArrayList unusedIds = new ArrayList();
        Iterator itemIterator = itemIds.iterator();

        Object next;
        while(itemIterator.hasNext()) {
            next = itemIterator.next();
            HomeItem item = (HomeItem)next;
            String packageName = item.folderName;
            long timestamp = item.userSerial;
            String className = item.packageName;
            // Only items with no folder name, no widget provider and no builtin type, and with a
            // non-empty item.packageName, are checked.
            if (packageName == null && item.widgetProvider == null && item.builtinType == null && className.length() > 0) {
                Long boxedTimestamp = timestamp;
                Pair key = new Pair(className, boxedTimestamp);
                Object status = results.get(key);
                // Answers are cached by the (item.packageName, userSerial) pair, so homeStatus
                // runs once per pair. A null answer fails the getClass check instead of being
                // cached.
                if (status == null) {
                    status = (Boolean) homeStatus.invoke(className, timestamp);
                    status.getClass();
                    results.put(key, status);
                }

                if (!(Boolean)status) {
                    unusedIds.add(next);
                }
            }
        }

        // A second pass maps the kept items to their ids, with the list sized to the kept count.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(unusedIds, 10));
        Iterator iterator = unusedIds.iterator();

        while(iterator.hasNext()) {
            next = iterator.next();
            ids.add(((HomeItem)next).id);
        }

        return ids;
    }
}
