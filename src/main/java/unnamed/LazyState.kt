package unnamed

/** Compose foundation's PagerState under the name several files give it. */
typealias LazyState = androidx.compose.foundation.pager.PagerState
