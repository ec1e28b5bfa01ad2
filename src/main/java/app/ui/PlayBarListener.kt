/*
 * Play bar callbacks: implementers must supply acquire; onInit and onStateChange default to
 * no-ops.
 */
package app.ui

import app.resources6.ResourceAcquirer
import app.resources6.Releasable

interface PlayBarListener : ResourceAcquirer {

    override fun acquire(disposer: Releasable)

    fun onInit(playBar: PlayBar) {}
    fun onStateChange(state: PlayBarState) {}

}
