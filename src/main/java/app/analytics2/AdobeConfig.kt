/*
 * Holds the Adobe provider's settings, with a shared, reassignable default instance.
 */
package app.analytics2

import analytics2.ProviderConfig

class AdobeConfig  : ProviderConfig(){
    companion object {
        var defaultConfig = AdobeConfig()
    }
}
