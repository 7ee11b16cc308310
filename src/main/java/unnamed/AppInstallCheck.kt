/*
 * Runs one of several view-model jobs as a restartable coroutine body, picked by index, with state
 * recording the step at which a suspended run resumes. Indexes 0 and 1 hand the package or profile
 * event flow to an AppChangeCollector and always report suspension. Index 2 is a three-step chain:
 * wait until the apps report loaded, sync the installed-apps table in a database transaction, then
 * refresh the apps. Index 3 applies a single preference edit, and any higher index returns null
 * without doing anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import org.evreto.launcher.data.local.LauncherDatabase

/**
 * Coroutine body whose job is chosen by index: 0 and 1 collect package and profile events, 2 syncs
 * installed apps, 3 and above each apply one preference edit. state records where a suspended run
 * resumes. HomeViewModel launches 0 to 2.
 */
class AppInstallCheck(
    val label: HomeViewModel,
    completion: Continuation<Unit>?,
    val index: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2 {
    /**
     * Set to the next step before each suspending call, so a resumed run skips the steps already
     * done.
     */
    var state: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each invoke runs on a fresh copy with state 0, keeping label and index.
        return (create(continuation as Continuation<Any?>, scope) as AppInstallCheck).w(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return AppInstallCheck(label, completion as Continuation<Unit>?, index) as Continuation<Any?>
    }

    override fun w(suspended: Any?): Any? {
        when (index) {
            0 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val group = label.apps.events.packageEvents
                        val op = AppChangeCollector(label, 0)
                        state = 1
                        // The return value of collectAll is not checked, so this branch always
                        // returns COROUTINE_SUSPENDED, and a later resume ends in branch 1.
                        FlowOps.collectAll(group, op, this)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }

                    1 -> {
                        Results.throwOnFailure(suspended)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            1 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val group = label.apps.events.profileEvents
                        val op = AppChangeCollector(label, 1)
                        state = 1
                        FlowOps.collectAll(group, op, this)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }

                    1 -> {
                        Results.throwOnFailure(suspended)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // The states map to the steps: 1 continues to the sync, 2 skips to the refresh, and 3
            // finishes. A run suspended inside the transaction therefore resumes with state 2 and
            // goes straight to refresh.
            2 -> {
                val apps = label.apps
                run sync@{
                    when (state) {
                        0 -> {
                            Results.throwOnFailure(suspended)
                            val loaded = apps.loaded
                            val predicate = ReadyPredicate(2, null, 3)
                            state = 1
                            // Waits for the first loaded value that ReadyPredicate accepts, so the
                            // sync never runs before the apps are ready.
                            if (FlowOps.first(loaded, predicate, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }

                        1 -> Results.throwOnFailure(suspended)

                        2 -> {
                            Results.throwOnFailure(suspended)
                            return@sync
                        }

                        3 -> {
                            Results.throwOnFailure(suspended)
                            return Unit
                        }

                        else -> {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val installedApps = label.installedApps
                    // Passes AppsRepository.isAppInstalled, which takes a package name and a long,
                    // as the check the transaction uses for each installed-app row.
                    val isInstalled = MergedFunctionReference(
                        2, label.apps, AppsRepository::class.java, "isAppInstalled",
                        "isAppInstalled(Ljava/lang/String;J)Z", 0, 0, 2
                    )
                    // state is set before the transaction starts, so a suspended transaction
                    // resumes at state 2 and goes on to the refresh.
                    state = 2
                    val database: LauncherDatabase = installedApps.database
                    if (DatabaseTransactions.withTransaction(
                            this,
                            SegmentMerger(installedApps, isInstalled),
                            database
                        ) === CoroutineSingletons.COROUTINE_SUSPENDED
                    ) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // The refresh is the last step. A resumed run with state 3 only checks the result
                // and returns Unit.
                state = 3
                if (apps.refresh(this) !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit
                }
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            3 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val preferences = label.preferences
                        state = 1
                        // Applies one fixed edit, PreferenceEdit(28), to the view model's
                        // preferences.
                        if (preferences.edit(this, PreferenceEdit(28)) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }

                    1 -> {
                        Results.throwOnFailure(suspended)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Index 4 (a preference edit) waits in the piece AppInstallCheck.2.kt (README).
            else -> return null
        }
    }
}
