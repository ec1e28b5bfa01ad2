package app.consent2

import android.content.Intent
import app.lifecycle3.ActivityLifecycleTracker
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import java.util.concurrent.CopyOnWriteArrayList
import app.core.feeds.StationRepo
import consent.BaseConsentManager
import consent.ConsentEvent
import consent.ConsentEventListener

/** Holds the consent manager implementation for this app */
object ConsentManager : BaseConsentManager<ConsentConfig> () {

    /* Holds the current config */
    override var config : ConsentConfig = ConsentConfig.defaultConfig

    /* Holds reference to the registered listeners */
    private val listeners = CopyOnWriteArrayList(ArrayList<ConsentEventListener>())

    /**
     * Only listeners registered before this call receive the INITIALISED event.
     */
    override fun init() {
        /* Send the init state message*/
        notifyInitState(ConsentEvent.ConsentInitState.INITIALISED)
    }

    override fun showConsentManager() {
        // With no tracked activity, the privacy policy screen is not started.
        ActivityLifecycleTracker.currentActivity?.startActivity(
            Intent(
                ActivityLifecycleTracker.currentActivity,
                PrivacyPolicyActivity::class.java)
        )
    }

    /**
     * Both flags are read from StationRepo on every access, never cached here.
     */
    override fun isConsentRequired(): Boolean = StationRepo.privacyPolicyAcceptanceRequired()

    override fun isConsentComplete(): Boolean = StationRepo.haveAcceptedPrivacyPolicy()

    override fun updateConsentPreferences() {}

    override fun getConsentInitState(): ConsentEvent.ConsentInitState =
        ConsentEvent.ConsentInitState.INITIALISED

    override fun getConsentString(): String = ""

    override fun vendorHasConsent(vendorId: String): Boolean = true

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // A duplicate registration is ignored, so each listener gets an event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    /**
     * Only listeners are dropped; config and stored acceptance stay untouched.
     */
    override fun clearDown() {
        listeners.clear()
    }

    /** Notify an action */
    private fun notifyAction(eventType: ConsentEvent.ConsentEventType) {
        dispatchEvent(ConsentEvent(this, eventType))
    }

    /** Dispatch a consent event */
    private fun dispatchEvent(e: ConsentEvent) {
        // The copy-on-write list lets a listener remove itself during dispatch without disturbing
        // the loop.
        listeners.forEach { it.consentEventReceived(e) }
    }

    /** Notify the listeners of the init state */
    private fun notifyInitState(initState: ConsentEvent.ConsentInitState) {
        dispatchEvent(ConsentEvent(this, ConsentEvent.ConsentEventType.INIT, initState))
    }

    /* Actions ======= */

    /**
     * Called when the consent flow is complete
     */
    fun consentComplete() {
        dispatchEvent(ConsentEvent(this, ConsentEvent.ConsentEventType.CONSENT_COMPLETE))
    }

    /**
     * Called when the user has not accepted the privacy policy, so that this can be treated
     * as equivalent of the consent flow being completed but without continuing
     */
    fun setPrivacyPolicyDenied() {
        // Denial stores nothing, so isConsentComplete keeps its previous value.
        notifyAction(ConsentEvent.ConsentEventType.CONSENT_COMPLETE_BLOCK)
    }

    /**
     * Called when the user has accepted the privacy policy, so that this can be treated
     * as equivalent of the consent flow being completed
     */
    fun setPrivacyPolicyAccepted() {
        // Acceptance is stored before notifying, so listeners that query consent during the event
        // see the new state.
        StationRepo.setPrivacyPolicyAccepted()
        notifyAction(ConsentEvent.ConsentEventType.CONSENT_COMPLETE)
    }
}
