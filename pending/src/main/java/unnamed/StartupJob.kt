/*
 * Runs a two-state coroutine body: each invoke builds a fresh StartupJob bound to the given
 * completion and starts it at state 0, and a later resume at state 1 rethrows any carried failure,
 * otherwise finishing with Unit.
 */
package unnamed

class StartupJob(
    prefs: Int,
    continuation: ContinuationHandle?
) : SuspendBlock(prefs, continuation), ValueListener {
    var state: Int = 0

    override fun invokeSuspend(resume: Any?): Any? {
        val state = this.state
        if (state == 0) {
            ResultChecks.rethrowFailure(resume)
            this.state = 1
            throw NullPointerException()
        }
        if (state == 1) {
            ResultChecks.rethrowFailure(resume)
            return Unit
        }
        // Any state other than 0 or 1 ends here.
        Errors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    override operator fun invoke(completion: Any?): Any? {
        val startupJob: StartupJob = StartupJob(
            1, completion as ContinuationHandle
        )
        startupJob.invokeSuspend(Unit)
        return Unit
    }
}
