package unnamed

/** What a settings edit step needs from its owner: the settings repository. */
interface SettingsDef {
    val repository: SettingsRepository
}
