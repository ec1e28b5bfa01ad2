package com.renvolia.templateapp.viewmodel.adapter.od

import app.player.PlayerViewModel
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import downloads.DownloadRequest

/**
 * Playback state of one on-demand item, played within its list so playback can go on through it.
 * The view (a hero or belt item that holds this model) is told about download requests.
 */
class ValvoTroVM : PlayerViewModel() {

    interface ValvoTroView {
        fun startDownload(downloadRequest: DownloadRequest)
    }

    var view: ValvoTroView? = null
    var valvoTro: ValvoTro? = null
        private set
    var layoutType: Startup.LayoutType? = null
        private set

    fun init(layoutType: Startup.LayoutType, valvoTro: ValvoTro, itemList: List<ValvoTro>) {
        this.layoutType = layoutType
        this.valvoTro = valvoTro
        init(valvoTro, itemList, Player)
    }

    override fun onCleared() {
        super.onCleared()
        view = null
    }
}
