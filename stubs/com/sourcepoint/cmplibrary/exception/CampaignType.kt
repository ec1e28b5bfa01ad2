// Stand-in for Sourcepoint's CMP library 7.x (not served on Maven Central).
package com.sourcepoint.cmplibrary.exception

enum class CampaignType { GDPR }
