/*
 * Declares a Binder that stores and returns a typed BinderConfig.
 */
package app.binder

import android.os.Binder

abstract class ConfigBinder<WConfig : BinderConfig> : Binder() {
    abstract fun setConfig(config: WConfig)
    abstract fun getConfig(): WConfig?
}
