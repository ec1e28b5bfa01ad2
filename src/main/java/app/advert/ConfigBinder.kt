/*
 * Android Binder that is also Clearable and exposes a mutable, typed ProviderConfig.
 */
package app.advert

import android.os.Binder

abstract class ConfigBinder<AMConfig : ProviderConfig> : Binder(), Clearable {
    abstract var config: AMConfig
}
