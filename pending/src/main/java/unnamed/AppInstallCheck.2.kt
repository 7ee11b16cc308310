package unnamed

/**
 * A piece of AppInstallCheck (src/main/java/unnamed/AppInstallCheck.kt): its indexes 3 and 4, the
 * preference edits PermissionCheck launches, moved here whole. Their edit lambdas PreferenceEdit(28)
 * and PreferenceToggle(24, true) have no body in any file, and `preferences` is a store of another
 * version's HomeViewModel. They go back into AppInstallCheck's when as they compile.
 */
class AppInstallCheck(
    val label: HomeViewModel,
    completion: Continuation<Unit>?,
    val index: Int
) : SuspendLambdaBase(2, completion) {
    var state: Int = 0

    override fun invokeSuspend(suspended: Any?): Any? {
        when (index) {
            3 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val preferences = label.preferences
                        state = 1
                        // An edit that finishes without suspending returns Unit directly, skipping
                        // state 1.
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

            else -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val preferences = label.preferences
                        state = 1
                        if (preferences.edit(this, PreferenceToggle(24, true)) === CoroutineSingletons.COROUTINE_SUSPENDED) {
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
        }
    }
}
