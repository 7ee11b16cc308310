package unnamed

/**
 * A piece of AppInstallCheck (src/main/java/unnamed/AppInstallCheck.kt): its index 4, the
 * preference edit PermissionCheck kind 1 launches, moved here whole. Its edit lambda
 * PreferenceToggle(24, true) has no body in any file. It goes back into AppInstallCheck's when as it
 * compiles.
 */
class AppInstallCheck(
    val label: HomeViewModel,
    completion: Continuation<Unit>?,
    val index: Int
) : SuspendLambdaBase(2, completion) {
    var state: Int = 0

    override fun invokeSuspend(suspended: Any?): Any? {
        when (index) {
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
