/*
 * Contract for a source of adverts: it builds advert views for a config, fetches audio adverts for
 * a playback item through a callback, and notifies ProviderListeners of initialisation.
 */
package app.advert

import android.content.Context
import media.playback.PlaybackItem

interface AdvertProvider {
    fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView?
    fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit): Boolean
    fun clearDown()
    fun addAdvertProviderListener(listener: ProviderListener)
    fun removeAdvertProviderListener(listener: ProviderListener)
}
