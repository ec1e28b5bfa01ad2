/*
 * Prepares one news row from a NewsItem. init copies the item, feed and feature, turns the HTML
 * title into plain text, formats the publish date, sets the first lock flag from the current login
 * state and picks a default image resource. It then observes the login LiveData forever and keeps
 * that source, so onCleared can remove the observer later. Each login change recomputes
 * contentLocked from the feature.
 */
package com.renvolia.templateapp.viewmodel.adapter.news

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.PrimaryColor as AppColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.datetime.toDate
import app.datetime.toDateAsString
import app.core.feeds.StationRepo
import app.login.LoginFacade
import resources.FeatureResource
import rss.RssItem
import app.viewmodel.BindableViewModel

class NewsItemVM : BindableViewModel<Any>() {

    var theme: Startup.LayoutType? = null
    var item: RssItem? = null
    var title: String? = null
    var time: String? = null
    var feed: Startup.Station.Feed? = null
    private var feature: Startup.Station.Feature? = null

    var defaultImageRes: Int? = null
    private var loginStateSource: MutableLiveData<Boolean>? = null

    lateinit var primaryColor: AppColor

    // Languages

    lateinit var strings: Languages.Language.Strings

    // Styles

    lateinit var style: Styles.Style

    // Data

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {
        this.theme = theme
        this.item = newsItem.item
        this.feed = newsItem.feed
        this.feature = newsItem.feature

        // A missing title becomes "" so fromHtml always gets text; tags are stripped and entities
        // decoded, so "A &amp; B" becomes "A & B".
        val rawTitle = newsItem.item.title?: ""
        title = HtmlCompat.fromHtml(rawTitle, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // Null when pubDate is null; otherwise formatted as short day name, day, short month and
        // four-digit year.
        time = newsItem.item.pubDate?.toDate()?.toDateAsString(format = "EEE, d MMM yyyy")

        contentLocked.value = feature?.shouldLockForLoginState(LoginFacade.isLoggedIn())

        val loggedInObs = LoginFacade.loggedInObs
        // observeForever is not tied to any lifecycle, so the observer stays attached until
        // onCleared removes it.
        loggedInObs.observeForever(loginStateObserver)
        loginStateSource = loggedInObs

        val stationId = StationRepo.getCurrentStation()?.stationId
        val featureId = newsItem.feature.id
        val feedId = newsItem.feed.id

        // All three ids are needed; if any is null, defaultImageRes keeps its previous value.
        if (stationId != null && featureId != null && feedId != null) {
            defaultImageRes =
                FeatureResource(stationId, featureId, feedId).resourceId
        }
    }

    /**
     * Set up during construction, so it already exists when init registers it.
     */
    private val loginStateObserver = Observer<Boolean> { isLoggedIn ->
        onLoginStateChanged(isLoggedIn)
    }

    var contentLocked = MutableLiveData<Boolean>()

    private fun onLoginStateChanged(isLoggedIn: Boolean) {
        // With no feature the current value is kept instead of being cleared.
        contentLocked.value = feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }

    override fun onCleared() {
        super.onCleared()
        loginStateSource?.removeObserver(loginStateObserver)
    }
}
