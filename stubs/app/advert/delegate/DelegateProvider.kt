// Stand-in for the in-house ad framework's delegating provider (the tree lacks it): it hands each
// request to its providers in order, and the first that offers a view or an audio advert serves it.
package app.advert.delegate

import android.content.Context
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.advert.AdvertProvider
import app.advert.AdvertView
import app.advert.ProviderConfig
import app.advert.ProviderListener
import media.playback.PlaybackItem

class DelegateProviderConfig(providers: List<AdvertProvider>) : ProviderConfig(providers)

object DelegateProvider : AdvertProvider {

    var config: DelegateProviderConfig? = null

    private val providers get() = config?.providers ?: emptyList()

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? =
        providers.firstNotNullOfOrNull { it.getAdvertViewFor(context, config) }

    override fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit) =
        providers.any { it.getAudioAdvertFor(config, item, callback) }

    override fun clearDown() = providers.forEach { it.clearDown() }

    override fun addAdvertProviderListener(listener: ProviderListener) = providers.forEach { it.addAdvertProviderListener(listener) }

    override fun removeAdvertProviderListener(listener: ProviderListener) = providers.forEach { it.removeAdvertProviderListener(listener) }
}
