package unnamed

import java.util.HashSet

/**
 * Moves the entry [tileKey] to ([originX], [originY]) on [zoomLevel].
 *
 * If the requested area fits the grid and no other entry covers any of its cells,
 * the entry is moved there directly. Otherwise new positions for the other entries
 * are computed with [assignPositions] and applied before the entry itself is placed.
 */
internal class TilePlacementSearch(
    private val store: EntryRepository,
    private val tileKey: Long,
    private val width: Int,
    private val height: Int,
    private val zoomLevel: Int,
    private val originX: Int,
    private val originY: Int,
    private val maxWidth: Int,
    private val maxHeight: Int
) {
    /**
     * Returns false, with nothing written, when the entry is missing, has no content, or no
     * placement is found.
     */
    suspend fun search(): Boolean {
        val tile = store.dao.getById(tileKey)
            ?: return false

        // An entry without either kind of content is not placed.
        if (tile.widgetProvider == null && tile.builtinType == null) return false

        // Sizes below 1 count as 1, so a requested width of 0 still occupies one column.
        val effW = width.coerceAtLeast(1)
        val effH = height.coerceAtLeast(1)
        // Loaded once and used both for the direct check and as input to assignPositions.
        val allTiles = store.dao.loadAll(-1L)
        val safeMaxW = maxWidth.coerceAtLeast(1)
        val safeMaxH = maxHeight.coerceAtLeast(1)

        // First try the exact requested spot.
        if (originX >= 0 && originY >= 0 &&
            originX + effW <= safeMaxW && originY + effH <= safeMaxH
        ) {
            // Cells covered by all other entries.
            val occupied = HashSet<GridCell>()
            for (other in allTiles) {
                // The entry's own cells are skipped so it can move onto a spot that overlaps where
                // it is now.
                if (other.id != tileKey) {
                    for (dx in 0 until other.spanX) {
                        for (dy in 0 until other.spanY) {
                            // Cells are keyed by zoom, so entries on other zoom levels never
                            // block. A 2x3 entry at (4,5) covers x 4..5 and y 5..7.
                            occupied.add(GridCell(other.page, other.cellX + dx, other.cellY + dy))
                        }
                    }
                }
            }

            var free = true
            // Stops at the first occupied cell.
            scan@ for (dx in 0 until effW) {
                for (dy in 0 until effH) {
                    if (occupied.contains(GridCell(zoomLevel, originX + dx, originY + dy))) {
                        free = false
                        break@scan
                    }
                }
            }

            if (free) {
                store.dao.updatePosition(
                    tileKey,
                    -1L,
                    zoomLevel,
                    originX,
                    originY
                )
                store.dao.updateSize(tileKey, effW, effH)
                return true
            }
        }

        val effMaxW = maxWidth.coerceAtLeast(1)

        val entries = allTiles.map {
            TileEntry(
                it.id,
                it.page,
                it.cellX,
                it.cellY,
                it.spanX,
                it.spanY
            )
        }

        val effMaxH = maxHeight.coerceAtLeast(1)
        // Up to here the fallback path has written nothing, so a null result leaves every entry
        // unchanged.
        val placement = assignPositions(
            entries,
            tileKey,
            zoomLevel,
            originX,
            originY,
            effW,
            effH,
            effMaxW,
            effMaxH
        ) ?: return false

        // Apply the new placement in phases:
        //   1. Park the target off-grid (zoom, rx and ry = -1).
        //   2. Stage the other tiles off-grid at -2, -3, ... in turn.
        //   3. Move each staged tile to its assigned position, then anchor the target
        //      at its requested spot and set its size.

        store.dao.updatePosition(
            tileKey,
            -1L,
            -1,
            -1,
            -1
        )

        // Each staged tile gets its own slot (-2, -3, -4 for three tiles). No two of them, and not
        // the parked target at -1, share a position.
        var stagingSlot = -2
        for (id in placement.keys) {
            store.dao.updatePosition(
                id.toLong(),
                -1L,
                stagingSlot,
                stagingSlot,
                stagingSlot
            )
            stagingSlot--
        }

        // Every tile in placement is already off-grid, so writing final positions one by one never
        // lands on a cell still held by another tile from the map.
        for ((id, pos) in placement) {
            val (posX, posY) = pos
            store.dao.updatePosition(
                id.toLong(),
                -1L,
                zoomLevel,
                posX,
                posY
            )
        }

        // The target goes last, after the others have left its requested cells.
        store.dao.updatePosition(
            tileKey,
            -1L,
            zoomLevel,
            originX,
            originY
        )
        store.dao.updateSize(tileKey, effW, effH)

        return true
    }
}
