/*
 * Holds the domain URL, id, language code and optional lifecycle manager that ConsentManager uses
 * to start the consent SDK.
 */
package consent2

import app.lifecycle.AppLifecycleManager
import consent.BaseConfig

class ConsentConfig(val appLifecycleManager: AppLifecycleManager?,
                    val domainUrl: String, val domainId: String, val languageCode: String): BaseConfig() {

    companion object {
        var defaultConfig = ConsentConfig(null, "", "", "")
    }
}
