// Stand-in for Sourcepoint's CMP library 7.x (not served on Maven Central): the config and the
// consents handed to SpClient (no GDPR section until a user has consented).
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>,
)

data class SPConsents(val gdpr: SPGDPRConsent? = null)

data class SPGDPRConsent(val consent: GDPRConsent)

data class GDPRConsent(val euconsent: String, val grants: Map<String, GDPRPurposeGrants>)

data class GDPRPurposeGrants(val granted: Boolean)
