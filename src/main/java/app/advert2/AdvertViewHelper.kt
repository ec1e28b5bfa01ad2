/*
 * Extension that applies a config and an optional listener to an ad view; a null config leaves the
 * view and its listener untouched.
 */
@file:JvmName("AdvertViewHelper")

package app.advert2

import app.advert.AdvertConfig
import com.renvolia.framework.adverts.view.AIMAdView

fun AIMAdView.setAdvertConfig(config: AdvertConfig?, listener: AdvertListener?) {
    config ?: return
    listener?.let { this.listener = it }
    config.let { this.config = it }
}
