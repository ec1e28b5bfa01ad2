// Stand-in for the AdsWizz SDK's zero-config model (vendor SDK, not served by any registry): the
// podcast section's RAD (remote ad data) setting.
package com.adswizz.core.zc.model

class ZCConfig(val podcast: ZCConfigPodcast)

class ZCConfigPodcast(val radConfig: ZCConfigRad)

class ZCConfigRad(val enabled: Boolean)
