package consent

/**
 * Base of every consent provider's configuration.
 */
abstract class BaseConfig
