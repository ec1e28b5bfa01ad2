/*
 * Tracks whether a YouTube item's content is locked for the user's login state and exposes that as
 * LiveData. init sets the lock from the current login state, then subscribes forever to the login
 * LiveData so later changes update it. onCleared removes that subscription from the same source,
 * which is why the source is kept.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.login.LoginFacade
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import app.youtube.YouTubeItem2
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeItemVM : BindableViewModel<Any>() {

    var theme: Startup.LayoutType? = null

    var item: YouTubeItem2? = null

    var feed: Startup.Station.Feed? = null

    private var feature: Startup.Station.Feature? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    var date: String? = null

    /**
     * Holds no value until init runs.
     */
    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()

    private fun updateLock(loggedIn: Boolean) {
        // If feature is null, the current value is written back unchanged. A null lock result
        // never turns into a false unlock.
        contentLocked.value = feature?.shouldLockForLoginState(loggedIn) ?: contentLocked.value
    }

    private val loginObserver = Observer<Boolean> { loggedIn ->
        updateLock(loggedIn)
    }

    /**
     * Remembered so onCleared can detach the observer. An observeForever observer stays
     * registered, keeping this model referenced, until it is removed explicitly.
     */
    private var loggedInSource: MutableLiveData<Boolean>? = null

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.theme = theme
        this.item = youTubeItem.item
        this.feed = youTubeItem.feed
        this.feature = youTubeItem.feature
        // Set synchronously, so the lock is correct before any login emission arrives.
        // observeForever then delivers the source's current value, if it has one, through
        // updateLock again.
        contentLocked.value =
            youTubeItem.feature.shouldLockForLoginState(LoginFacade.isLoggedIn())
        val newSource = LoginFacade.loggedInObs
        newSource.observeForever(loginObserver)
        loggedInSource = newSource
    }

    override fun onCleared() {
        super.onCleared()
        loggedInSource?.removeObserver(loginObserver)
    }

}
