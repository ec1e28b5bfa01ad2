// Stand-in for the in-house ad framework's Google Ad Manager provider (the tree lacks it; the vendor SDK under it is
// not served). A plain provider: it has no advert view or audio advert for any config, so a load
// reports FAILED to its listener (AIMAdView) and the app's flow goes on.
package com.renvolia.framework.adverts.google.admanager

import android.content.Context
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.advert.AdvertProvider
import app.advert.AdvertProviderConfig
import app.advert.AdvertSize
import app.advert.AdvertType
import app.advert.AdvertView
import app.advert.ProviderListener
import app.lifecycle.AppLifecycleManager
import media.playback.PlaybackItem

class GamProviderConfig(val lifecycleManager: AppLifecycleManager) : AdvertProviderConfig()

object GAMProvider : AdvertProvider {
    enum class AdType : AdvertType { BANNER, INTERSTITIAL }

    enum class AdSize(override val x: Int, override val y: Int) : AdvertSize {
        BANNER(320, 50), LARGE_BANNER(320, 100), MEDIUM_RECTANGLE(300, 250)
    }

    class CustomParam(val key: String, val value: String)

    var config: GamProviderConfig? = null

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? = null

    override fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit) = false

    override fun clearDown() {}

    override fun addAdvertProviderListener(listener: ProviderListener) {}

    override fun removeAdvertProviderListener(listener: ProviderListener) {}
}
