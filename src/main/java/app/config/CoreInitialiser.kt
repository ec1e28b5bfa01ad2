package app.config

import app.init.StatusCallback

/**
 * Config is bounded by CoreConfig, so each implementation receives its own config subtype.
 * startupCallback may be null.
 */
interface CoreInitialiser<Config: InitConfig> {

    /**
     * Primary init response for the core to enable services to be
     * initialise
     *
     * @param coreConfig
     */
    fun init(coreConfig: Config, startupCallback: StatusCallback?)

    /**
     * @return access to the configuration helper for remotely defined configuration fields
     */
    val appConfig: XmlConfigReader?

    /**
     * Gets if the core has been initialised
     */
    val initialised: Boolean
}
