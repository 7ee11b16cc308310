package unnamed

internal suspend fun searchAndStore(
    repository: HomeItemRepository, request: AppItem, offset: Int,
    pageNumber: Int, pageSize: Int, windowSize: Int, threshold: Int,
): Any? {
    val dao = repository.dao
    val entry = dao.findEntry(-1L, request.packageName, request.className, request.userId)

    // An existing entry is never inserted again. Only whether it can be placed is returned.
    if (entry != null) {
        return HomeItemRepository.canPlaceItem(repository, entry, offset, pageNumber, pageSize)
    }

    val list = dao.queryAll(-1L)
    val found = Sizes.query(HomeItemQuery2(offset, pageNumber, pageSize), dao.dispatcher, true, false)
    // The requested position is kept only if no query match and no overlap exist. Otherwise the
    // grid is searched.
    val placement = if (found == null && !HomeItemRepository.hasOverlap(list, -1L, offset, pageNumber, pageSize)) {
        TileInfo(offset, pageNumber, pageSize)
    } else {
        GridSearchUtils.findPlacement(list, windowSize, 1, 1, threshold)
    }

    val row = EntryRow(
        null,
        request.packageName,
        request.className,
        request.userId,
        null,
        (placement.first as Number).toInt(),
        (placement.second as Number).toInt(),
        (placement.third as Number).toInt(),
        0,
        0,
        null,
        null,
        null,
        31813,
    )

    dao.upsert(row)
    // This path always reports success once the upsert is done.
    return true
}
