/*
 * Backs one track row by handing display to a TrackItemVM obtained through ParentViewModelLazy and
 * registering itself as that VM's View. Option choices that TrackItemVM reports through
 * onOptionSelected go unchanged to this item's own bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks

import app.core.feeds.ParentViewModelLazy
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM

import app.ui.binding.ItemAction
import media.playback.PlaybackItem

class VeltaRioTrackItemVM : BindableViewModel<VeltaRioTrackItemVM.VeltaRioTrackItemView>(), TrackItemVM.View {

    interface VeltaRioTrackItemView : BindableViewModel.Binder2<VeltaRioTrackItemVM> {

        override fun bindData(vm: VeltaRioTrackItemVM) = Unit

        fun onOptionSelected(type: ItemAction, track: TrackType)

    }

    lateinit var strings: Languages.Language.Strings

    val trackItemVM by ParentViewModelLazy(this, TrackItemVM::class)

    fun init(theme: Startup.LayoutType, track: NowPlaying, playableItem: PlaybackItem, position: Int) {

        // The row position is passed on as the index, and this object is attached as the view only
        // after this call.
        trackItemVM.init(theme, track, playableItem, index = position)
        trackItemVM.view = this

    }

    override fun onCleared() = super.onCleared()

    override fun onOptionSelected(type: ItemAction, track: TrackType) {
        // Does nothing when no view is bound to this item.
        view?.onOptionSelected(type, track)
    }

}
