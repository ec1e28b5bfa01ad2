/*
 * Pairs a list row with a WebDetailItemViewVM obtained through ParentViewModelLazy. init stores
 * the feature and link and forwards them to that item model. onSelected hands the stored link back
 * to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import app.core.feeds.ParentViewModelLazy
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup

class WebDetailListItemViewVM : BindableViewModel<WebDetailListItemViewVM.WebDetailListItemView>() {

    private var link: Startup.Station.Link? = null

    private var feature: Startup.Station.Feature? = null

    private val itemViewVmLazy: Lazy<WebDetailItemViewVM> = ParentViewModelLazy(this, WebDetailItemViewVM::class)
    /**
     * Each access reads through the Lazy, so init and the view use whatever instance it supplies.
     */
    val itemViewVM: WebDetailItemViewVM get() = itemViewVmLazy.value

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.link = webLink
        this.feature = feature
        itemViewVM.init(feature, webLink)
    }

    /**
     * Does nothing before init, because link is still null then.
     */
    fun onSelected() {
        link?.let {
            view?.onWebLinkSelected(it)
        }
    }

    interface WebDetailListItemView : BindableViewModel.Binder2<WebDetailListItemViewVM> {
        /**
         * The default is empty, so a view only has to implement onWebLinkSelected.
         */
        override fun bindData(vm: WebDetailListItemViewVM) {
        }

        fun onWebLinkSelected(link: Startup.Station.Link)
    }

}
