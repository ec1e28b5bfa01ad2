/*
 * Holds the display data for one web link item: the thumbnail URL, the title and a fallback image
 * resource looked up from the current station and the feature. init copies these from the link,
 * then pushes the finished state to the attached view in a single bindData call.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import app.di.PrimaryColor
import app.core.feeds.AppSettings
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import resources.ResourceLookup

class WebDetailItemViewVM(
    var style: Styles.Style,
    var strings: Languages.Language.Strings
) : BindableViewModel<WebDetailItemViewVM.WebDetailItemView>() {

    var imageUrl: String? = null

    var title: String? = null

    /**
     * Only init writes this, and only when both the feature id and the current station id are
     * present. If a later init call lacks either id, the value from the earlier call stays.
     */
    var defaultImageRes: Int? = null

    private var feature: Startup.Station.Feature? = null

    private var link: Startup.Station.Link? = null

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.link = webLink
        this.feature = feature
        this.imageUrl = webLink.thumbnailImageUrl
        this.title = webLink.title
        // The lookup needs both ids. If either is null the lookup is skipped and the image URL and
        // title are still set.
        if (feature.id != null) {
            AppSettings.currentStation?.stationId?.let { stationId ->
                defaultImageRes = ResourceLookup(stationId, feature.id!!).resourceId
            }
        }
        // Binding comes last so the view sees every field already filled in. Nothing happens if no
        // view is attached yet.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    interface WebDetailItemView : BindableViewModel.Binder2<WebDetailItemViewVM> {
        override fun bindData(vm: WebDetailItemViewVM)
    }

}
