package unnamed

/**
 * The home layout source of the graph (id 10, built with no arguments): HomeViewModel's
 * `layoutSource`, read there for its `events` and `state` flows.
 */
class LayoutSource
