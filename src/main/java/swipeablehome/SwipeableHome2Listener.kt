package swipeablehome

import app.navigation.PageNavigator2

/**
 * What SwipeableHome2Fragment needs from the activity it attaches to.
 */
interface SwipeableHome2Listener {
    fun getPageIndexer(): PageNavigator2?
}
