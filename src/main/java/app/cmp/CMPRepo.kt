/*
 * Picks one consent-management provider from the startup CMP settings, configures it, hands it to
 * the shared consent manager and tracks its progress. init must run first: it registers this
 * object as a listener, so consentEventReceived updates consentInitState and consentState. The two
 * wait methods read those states and, until they match, poll them every 300 ms on the main thread
 * before calling back. When privacy policy acceptance isn't required, no provider is set up and
 * both states are marked complete at once. getConsentString reads from the provider that the
 * stored config names.
 */
package app.cmp

import android.app.Application
import app.analytics3.ConsentUpdateHandler
import app.consent.SourcepointConfig
import app.consent.SourcepointConsentManager
import app.core.feeds.StationRepo
import app.lifecycle3.ActivityLifecycleTracker
import app.resources.AppBootstrap
import logging.Logger
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.CMPType
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import commandersact.CommandersActCmp
import commandersact.CommandersActConfig
import consent.ConsentConfig
import consent.ConsentManager
import consent3.CmpManager
import consent.ConsentEvent
import consent.ConsentEvent.ConsentEventType
import consent.ConsentEvent.ConsentInitState
import didomi.DidomiCmp
import didomi.DidomiConfig
import googleump.GoogleUMPConsentProvider
import googleump.GoogleUmpConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single shared instance, so all the state below is process-wide and is read by the polling
 * loops.
 */
object CMPRepo : CmpManager {
    /**
     * Set true only when init hands a provider config to the consent manager; clearDown leaves it
     * unchanged.
     */
    var hasCMPSolution: Boolean = false
    /**
     * Starts UNKNOWN and is changed by INIT events, or set straight to INITIALISED by init when no
     * provider is used.
     */
    var consentInitState = ConsentInitState.UNKNOWN
    /**
     * Holds the last event type received; CONSENT_COMPLETE or CONSENT_COMPLETE_BLOCK ends the
     * polling in waitForCMPToComplete.
     */
    var consentState = ConsentEventType.UNKNOWN
    /**
     * Stored by init so getConsentString can pick the provider later; it is null until init runs.
     */
    private var cmpConfig: Startup.CMP? = null

    /**
     * ERROR counts as initialised, so waiters continue even when the provider failed to start.
     */
    fun isInitialised() =
        consentInitState === ConsentInitState.INITIALISED || consentInitState === ConsentInitState.ERROR

    override fun appHasCMPSolutionConfigured() = hasCMPSolution

    /**
     * Detaches from consent events and resets both states to UNKNOWN, so the wait methods keep
     * polling until events arrive again after a new init.
     */
    override fun clearDown() {
        ConsentManager.removeConsentEventListener(this)
        consentInitState = ConsentInitState.UNKNOWN
        consentState = ConsentEventType.UNKNOWN
    }

    /**
     * Records every event type, but copies the init state only from INIT events; CONSENT_COMPLETE
     * also notifies the analytics consent handler.
     */
    override fun consentEventReceived(evt: ConsentEvent) {
        consentState = evt.consentEvent

        // Init complete
        if (consentState === ConsentEventType.INIT) {
            consentInitState = evt.consentInitState
        } else if (consentState === ConsentEventType.CONSENT_COMPLETE) {
            ConsentUpdateHandler.onCmpUpdated()
        }
    }

    /**
     * Dispatches on the type saved by init; GOOGLE_UMP, any other unmatched type or a missing
     * config returns the initial empty string unchanged.
     */
    override fun getConsentString(): String {
        var consentString = ""
        cmpConfig?.let { cmpConfig ->
            when (cmpConfig.type) {
                CMPType.ONE_TRUST -> {
                    consentString = consent2.ConsentManager.getConsentString()
                }

                CMPType.SOURCEPOINT -> {
                    consentString = SourcepointConsentManager.getConsentString()
                }

                CMPType.DIDOMI -> {
                    consentString = DidomiCmp.getConsentString()
                }

                CMPType.COMMANDERS_ACT -> {
                    consentString = CommandersActCmp.getConsentString()
                }

                else -> {}
            }
        }
        return consentString
    }

    override fun handleCMP() {
        consent.ConsentManager.showConsentManager()
    }

