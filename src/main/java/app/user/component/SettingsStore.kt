package app.user.component

/** The settings source of a user's SourceProvider (SettingsStorage); no members are called on it. */
interface SettingsStore
