package app.ui.binding

import app.resources6.ResourceAcquirer
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * YouTube list callbacks plus ResourceAcquirer for tying the list's cleanup to release.
 */
interface YouTubeItemListener : ResourceAcquirer {
    fun onYouTubeItemSelected(item: YouTubeItem)
}
