/*
 * Holds the consent provider to delegate to; the shared default has none.
 */
package consent

class ConsentConfig(val provider: BaseConsentManager<*>?): BaseConfig() {
    companion object {
        var defaultConfig = ConsentConfig(null)
    }
}
