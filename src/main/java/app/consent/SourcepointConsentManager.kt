/*
 * Wraps the Sourcepoint consent SDK behind BaseConsentManager as a process-wide singleton, with
 * GDPR as the only campaign. init(context) supplies the preferences store, and init() builds an
 * SpConsentLib against the lifecycle manager's current activity. It keeps the SDK config so later
 * lifecycle callbacks can rebuild the library when a configured activity class is created, and
 * dispose of it on destroy. SDK callbacks arrive through the nested ConsentClient, which writes
 * the shared consent fields and state read by the getters. Listeners get INIT events as the state
 * changes and CONSENT_COMPLETE when the flow ends or cannot start.
 */
package app.consent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import consent.BaseConsentManager
import consent.ConsentEvent
import consent.ConsentEvent.ConsentEventType
import consent.ConsentEvent.ConsentInitState
import consent.ConsentEventListener
import app.lifecycle.LifecycleCallbacks
import logging.Logger
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object SourcepointConsentManager : BaseConsentManager<SourcepointConfig>(), LifecycleCallbacks {
    private const val CONSENT_COMPLETE_KEY = "consent_complete"

    private var spConsentLib: SpConsentLib? = null
    /**
     * Weak so the singleton does not keep a destroyed activity alive; onActivityDestroyed compares
     * against it to decide whether the current library belongs to that activity.
     */
    private var spConsentActivity: WeakReference<Activity>? = null

    /**
     * Empty until onConsentReady supplies a GDPR consent string, and set back to empty if reading
     * it throws.
     */
    private var consentString: String = ""
    private var storedConsents: SPConsents? = null
    /**
     * Must be replaced with a real config before init(), since the default has no lifecycle
     * manager.
     */
    override var config: SourcepointConfig = SourcepointConfig.defaultConfig
    private val listeners = CopyOnWriteArrayList<ConsentEventListener>()

    /**
     * Set only after a successful init(); onActivityCreated needs it to rebuild the library.
     */
    private var cmpConfig: SpConfig? = null
    /**
     * Null until init(context) runs; until then completion is neither stored nor reported.
     */
    private var prefs: SharedPreferences? = null
    private var contextRef: WeakReference<Context>? = null
    private var initState = ConsentInitState.UNKNOWN

    private fun notifyConsentComplete() {
        dispatchEvent(ConsentEvent(this, ConsentEventType.CONSENT_COMPLETE))
    }

    private fun dispatchEvent(event: ConsentEvent) {
        listeners.forEach { it.consentEventReceived(event) }
    }

    private fun dispatchInitState(state: ConsentInitState) {
        dispatchEvent(ConsentEvent(this, ConsentEventType.INIT, initState = state))
    }

    private fun persistConsentComplete() {
        prefs?.edit()?.apply {
            putBoolean(CONSENT_COMPLETE_KEY, true)
            apply()
        }
    }

    /**
     * Also used when showConsentManager cannot start, so later isConsentComplete() calls return
     * true even if no UI was shown.
     */
    private fun finishConsentFlow() {
        persistConsentComplete()
        notifyConsentComplete()
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // A listener already registered is ignored, so it receives each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        storedConsents = null
        listeners.clear()
        // Once unregistered, configured activities no longer rebuild, dispose or reload the
        // library.
        config.appLifecycleManager?.removeActivityLifeCycleCallback(this)
    }

    override fun getConsentInitState() = initState

    override fun getConsentString() = consentString

    override fun init() {
        Logger.i(this, "initialising Sourcepoint SDK...")

        val currentActivity = config.appLifecycleManager?.currentActivity
        // Returning here skips the callback registration below, so no later activity will rebuild
        // the library.
        if (currentActivity == null) {
            Logger.w(this, "Could not initialise Sourcepoint SDK, no current activity")
            dispatchInitState(ConsentInitState.ERROR)
            return
        }

        try {
            val spConfig = config {
                accountId = config.accountId
                propertyName = config.propertyName
                messLanguage = MessageLanguage.ENGLISH
                +CampaignType.GDPR
            }

            // Reading value forces the lazy delegate to build the library now, so construction
            // errors land in the catch below.
            spConsentLib = spConsentLibLazy {
                activity = currentActivity
                spClient = ConsentClient()
                this.spConfig = spConfig
            }.value
            cmpConfig = spConfig
            spConsentActivity = WeakReference(currentActivity)

            initState = ConsentInitState.INITIALISED
            dispatchInitState(initState)
        } catch (e: Exception) {
            Logger.e(this, e, "Error while initializing the Sourcepoint SDK")
            initState = ConsentInitState.ERROR
            dispatchInitState(initState)
        }

        // Reached whether or not the try block succeeded; if cmpConfig was never set,
        // onActivityCreated only logs.
        config.appLifecycleManager?.addActivityLifeCycleCallback(this)

    }

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("sourcepoint_consent_setting_prefs", 0)
    }

    override fun isConsentComplete(): Boolean {
        return prefs?.getBoolean(CONSENT_COMPLETE_KEY, false) ?: false
    }

    /**
     * Reports true whenever the SDK is initialised, regardless of stored completion; any other
     * state logs and returns false.
     */
    override fun isConsentRequired() = if (initState != ConsentInitState.INITIALISED) {
        Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
        false
    } else {
        true
    }

    override fun onActivityCreated(act: Activity) {
        // Matches the exact class, so subclasses of a listed activity are not handled.
        if (config.activityClasses.contains(act::class.java)) {
            val spConfig = cmpConfig
            if (spConfig != null) {
                Logger.d(this, "CMP Activity created : create new SPConsentLib instance")
                // Each new instance gets its own library bound to it, replacing the one bound to
                // an earlier instance.
                spConsentLib = spConsentLibLazy {
                    activity = act
                    spClient = ConsentClient()
                    this.spConfig = spConfig
                }.value
                spConsentActivity = WeakReference(act)
            } else {
                Logger.d(this, "CMP Activity created : cmpConfig == null")
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps an older instance's destroy, arriving after a newer one was
        // created, from disposing of the newer instance's library.
        if (config.activityClasses.contains(activity::class.java) && spConsentActivity?.get() === activity) {
            spConsentLib?.dispose()
            spConsentLib = null
            spConsentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (config.activityClasses.contains(activity::class.java)) {
            spConsentLib?.let {
                Logger.d(this, "CMP Activity resumed : loadMessage()")
                // Every resume of a configured activity asks the SDK for a message again.
                it.loadMessage()
            } ?: run {
                Logger.d(this, "CMP Activity resumed : spConsentLib == null")
            }
        }
    }

    override fun showConsentManager() {
        Logger.i(this, "showConsentManager...")

        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
            // Ends the flow as completed and persists the flag, so callers waiting for
            // CONSENT_COMPLETE are not left waiting.
            finishConsentFlow()
            return
        }

        val currentActivity = config.appLifecycleManager?.currentActivity
        // Only an AppCompatActivity is accepted here; the library itself still uses whichever
        // activity it was built with.
        if (currentActivity == null || currentActivity !is AppCompatActivity) {
            Logger.e(this, "No compatible activity found")
            finishConsentFlow()
            return
        }

        // If the library was disposed of with its activity, this does nothing and no completion
        // event is sent.
        spConsentLib?.loadMessage()
    }

    override fun updateConsentPreferences() {
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
            // Unlike showConsentManager, failure here only notifies and does not persist
            // completion.
            notifyConsentComplete()
            return
        }

        val currentActivity = config.appLifecycleManager?.currentActivity
        if (currentActivity == null || currentActivity !is AppCompatActivity) {
            Logger.e(this, "No compatible activity found")
            notifyConsentComplete()
            return
        }

        try {
            Logger.i(this, "Starting consent UI...")
            // Opens the privacy manager on its purposes tab for the GDPR campaign; completion then
            // comes through onSpFinished.
            spConsentLib?.loadPrivacyManager(
                config.privacyManagerId,
                PMTab.PURPOSES,
                CampaignType.GDPR
            )
        } catch (e: Exception) {
            Logger.e(this, e, "Error starting UI")
            notifyConsentComplete()
        }
    }

    /**
     * False until onConsentReady has stored consents, or when the vendor has no grant entry.
     */
    override fun vendorHasConsent(vendorId: String) =
        storedConsents?.gdpr?.consent?.grants?.get(vendorId)?.granted ?: false

    class ConsentClient : SpClient {
        /**
         * Returns the action unchanged, so the SDK proceeds as the user chose.
         */
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            Logger.d(SourcepointConsentManager, "onAction $consentAction")
            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            storedConsents = consent
            try {
                // Empty when the consents carry no GDPR part.
                consentString = consent.gdpr?.consent?.euconsent ?: "";
            } catch (e: Exception) {
                Logger.e(SourcepointConsentManager, e)
                consentString = ""
            }

            Logger.d(SourcepointConsentManager, "onConsentReady consent : $consentString")
        }

        override fun onError(error: Throwable) {
            Logger.e(SourcepointConsentManager, error, "onError")
            // Errors after a successful init are only logged, so a runtime failure does not turn
            // the state to ERROR.
            if (initState != ConsentInitState.INITIALISED) {
                initState = ConsentInitState.ERROR
                dispatchInitState(initState)
            }
        }

        override fun onMessageReady(message: JSONObject) {
        }

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
            Logger.d(SourcepointConsentManager, "onNativeMessageReady $message")
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Logger.d(SourcepointConsentManager, "onNoIntentActivitiesFound $url")
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            Logger.d(SourcepointConsentManager, "onSpFinished")
            // Normal end of the flow: persists completion and notifies listeners.
            finishConsentFlow()
        }

        override fun onUIFinished(view: View) {
            // Both view callbacks go through the current library; if it is null, the view is
            // neither shown nor removed.
            spConsentLib?.removeView(view)
        }

        override fun onUIReady(view: View) {
            spConsentLib?.showView(view)
        }
    }

}
