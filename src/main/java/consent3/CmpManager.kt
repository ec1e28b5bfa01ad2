/*
 * Declares the contract for a consent component: it takes an optional startup CMP configuration,
 * receives consent events, exposes the consent string and reports initialisation and completion
 * through callbacks.
 */
package consent3

import com.renvolia.templateapp.core.startup.Startup
import consent.ConsentEvent
import consent.ConsentEventListener

interface CmpManager : ConsentEventListener {
    fun init(cmp: Startup.CMP?)
    override fun consentEventReceived(evt: ConsentEvent)
    fun shouldHandleCMPAtStartup(): Boolean
    fun appHasCMPSolutionConfigured(): Boolean
    fun handleCMP()
    fun getConsentString(): String?
    fun waitForCMPToInit(callback: () -> Unit)
    fun waitForCMPToComplete(callback: (Boolean) -> Unit)
    fun clearDown()
}
