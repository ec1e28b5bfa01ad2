package updater

/**
 * Base of an update checker's configuration.
 */
abstract class ConfigBase
