/*
 * Routes every consent query and action to the provider held in the current config, and returns
 * UNKNOWN, an empty string or false when no provider is set. Assigning a config registers this
 * object as a listener on the new provider. That provider's events then reach consentEventReceived
 * and are passed on to every listener registered here. init(context) stores a weakly held context
 * and the preferences, while the no-argument init only forwards to the provider.
 */
package consent

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import consent.ConsentEvent
import consent.ConsentEvent.ConsentInitState
import consent.ConsentEventListener

object ConsentManager : BaseConsentManager<ConsentConfig>(), ConsentEventListener {
    override var config = ConsentConfig.defaultConfig
        set(value) {
            field = value
            value.provider?.addConsentEventListener(this)
        }

    /**
     * The copy-on-write list lets listeners be added or removed while an event is being dispatched
     * without breaking the iteration.
     */
    private val listeners = CopyOnWriteArrayList(ArrayList<ConsentEventListener>())

    private var contextRef: WeakReference<Context>? = null

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences("consent_setting_prefs", Context.MODE_PRIVATE)
    }

    override fun getConsentInitState(): ConsentInitState {
        return config.provider?.getConsentInitState() ?: ConsentInitState.UNKNOWN
    }

    override fun getConsentString(): String {
        return config.provider?.getConsentString() ?: ""
    }

    override fun init() {
        config.provider?.init()
    }

    override fun showConsentManager() {
        config.provider?.showConsentManager()
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        return config.provider?.vendorHasConsent(vendorId) ?: false
    }

    override fun isConsentComplete(): Boolean {
        return config.provider?.isConsentComplete() ?: false
    }

    override fun isConsentRequired(): Boolean {
        return config.provider?.isConsentRequired() ?: false
    }

    override fun updateConsentPreferences() {
        config.provider?.updateConsentPreferences()
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Adding the same listener twice is ignored, so it receives each event only once.
        if(listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    private fun dispatchConsentEvent(evt: ConsentEvent) {
        listeners.forEach { it.consentEventReceived(evt) }
    }

    private var prefs: SharedPreferences? = null

    /**
     * Listeners registered here are dropped before the provider is told to clear down.
     */
    override fun clearDown() {
        listeners.clear()
        config.provider?.clearDown()
    }

    override fun consentEventReceived(evt: ConsentEvent) {
        dispatchConsentEvent(evt)
    }
}
