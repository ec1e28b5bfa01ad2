/*
 * Wraps the OneTrust headless SDK as one app-wide consent manager. init(context) must run first to
 * store a weak context and a preferences file. init() then registers a consent-update receiver and
 * starts the SDK, and its InitCallback sets initState and notifies listeners. initState gates the
 * banner and UI calls. Each consent broadcast persists a completion flag when any of four groups
 * is granted, then notifies listeners. SDK queries fall back to false or empty once the context is
 * collected.
 */
package consent2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.LifecycleCallbacks
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import consent.BaseConsentManager
import consent.ConsentEvent
import consent.ConsentEvent.ConsentEventType
import consent.ConsentEvent.ConsentInitState
import consent.ConsentEventListener

object ConsentManager : BaseConsentManager<ConsentConfig>(), LifecycleCallbacks {

    /**
     * The default has no lifecycle manager, so init() registers no lifecycle callbacks until a
     * real config is assigned.
     */
    override var config: ConsentConfig = ConsentConfig.defaultConfig
    /**
     * Copy-on-write, so a listener that adds or removes listeners while an event is being
     * dispatched does not disturb the iteration in progress.
     */
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()
    private var initState: ConsentInitState = ConsentInitState.UNKNOWN
    /**
     * Assigned only by init(context), and reading it earlier throws
     * UninitializedPropertyAccessException. It is held weakly so this singleton does not keep the
     * context alive.
     */
    private lateinit var contextRef: WeakReference<Context>
    private var preferences: SharedPreferences? = null

