package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class GridSearchUtils {
    /**
     * Returns the first free top-left cell for a block of rowSpan by columnSpan. Counts below 1
     * become 1, and the spans are clamped to the grid.
     */
    public static TileInfo findPlacement(List items, int rowCount, int rowSpan, int columnSpan, int columnCount) {
        items.getClass();
        int rows = rowCount;
        if (rowCount < 1) {
            rows = 1;
        }

        int columns = columnCount;
        if (columnCount < 1) {
            columns = 1;
        }

        // Example: 4 rows with a rowSpan of 6 give 4, and a rowSpan of 0 gives 1.
        int spanRows = unnamed.MathUtils.coerceIn(rowSpan, 1, rows);
        int spanColumns = unnamed.MathUtils.coerceIn(columnSpan, 1, columns);
        HashSet occupied = new HashSet();
        // Each item marks rows by columns cells from its own row and column on its page.
        // Overlapping items collapse in the set.
        for (HomeItem item : (List<HomeItem>) items) {
            int itemRows = item.rows;

            for (int r = 0; r < itemRows; ++r) {
                int itemColumns = item.columns;

                for (int c = 0; c < itemColumns; ++c) {
                    occupied.add(new TileInfo(item.page, item.row + r, item.column + c));
                }
            }
        }

        // Pages are scanned in order until a free block of spanRows x spanColumns cells is found.
        int page = 0;
        // This loop ends only through the return. The spans fit the grid and items are finite, so
        // some later page is always free.
        while (true) {
            int lastColumn = columns - spanColumns;
            if (lastColumn >= 0) {
                // Columns are the outer loop and rows the inner one, so the leftmost fitting
                // column wins before any lower row.
                int column = 0;
                while (true) {
                    int lastRow = rows - spanRows;
                    if (lastRow >= 0) {
                        int row = 0;
                        rowSearch:
                        while (true) {
                            unnamed.IntInterval rowOffsets = unnamed.MathUtils.intRange(0, spanRows);
                            if (!(rowOffsets instanceof Collection) || !((Collection) rowOffsets).isEmpty()) {
                                Iterator rowIterator = rowOffsets.iterator();
                                while (true) {
                                    IntCursor rowCursor = (IntCursor) rowIterator;
                                    if (!rowCursor.hasMore) {
                                        break;
                                    }

                                    int rowOffset = rowCursor.nextInt();
                                    unnamed.IntInterval columnOffsets = unnamed.MathUtils.intRange(0, spanColumns);
                                    if (!(columnOffsets instanceof Collection) || !((Collection) columnOffsets).isEmpty()) {
                                        Iterator columnIterator = columnOffsets.iterator();
                                        while (true) {
                                            IntCursor columnCursor = (IntCursor) columnIterator;
                                            if (!columnCursor.hasMore) {
                                                break;
                                            }

                                            int columnOffset = columnCursor.nextInt();
                                            // The first occupied cell moves the search one row
                                            // down. Once past the last row, the search moves to
                                            // the next column.
                                            if (occupied.contains(new TileInfo(page, row + rowOffset, columnOffset + column))) {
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
                            // Reaching this line means every cell of the block is free.
                            return new TileInfo(page, row, column);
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
     * Returns the itemIds of items that have no package, no refs and a non-empty key, and for
     * which homeStatus gives false. Input order is kept.
     */
    public static ArrayList filterUnusedIds(List itemIds, BiCallback homeStatus) {
        itemIds.getClass();
        HashMap results = new HashMap();
        ArrayList unusedIds = new ArrayList();
        Iterator itemIterator = itemIds.iterator();

        Object next;
        while(itemIterator.hasNext()) {
            next = itemIterator.next();
            HomeItem item = (HomeItem)next;
            String packageName = item.packageName;
            long timestamp = item.timestamp;
            String className = item.key;
            // The key must be non-null, because length() throws on null.
            if (packageName == null && item.primaryRef == null && item.secondaryRef == null && className.length() > 0) {
                Long boxedTimestamp = timestamp;
                IntPair key = new IntPair(className, boxedTimestamp);
                // Answers are cached per key and timestamp pair, so homeStatus runs once for each
                // distinct pair.
                Object status = results.get(key);
                if (status == null) {
                    status = (Boolean) homeStatus.invoke(className, timestamp);
                    // A null answer from homeStatus throws here.
                    status.getClass();
                    results.put(key, status);
                }

                if (!(Boolean)status) {
                    unusedIds.add(next);
                }
            }
        }

        ArrayList ids = new ArrayList(CollectionHelpers.collectionSizeOrDefault(unusedIds, 10));
        Iterator iterator = unusedIds.iterator();

        while(iterator.hasNext()) {
            next = iterator.next();
            ids.add(((HomeItem)next).itemId);
        }

        return ids;
    }
}
