package consent

import consent.ConsentEvent.ConsentInitState

/**
 * Base of the consent facade and of every consent provider (CMP): configured with [config], it
 * initialises, shows its consent UI and reports through [ConsentEvent]s to its listeners.
 */
abstract class BaseConsentManager<T : BaseConfig> : ConsentProvider {
    abstract var config: T

    abstract fun init()
    abstract fun showConsentManager()
    abstract fun updateConsentPreferences()
    abstract fun getConsentInitState(): ConsentInitState
    abstract fun getConsentString(): String
    abstract fun isConsentComplete(): Boolean
    abstract fun isConsentRequired(): Boolean
    abstract fun addConsentEventListener(listener: ConsentEventListener)
    open fun removeConsentEventListener(listener: ConsentEventListener) {}
    abstract fun clearDown()
}
