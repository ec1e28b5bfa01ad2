package app.download

/**
 * Base of the configs that download providers take.
 */
abstract class DownloadConfigBase
