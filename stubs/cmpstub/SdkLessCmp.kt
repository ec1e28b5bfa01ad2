// Stand-in base shared by the in-house CMP wrappers the tree lacks (Didomi, Commanders Act, Google
// UMP): no SDK and no consent server, so init ends in ERROR, no consent yet.
package cmpstub

import android.content.Context
import consent.BaseConfig
import consent.BaseConsentManager
import consent.ConsentEvent
import consent.ConsentEvent.ConsentEventType
import consent.ConsentEvent.ConsentInitState
import consent.ConsentEventListener
import java.util.concurrent.CopyOnWriteArrayList

abstract class SdkLessCmp<T : BaseConfig> : BaseConsentManager<T>() {
    private val listeners = CopyOnWriteArrayList<ConsentEventListener>()
    private var initState = ConsentInitState.UNKNOWN

    /** No SDK to prepare. */
    fun init(context: Context) {}

    override fun init() {
        initState = ConsentInitState.ERROR
        dispatch(ConsentEvent(this, ConsentEventType.INIT, initState))
    }

    /** No form can be shown, so the flow ends at once. */
    override fun showConsentManager() = dispatch(ConsentEvent(this, ConsentEventType.CONSENT_COMPLETE))
    override fun updateConsentPreferences() = showConsentManager()
    override fun getConsentInitState() = initState
    override fun getConsentString() = ""
    override fun isConsentComplete() = false
    override fun isConsentRequired() = false
    override fun vendorHasConsent(vendorId: String) = false

    override fun addConsentEventListener(listener: ConsentEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun clearDown() = listeners.clear()

    private fun dispatch(event: ConsentEvent) = listeners.forEach { it.consentEventReceived(event) }
}
