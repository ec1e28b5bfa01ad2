package connectivity

import analytics2.Tracker

/**
 * @property analytics Optional analytics tracker
 */
open class NetworkConfig(open var analytics: Tracker? = null)
