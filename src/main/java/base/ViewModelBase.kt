package base

import app.viewmodel.BindableViewModel
import ui.banner.BannerContent

/**
 * View model of a home hero slide. The play bar banner shows the slide's own now-playing content
 * where a subclass supplies it; null means the banner builds its default content.
 */
abstract class ViewModelBase<Z> : BindableViewModel<Z>() {

    open fun getNowPlayingMetadata(): BannerContent? = null

    @get:JvmName("nowPlayingMetadata")
    val nowPlayingMetadata: BannerContent?
        get() = getNowPlayingMetadata()
}
