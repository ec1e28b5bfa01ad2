/*
 * Binds play bar entries to a looping carousel and can scroll it to a chosen entry. The carousel
 * starts near the middle of Int.MAX_VALUE positions and reads each position as an index modulo the
 * item count. skipTo relies on the same mapping to search outward from the current cycle's
 * now-playing entry. The callback receives a Releasable for cleanup and is told once the carousel
 * is initialised.
 */
@file:JvmName("PlayBarCarouselBinder")

package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.playbar.PlayBarEntry
import app.playbar3.PlayBarAdapter
import app.resources6.Releasable
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

@BindingAdapter(value = ["playBarItems", "playBarCallback", "playBarViewModelForAdapter"])
fun PlayBarCarousel.setPlayBarItems(
    playBarItems: List<PlayBarEntry>?,
    playBarCallback: PlayBarCallback?,
    playbarViewModelForAdapter: PhoneAndTabletPlayBarVM?
) {
    setAdapter(
        PlayBarAdapter(
            context,
            lifecycleOwner = findViewTreeLifecycleOwner(),
            items = playBarItems ?: emptyList(),
            callback = playBarCallback,
            phoneAndTabletPlayBarVM = playbarViewModelForAdapter
        ),
        scrollCallback = playBarCallback
    )

    // With 0 or 1 items no start position is set. Example with 3 items and NOW_PLAYING at index 1:
    // multiplier = 715827882, half = 357913941, times 3 = 1073741823 (a cycle start), plus 1 =
    // 1073741824.
    val infiniteLoopItemCount = playBarItems?.size ?: 0
    if (infiniteLoopItemCount > 1) { // ensures no crash if counter is 0
        val multiplier = Int.MAX_VALUE / infiniteLoopItemCount
        var nowPlayingPosition = 0
        // If several entries are NOW_PLAYING the last one wins; if none is, index 0 is used.
        playBarItems?.forEachIndexed { index, entry ->
            if (entry.type == PlayBarEntry.ItemType.NOW_PLAYING) nowPlayingPosition = index
        }
        setInitialPosition((multiplier / 2) * infiniteLoopItemCount + nowPlayingPosition)
    }

    playBarCallback?.acquire(object : Releasable {
        override fun dispose() {
            cleanUp()
        }
    })

    // Called last, after the adapter, the start position and the release hook are in place.
    playBarCallback?.onPlayBarCarouselInit(this)
}

/**
 * Does nothing without both arguments, without a PlayBarAdapter item list, with fewer than two
 * items, or when the target is not in the list.
 */
fun PlayBarCarousel.skipTo(forward: Boolean?, to: PlayBarEntry?) {
    if (forward == null || to == null) return
    val items = (adapter as PlayBarAdapter?)?.items ?: return
    val itemCount = items.size
    if (itemCount <= 1) return
    // Snapshot of the carousel's current position, shadowing the property for the search below.
    val position = position
    // Example: 3 items, position 1073741825 (index 2). Offsets -2..0 cover 1073741823..1073741825,
    // and NOW_PLAYING at index 1 gives 1073741824. Forward then checks indices 1, 2, 0, and
    // backward checks 1, 0, 2.
    run firstNowPlaying@{
        // offsets cover one full cycle of items, starting at the beginning of the current cycle
        val firstNowPlayingOffset = (0 - (position % itemCount)).let {
            (it until it + itemCount).firstOrNull { offset ->
                items[(position + offset) % itemCount].type == PlayBarEntry.ItemType.NOW_PLAYING
            }
        }
        // Falls back to the start of the current cycle when no entry is NOW_PLAYING.
        val firstNowPlayingPosition =
            if (firstNowPlayingOffset != null) position + firstNowPlayingOffset
            else position - (position % itemCount)
        (0 until itemCount).forEach {
            val relativePosition =
                if (forward) firstNowPlayingPosition + it
                else firstNowPlayingPosition - it
            // Entries are compared with equals, so the first equal entry in search order is
            // scrolled to.
            if (items[relativePosition % itemCount] == to) {
                smoothScrollToPosition(relativePosition)
                return@firstNowPlaying
            }
        }
    }
}