    /**
     * Registered in init() for OTConsentUpdated; a null context makes the broadcast a no-op.
     */
    private val consentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.i(this, "BroadcastReceiver :: action : " + intent?.action)
            if (context != null) {
                if (isConsentProvided()) {
                    Logger.i(this, "Consent provided")
                    onConsentGiven()
                } else {
                    Logger.i(this, "Consent not provided")
                    dispatchConsentComplete()
                }
            }
        }
    }

    private fun dispatchConsentComplete() {
        dispatchEvent(ConsentEvent(this, ConsentEventType.CONSENT_COMPLETE))
    }

    /**
     * Listeners are called synchronously on the caller's thread, in the order they were added.
     */
    private fun dispatchEvent(event: ConsentEvent) {
        listeners.forEach { it.consentEventReceived(event) }
    }

    internal fun dispatchInitState(initState: ConsentInitState) {
        dispatchEvent(ConsentEvent(this, ConsentEventType.INIT, initState))
    }

    /**
     * Only ever sets true, so the flag persists across launches; nothing is written while
     * preferences is null.
     */
    private fun persistConsentComplete() {
        preferences?.let {
            val editor = it.edit()
            editor.putBoolean("consent_complete", true)
            editor.apply()
        }
    }

    private fun onConsentGiven() {
        // Persisting first means listeners that call isConsentComplete() on the event already read
        // true, because apply() updates the in-memory value at once.
        persistConsentComplete()
        dispatchConsentComplete()
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        listeners.clear()
    }

    override fun getConsentInitState(): ConsentInitState = initState

    /**
     * Returns MainInfoText from the preference center data, or empty when the context is gone, the
     * data is null or JSONException is thrown.
     */
    override fun getConsentString(): String {
        return try {
            var consentString: String? = ""
            contextRef.get()?.let { context ->
                val sdkInstance = OTPublishersHeadlessSDK(context)

                val preference = sdkInstance.preferenceCenterData
                consentString = preference?.getString("MainInfoText")
                consentString?.let {
                    return it
                }
            }
            ""
        } catch (e: JSONException) {
            Logger.e(this, e)
            ""
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun init() {
        Logger.i(this, "initialising OneTrust SDK...")
        contextRef.get()?.let {
            it.registerReceiver(consentReceiver, IntentFilter("OTConsentUpdated"))
            OTPublishersHeadlessSDK.enableOTSDKLog(Log.DEBUG)
            val sdkInstance = OTPublishersHeadlessSDK(it)
            sdkInstance.startSDK(config.domainUrl, config.domainId, config.languageCode, null, InitCallback())
            config.appLifecycleManager?.addActivityLifeCycleCallback(this)
        }
    }

    /**
     * Must precede init() and every query method; mode 0 is Context.MODE_PRIVATE.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences("one_trust_consent_setting_prefs", 0)
    }

    override fun isConsentComplete(): Boolean {
        return preferences?.getBoolean("consent_complete", false) ?: false
    }

    fun isConsentProvided(): Boolean {
        contextRef.get()?.let {
            // True when any of the four groups reports status 1. Any other status counts as not
            // granted, and a collected context gives false.
            return OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0002") == 1
                    || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0003") == 1
                    || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0004") == 1
                    || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0005") == 1
        }
        return false
    }

    override fun isConsentRequired(): Boolean {
        // Returns false before initialisation rather than asking the SDK, so callers see no banner
        // needed while state is UNKNOWN or ERROR.
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "One trust SDK not initialised, state = " + initState.name)
            return false
        }
        contextRef.get()?.let {
            val sdkInstance = OTPublishersHeadlessSDK(it)
            return sdkInstance.shouldShowBanner()
        }
        return false
    }

    internal class InitCallback: OTCallback {
        override fun onSuccess(otSuccessResponse: OTResponse) {
            // Plain let runs even if responseData is null. initState is set before dispatch so
            // listeners see the new value.
            otSuccessResponse.responseData.let {
                Logger.i(this, "One Trust SDK initialised successfully!")
                Logger.i(this, "otDate : $it")
                initState = ConsentInitState.INITIALISED
                dispatchInitState(initState)
            }
        }

        override fun onFailure(otErrorResponse: OTResponse) {
            val errorCode = otErrorResponse.responseCode
            val errorDetails = otErrorResponse.responseMessage

            Logger.e(this, "Error initialising the One Trust SDK")
            Logger.e(this, "errorCode : $errorCode :: errorDetails: $errorDetails")

            initState = ConsentInitState.ERROR
            dispatchInitState(initState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The receiver is bound to the context from init, so it is released only with that context.
        if (contextRef.get() === activity) {
            activity.unregisterReceiver(consentReceiver)
        }
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun showConsentManager() {
        // If the SDK is not ready, consent is treated as given so the app flow can continue: the
        // flag is persisted and CONSENT_COMPLETE is dispatched.
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "OneTrust SDK not initialised, state = " + initState.name)
            onConsentGiven()
            return
        }
        // With no lifecycle manager, currentActivity resolves to null, which fails the
        // AppCompatActivity check and takes the fallback branch.
        config.appLifecycleManager?.currentActivity.let { activity ->
            if (activity is AppCompatActivity) {
                contextRef.get()?.let {
                    OTPublishersHeadlessSDK(it)
                        .setupUI(activity, 0)
                }
            } else {
                Logger.e(this, "No compatible activity found")
                onConsentGiven()
            }
        }
    }

    override fun updateConsentPreferences() {
        // Unlike showConsentManager(), an uninitialised SDK returns here without persisting or
        // dispatching anything.
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "One Trust SDK not initialized, state = " + initState.name)
            return
        }
        config.appLifecycleManager?.currentActivity.let { activity ->
            if (activity is AppCompatActivity) {
                contextRef.get()?.let {
                    OTPublishersHeadlessSDK(it)
                        .setupUI(activity, 0)
                }
            } else {
                Logger.e(this, "No compatible activity found")
                onConsentGiven()
            }
        }
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        contextRef.get()?.let {
            val sdkInstance = OTPublishersHeadlessSDK(it)

            val vendorListData = sdkInstance.getVendorDetails("general", vendorId)

            val mConsToPurposes = vendorListData.getString("consent")
            Logger.i(this, "General Vendor", "Vendor Consent: $mConsToPurposes")

            // The consent value must parse as an integer above zero: "1" gives true, while "0" or
            // a non-numeric string gives false.
            mConsToPurposes.toIntOrNull()?.let {
                if (it > 0) return true
            }

            return false
        }
        return false
    }

}
