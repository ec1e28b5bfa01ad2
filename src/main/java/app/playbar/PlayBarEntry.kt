/*
 * Pairs one playback item with the playlist it belongs to, tagged as either now playing or another
 * selectable service.
 */
package app.playbar

import media.playback.PlaybackItem

class PlayBarEntry(
    val type: ItemType,
    val service: PlaybackItem?,
    val playlist: List<PlaybackItem>
) {
    enum class ItemType {
        NOW_PLAYING,
        SERVICE
    }
}