    /**
     * The listener is added before consentManager.init() runs at the end, so events sent during
     * that start-up reach this object.
     */
    override fun init(cmp: Startup.CMP?) {
        logging.Logger.i(this, "init")
        cmpConfig = cmp

        val consentManager = consent.ConsentManager
        val consentConfig: ConsentConfig?
        consentManager.addConsentEventListener(this)

        // Only set up a CMP if privacy policy acceptance is required
        if (StationRepo.privacyPolicyAcceptanceRequired()) {
            // Set up the CMP
            when (cmp?.type) {
                // Each branch gives its provider a config object, then wraps that provider in the
                // shared ConsentConfig; missing settings fall back to empty strings or 0.
                CMPType.GOOGLE_UMP -> {
                    Logger.i(this, "App is using Google UMP CMP")
                    GoogleUMPConsentProvider.config = (
                        GoogleUmpConfig(
                            ActivityLifecycleTracker,
                        )
                    )
                    consentConfig = ConsentConfig(
                        GoogleUMPConsentProvider

                    )
                }

                CMPType.ONE_TRUST -> {
                    Logger.i(this, "App is using One Trust CMP")
                    // Storage location, domain identifier and language code each default to an
                    // empty string when absent.
                    consent2.ConsentManager.config = (
                        consent2.ConsentConfig(
                            ActivityLifecycleTracker,
                            cmp?.storageLocation ?: "",
                            cmp?.domainIdentifier ?: "",
                            cmp?.languageCode ?: ""
                        )
                    )
                    consentConfig = ConsentConfig(
                        consent2.ConsentManager
                    )
                }

                CMPType.SOURCEPOINT -> {
                    Logger.i(this, "App is using Sourcepoint CMP")
                    // The account id falls back to 0, and the IntroActivity and HomeActivity
                    // classes are passed into the config.
                    SourcepointConsentManager.config = (
                        SourcepointConfig(
                            ActivityLifecycleTracker,
                            cmp?.sourcepointAndroid?.accountId ?: 0,
                            cmp?.sourcepointAndroid?.siteName ?: "",
                            cmp?.sourcepointAndroid?.privacyManagerId ?: "",
                            listOf(
                                IntroActivity::class.java,
                                HomeActivity::class.java
                            )
                        )
                    )
                    consentConfig = ConsentConfig(
                        SourcepointConsentManager
                    )
                }

                CMPType.DIDOMI -> {
                    Logger.i(this, "App is using Didomi CMP")
                    // The application context is supplied through AppContextProvider, which
                    // returns null while AppBootstrap has no instance.
                    DidomiCmp.config = (
                        DidomiConfig(
                            ActivityLifecycleTracker,
                            AppContextProvider,
                            cmp?.didomiAPIKey ?: "",
                            StationRepo.languageCode

                        )
                    )
                    consentConfig = ConsentConfig(
                        DidomiCmp
                    )
                }

                CMPType.COMMANDERS_ACT -> {
                    Logger.i(this, "App is using Commanders Act CMP")
                    // Site and privacy ids arrive as strings; a non-numeric value such as "abc"
                    // becomes 0 through toIntOrNull, as does a missing one.
                    CommandersActCmp.config = (
                        CommandersActConfig(
                            ActivityLifecycleTracker,
                            cmp?.siteId?.toIntOrNull() ?: 0,
                            cmp?.privacyId?.toIntOrNull() ?: 0,
                            StationRepo.languageCode,
                        )
                    )

                    consentConfig = ConsentConfig(
                        CommandersActCmp
                    )
                }

                else -> {
                    // Any other type, including a null cmp, uses app.consent2.ConsentManager with
                    // a no-argument config.
                    Logger.i(this, "Default GDPR is enabled")
                    app.consent2.ConsentManager.config = (
                        app.consent2.ConsentConfig()
                    )
                    consentConfig = ConsentConfig(
                        app.consent2.ConsentManager
                    )
                }
            }
        } else {
            Logger.i(this, "App configured not to use a CMP")
            consentConfig = null
        }

        // With no provider, no INIT event will arrive, so the states are set directly and both
        // wait methods return at once.
        if (consentConfig == null) {
            consentInitState = ConsentInitState.INITIALISED
            consentState = ConsentEventType.CONSENT_COMPLETE
        } else {
            // Assigns the config, then starts the manager, then marks a CMP solution as present.
            consentManager.config = consentConfig
            consentManager.init()
            hasCMPSolution = true
        }
    }

    override fun shouldHandleCMPAtStartup(): Boolean {
        return consent.ConsentManager.isConsentRequired()
    }

    /**
     * Calls back true at once if consent is complete or init failed; otherwise polls every 300 ms
     * on the main thread, reporting true on CONSENT_COMPLETE or false on CONSENT_COMPLETE_BLOCK,
     * and stops after the first callback.
     */
    override fun waitForCMPToComplete(onComplete: (Boolean) -> Unit) {
        if (consentState === ConsentEventType.CONSENT_COMPLETE || consentInitState === ConsentInitState.ERROR) {
            onComplete(true)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                var isComplete = false
                // The state is checked before each delay, so a change is seen within about 300 ms;
                // any other state keeps the loop running.
                while (!isComplete) {
                    if (consentState === ConsentEventType.CONSENT_COMPLETE) {
                        // Consent complete and OK.
                        isComplete = true
                        onComplete(true)
                    } else if (consentState == ConsentEventType.CONSENT_COMPLETE_BLOCK) {
                        // Consent complete but NOT OK.
                        isComplete = true
                        onComplete(false)
                    }
                    delay(300)
                }
            }
        }
    }

    /**
     * Uses the same polling pattern as waitForCMPToComplete, but waits for INITIALISED or ERROR
     * and passes no result.
     */
    override fun waitForCMPToInit(onComplete: () -> Unit) {
        if (isInitialised()) {
            onComplete()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                var isComplete = false
                while (!isComplete) {
                    if (isInitialised()) {
                        isComplete = true
                        onComplete()
                    }
                    delay(300)
                }
            }
        }
    }

    // Supply application context to CMP
    private object AppContextProvider : () -> Application? {
        override fun invoke() = AppBootstrap.instance?.context
    }

}
