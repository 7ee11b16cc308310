/*
 * Runs one of three preference edits for a single entry as a restartable coroutine body, with
 * selector choosing the edit. Selector 0 builds an AppInfo from the entry and hands it to the
 * preferences edit through SwitchFunction(12, ...). Selector 1 edits by the entry's key with
 * EntryKeyEdit flag 1, and any other selector does the same with flag 0. Each branch keeps state
 * at 0 before the edit and 1 after it, so a resumed run returns Unit once the edit's result is
 * checked.
 */
package unnamed

class AppInfoUpdate(
    val label: PreferencesFlowTransform,
    val index: ContactEntry,
    completion: Continuation<Unit>?,
    val selector: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {
    var state: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // create builds a new instance carrying the same label, index and selector, so every
        // invoke starts from state 0 and leaves this object untouched.
        return (create(continuation, scope) as AppInfoUpdate).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Unit>, value: Any?): Continuation<Unit> {
        return AppInfoUpdate(label, index, completion, selector)
    }

    override fun invokeSuspend(suspended: Any?): Any? {
        when (selector) {
            0 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val preferences = label.preferences
                        // Null summary, details or extras are stored as empty strings, so the
                        // saved AppInfo never holds null in those three fields.
                        val info = AppInfo(
                            index.key,
                            index.title,
                            index.summary() ?: "",
                            index.details() ?: "",
                            index.extras() ?: ""
                        )
                        // state is set before edit is called, so that when a suspended edit
                        // resumes this body, the run lands in branch 1 and only checks the result.
                        state = 1
                        if (preferences.edit(this, SwitchFunction(12, preferences, info)) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }

                    1 -> {
                        Results.throwOnFailure(suspended)
                        return Unit
                    }

                    else -> {
                        // state is only ever set to 0 or 1, so any other value means the body was
                        // resumed without having been started.
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            1 -> {
                when (state) {
                    0 -> {
                        Results.throwOnFailure(suspended)
                        val preferences = label.preferences
                        val key = index.key
                        state = 1
                        // Same shape as branch 0, but the edit needs only the key, with flag 1
                        // passed to EntryKeyEdit.
                        if (preferences.edit(this, EntryKeyEdit(preferences, key, 1)) === CoroutineSingletons.COROUTINE_SUSPENDED) {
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
                        val key = index.key
                        state = 1
                        // Every selector other than 0 and 1 lands here, passing flag 0 to
                        // EntryKeyEdit.
                        if (preferences.edit(this, EntryKeyEdit(preferences, key, 0)) === CoroutineSingletons.COROUTINE_SUSPENDED) {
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
