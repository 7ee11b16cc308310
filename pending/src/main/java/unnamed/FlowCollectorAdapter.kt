package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value, null included, to the wrapped collector unchanged.
 */
fun StateListener.forwardingCollector(): FlowCollector<Any?> = FlowCollector { value ->
    collector.emit(value)
}

// null is passed on as a marker value
fun StateListener.nullSafeCollector(): FlowCollector<Any?> = FlowCollector { value ->
    collector.emit(value ?: DummyValueForCollect)
}
