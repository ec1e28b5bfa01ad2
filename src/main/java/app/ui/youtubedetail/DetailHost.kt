/*
 * Callbacks the detail fragment passes to its activity: orientation changes, full screen and page
 * navigation.
 */
package app.ui.youtubedetail

import app.navigation.PageNavigator2

interface DetailHost : DetailFragmentHost {
    val pageIndexer: PageNavigator2?
    fun setOrientationLandscape()
    fun setOrientationPortrait()
    fun onFullScreen(fullScreen: Boolean)
}
