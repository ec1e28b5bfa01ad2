package app.consent2

import consent.BaseConfig

/** Concrete config that will be used as default */
class ConsentConfig: BaseConfig() {
    companion object {
        /**
         * ConsentManager.config starts as this shared instance; reassigning it changes the default
         * for later readers.
         */
        var defaultConfig: ConsentConfig = ConsentConfig()
    }
}
