/*
 * Receiver for a login flow. It is handed the controls, told each state change, and as a
 * ResourceAcquirer takes releasable resources.
 */
package login

import app.resources6.ResourceAcquirer
import app.resources6.Releasable

interface LoginCallback : ResourceAcquirer {
    fun setControls(controls: LoginControls)
    fun onLoginStateChange(state: LoginState)
    override fun acquire(releasable: Releasable)
}
