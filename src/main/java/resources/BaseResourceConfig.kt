package resources

/**
 * Base of the resource manager's configuration.
 */
open class BaseResourceConfig
