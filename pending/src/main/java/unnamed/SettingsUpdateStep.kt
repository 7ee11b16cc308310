package unnamed

/** Stores [direction] into one float setting, chosen by [step], through the repository of [def]. */
class SettingsUpdateStep(
    val def: SettingsDef,
    val direction: Float,
    val step: Int,
) {
    suspend operator fun invoke() {
        val repository = def.repository
        when (step) {
            0 -> repository.editPreferences { it[SettingsKeys.dockOpacity] = direction }
            1 -> repository.editPreferences { it[SettingsKeys.notifScaleNew] = direction }
            2 -> repository.editPreferences { it[SettingsKeys.labelScale] = direction }
            else -> repository.editPreferences { it[SettingsKeys.homeScrim] = direction }
        }
    }
}
