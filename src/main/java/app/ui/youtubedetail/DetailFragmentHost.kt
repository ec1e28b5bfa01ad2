/*
 * Lets a parent decide whether a detail fragment is current; by default it is.
 */
package app.ui.youtubedetail

interface DetailFragmentHost {
    fun isCurrentDetailFragment(fragment: YouTubeDetailFragment) = true
}
