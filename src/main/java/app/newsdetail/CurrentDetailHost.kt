/*
 * Lets a parent say whether a detail fragment is current; by default every one is.
 */
package app.newsdetail

interface CurrentDetailHost {
    fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean {
        return true
    }
}
