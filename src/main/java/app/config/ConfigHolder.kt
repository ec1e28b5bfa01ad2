package app.config

/**
 * A module that is set up by assigning its config.
 */
abstract class ConfigHolder<C> {
    abstract var config: C
}
