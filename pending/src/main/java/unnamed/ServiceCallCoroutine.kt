/*
 * Subscribes a collector for this service and kind to the measurement's scheduler.
 */
package unnamed

internal suspend fun serviceCall(kind: Int, factory: Measurement, service: ServiceHandle) {
    val scheduler = factory.scheduler
    scheduler.subscribe(ServiceEventCollector(service, kind))
}
