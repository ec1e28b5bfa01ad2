// Stand-in for the in-house ad framework's Triton provider (the tree lacks it). A banner config
// gets the app's TritonBannerView, sized from the config's first advert size and fed by the
// player's cue points; the Triton SDK stand-in yields no banner, so its load ends in FAILED.
package com.renvolia.framework.adverts.triton

import android.content.Context
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.advert.AdvertProvider
import app.advert.AdvertProviderConfig
import app.advert.AdvertSize
import app.advert.AdvertType
import app.advert.AdvertView
import app.advert.ProviderListener
import app.triton.TritonBannerView
import media.playback.PlaybackItem
import media.playback.PlayerController2

class TritonProviderConfig(val player: PlayerController2) : AdvertProviderConfig()

object TritonProvider : AdvertProvider {

    enum class AdType : AdvertType { BANNER }

    enum class AdSize(override var x: Int, override var y: Int) : AdvertSize { BANNER(320, 50) }

    var config: TritonProviderConfig? = null

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        val player = this.config?.player ?: return null
        if (config.advertType != AdType.BANNER) return null
        val size = config.advertSizes.firstOrNull() ?: AdSize.BANNER
        return TritonBannerView(context).apply { init(size.x, size.y, player) }
    }

    override fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit) = false

    override fun clearDown() {}

    override fun addAdvertProviderListener(listener: ProviderListener) {}

    override fun removeAdvertProviderListener(listener: ProviderListener) {}
}
