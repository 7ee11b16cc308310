/*
 * Places an app item on the grid under container -1. An existing row only gets a placement check.
 * Otherwise the requested spot is used when it is empty and free of overlap, else a grid search
 * picks one, and a new row is inserted.
 */
package unnamed

internal suspend fun searchAndStore(
    repository: HomeItemRepository, request: AppItem, offset: Int,
    pageNumber: Int, pageSize: Int, windowSize: Int, threshold: Int,
): Any? {
    val dao = repository.dao
    val entry = dao.find(-1L, request.packageName, request.className, request.userSerial)

    if (entry != null) {
        // Returns here, so no second row is inserted for the same item.
        return repository.canPlaceItem(entry, offset, pageNumber, pageSize)
    }

    val list = dao.loadAll(-1L)
    val found = dao.findAt(offset, pageNumber, pageSize)
    val placement = if (found == null && !repository.hasOverlap(list, -1L, offset, pageNumber, pageSize)) {
        Triple(offset, pageNumber, pageSize)
    } else {
        GridSearchUtils.findPlacement(list, windowSize, 1, 1, threshold)
    }

    val row = EntryRow(
        packageName = request.packageName,
        className = request.className,
        userSerial = request.userSerial,
        page = (placement.first as Number).toInt(),
        cellX = (placement.second as Number).toInt(),
        cellY = (placement.third as Number).toInt(),
    )

    dao.insert(row)
    return true
}
