/*
 * Backs an on-demand item in a content belt with a ValvoTroVM child. init stores the item and
 * passes the theme, item and playlist to the child. A tap forwards the stored item to the view.
 * The playback toggle goes first to the child and then to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od

import androidx.lifecycle.ViewModel

/**
 * Data and events binding for the content belt OD item view
 *
 */
class VeltaRioValvoTroVM :
    app.viewmodel.BindableViewModel<VeltaRioValvoTroVM.View>() {

    interface View :
        app.viewmodel.BindableViewModel.Binder2<VeltaRioValvoTroVM> {
        override fun bindData(vm: VeltaRioValvoTroVM) {}

        fun valvoTroSelected(valvoTro: com.renvolia.templateapp.core.od.ValvoTro)

        fun onPlaybackToggle()

    }

    /**
     * This is set in init. Reading it earlier, for example through onValvoTroSelected, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var valvoTro: com.renvolia.templateapp.core.od.ValvoTro
    lateinit var strings: com.renvolia.templateapp.core.languages.Languages.Language.Strings

    private val valvoTroVMDelegate =
        app.core.feeds.ParentViewModelLazy(
            this,
            com.renvolia.templateapp.viewmodel.adapter.od.ValvoTroVM::class
        )

    val valvoTroVM by valvoTroVMDelegate

    /**
     * Start the viewmodel
     *
     * @param theme The theme
     * @param valvoTro The [com.renvolia.templateapp.core.od.ValvoTro]
     */
    fun init(theme: com.renvolia.templateapp.core.startup.Startup.LayoutType,
             valvoTro: com.renvolia.templateapp.core.od.ValvoTro,
             playlist: List<com.renvolia.templateapp.core.od.ValvoTro>,
             feature: com.renvolia.templateapp.core.startup.Startup.Station.Feature) {
        this.valvoTro = valvoTro
        // The playlist is handed only to the child, and this class does not keep it.
        valvoTroVM.init(theme, valvoTro, playlist)
    }

    /**
     * Destroy the viewmodel
     */
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Tap on the item
     *
     */
    fun onValvoTroSelected() {
        view?.valvoTroSelected(valvoTro)
    }

    /**
     * Toggle button press
     *
     */
    fun onPlaybackToggle() {
        // The child is toggled before the view is notified, so the view's onPlaybackToggle runs
        // after the child has handled the toggle.
        valvoTroVM.onPlaybackToggle()
        view?.onPlaybackToggle()
    }

}
