/*
 * Base for connectivity monitors that are also Binders; subclasses supply a typed config and
 * manage the callbacks.
 */
package connectivity

import android.os.Binder

abstract class ConnectivityService<NMConfig : NetworkConfig> : Binder(), ConnectivityMonitor {

    abstract var config : NMConfig

    abstract override fun addConnectivityCallback(callback: ConnectivityCallback)

    abstract override fun removeConnectivityCallback(callback: ConnectivityCallback)

}
