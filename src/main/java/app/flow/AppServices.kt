/*
 * Hilt accessor interface the delegates resolve to obtain CmpManager and StartupFlowState.
 */
package app.flow

import app.startup2.StartupFlowState
import consent3.CmpManager

internal interface AppServices {
    fun cmpRepo(): CmpManager
    fun pageFlowState(): StartupFlowState
}
