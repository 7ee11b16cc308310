package unnamed

suspend fun conditionalLaunchCoroutine(
    store: WidgetConfig,
    source: DragState,
    threshold: Float,
    policy: MutableStateHolder,
    config: LazyState,
    limit: Int,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    // Returns before the blur flow is built when the store is disabled, so nothing is collected.
    if (!store.isEnabled()) return

    val blur = Invalidator.createBlurEffect(BlurRequest(store, source, threshold, policy))

    CollectInto(
        flow = blur,
        collector = PeriodicRefresher(store, config, limit, scope, null),
    )
}
