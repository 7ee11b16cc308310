package unnamed

/**
 * The user-profile scope EntryRepository is built with (DependencyFactory id 8 passes the
 * CoroutineScopeHolder of id 1, which implements this).
 */
interface NotificationSyncScope
