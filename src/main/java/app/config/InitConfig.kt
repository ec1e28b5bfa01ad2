package app.config

/**
 * Configuration handed to a [CoreInitialiser].
 */
interface InitConfig
