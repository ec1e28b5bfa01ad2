/*
 * Play bar adapter callback, plus notifications on carousel setup and scrolling to an entry, plus
 * resource acquisition.
 */
package app.ui.binding

import app.playbar.PlayBarEntry
import app.playbar3.PlayBarAdapter
import app.resources6.ResourceAcquirer
import com.renvolia.templateapp.view.view.PlayBarCarousel as PlayBarCarousel2

interface PlayBarCallback : PlayBarAdapter.PlayBarCallback, ResourceAcquirer {
    fun onPlayBarCarouselInit(carousel: PlayBarCarousel2)
    fun onScrolledTo(entry: PlayBarEntry)
}
