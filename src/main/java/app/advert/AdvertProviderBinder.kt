/*
 * Android Binder that is also an AdvertProvider and exposes a mutable, typed provider
 * configuration.
 */
package app.advert

import android.os.Binder

abstract class AdvertProviderBinder<APConfig : AdvertProviderConfig> : Binder(), AdvertProvider {
    abstract var config: APConfig
}
