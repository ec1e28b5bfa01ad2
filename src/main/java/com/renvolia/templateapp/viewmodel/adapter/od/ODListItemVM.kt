package com.renvolia.templateapp.viewmodel.adapter.od

import app.core.feeds.ParentViewModelLazy
import app.datetime.toDate
import app.datetime.toDateAsString
import app.download.DownloadManager2
import app.player.DownloadPlayerViewModel
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import valvotro.OnDemandAdapter

/**
 * One on-demand list row: an episode with its playback and download state (play toggles it
 * within its list, the download button downloads or deletes it); an advert row shows its MPU advert.
 */
class ODListItemVM : DownloadPlayerViewModel() {

    val mpuAdVM by ParentViewModelLazy(this, MPUAdvertVM::class)

    var valvoTro: ValvoTro? = null
        private set
    private var callback: OnDemandAdapter.Callback? = null

    /** The publish date as the row shows it ("15 Dec 2026"), empty without one. */
    val date: String
        get() = valvoTro?.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy") ?: ""

    fun init(valvoTro: ValvoTro, playlist: List<ValvoTro>, callback: OnDemandAdapter.Callback?) {
        this.valvoTro = valvoTro
        this.callback = callback
        callback?.let { setView(it) }
        init(service = valvoTro, playlist = playlist, player = Player, downloadManager = DownloadManager2)
    }

    fun onValvoTroSelected() {
        valvoTro?.let { callback?.onValvoTroSelected(it) }
    }

    override fun onCleared() {
        super.onCleared()
        callback = null
    }
}
