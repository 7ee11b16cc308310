package unnamed

/** Stores [direction] into one float setting, chosen by [step], through the repository of [def]. */
class SettingsUpdateStep(
    val def: SettingsDef,
    val direction: Float,
    val step: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LauncherActionHandler calls, with the (always null) completion of a suspend lambda third. */
    constructor(def: SettingsDef, direction: Float, completion: kotlin.coroutines.Continuation<*>?, step: Int) :
        this(def, direction, step)

    /** As the edit CollectorHolder.updateSettings runs. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = def.repository
        when (step) {
            0 -> repository.editPreferences { it[SettingsKeys.dockOpacity] = direction }
            1 -> repository.editPreferences { it[SettingsKeys.notifDotScale] = direction }
            2 -> repository.editPreferences { it[SettingsKeys.appLabelScale] = direction }
            else -> repository.editPreferences { it[SettingsKeys.statusBarScrim] = direction }
        }
    }
}
