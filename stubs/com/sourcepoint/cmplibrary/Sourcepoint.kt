// Stand-in for Sourcepoint's CMP library 7.x (com.sourcepoint.cmplibrary:cmplibrary, not served on
// Maven Central): the API the consent manager calls. No message server is reachable, so a message or
// privacy-manager load shows nothing and ends at once with no consent yet (SPConsents without GDPR).
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import org.json.JSONObject

interface SpClient {
    fun onUIReady(view: View)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
    fun onMessageReady(message: JSONObject)
    fun onError(error: Throwable)
    fun onConsentReady(consent: SPConsents)
    fun onUIFinished(view: View)
    fun onSpFinished(sPConsents: SPConsents)
    fun onNoIntentActivitiesFound(url: String)
}

interface NativeMessageController

interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType)
    fun showView(view: View)
    fun removeView(view: View)
    fun dispose()
}

internal class SpConsentLibImpl(
    private val activity: Activity,
    private val spClient: SpClient,
    private val spConfig: SpConfig,
) : SpConsentLib {
    /**
     * Both callbacks run at once on the caller's thread, with no onUIReady or onUIFinished; the
     * library calls back only after its network requests finish.
     */
    private fun finishWithoutMessage() {
        val consents = SPConsents()
        spClient.onConsentReady(consents)
        spClient.onSpFinished(consents)
    }

    override fun loadMessage() = finishWithoutMessage()

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) = finishWithoutMessage()

    override fun showView(view: View) {
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Empty here; the library's dispose releases its resources.
     */
    override fun dispose() {}
}
