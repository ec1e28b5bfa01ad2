/*
 * Keeps a LiveData list of play bar entries in step with a player's current service, and answers
 * next and previous questions against that list. init stores the player, registers this object as
 * its service listener and builds the list at once; every later service change rebuilds it. The
 * list's contents depend on the service's type: all stations for a station, the feature's feed
 * items for an on-demand item, the series catchup for an episode, or just the item itself. The
 * next and previous helpers find the entry whose service equals a given item and step one place
 * with wrap-around. clearDown unregisters and drops the player.
 */
package app.playbar

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.StationRepo
import kotlin.math.absoluteValue
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener

object PlayBarManager : SourceListener {

    /**
     * Null before init and after clearDown; getNextItem and getPreviousItem then return null
     * because they read the current service from it.
     */
    private var player = null as PlayerController2?

    val playBarItems = MutableLiveData<List<PlayBarEntry>>()

    /**
     * Marks the matching item NOW_PLAYING and every other item SERVICE. Station entries each carry
     * a one-item playlist, while on-demand and episode entries all share the whole list they came
     * from.
     */
    private fun buildItems(currentService: PlaybackItem?) =
        playBarItems.run {

            // A fresh list is built on each call and replaces the previous value whole, so stale
            // entries never survive a service change.
            val newList = arrayListOf<PlayBarEntry>()

            when (currentService) {

                is Startup.Station -> with(StationRepo) {

                    // The NOW_PLAYING station is chosen by comparing against
                    // StationRepo.currentStation, not against the currentService argument, so the
                    // two can disagree.
                    currentStation.let { active ->

                        stations
                            .forEach {
                                when {
                                    it != active -> newList.add(
                                        PlayBarEntry(
                                            PlayBarEntry.ItemType.SERVICE,
                                            it,
                                            listOf(it)
                                        )
                                    )
                                    else -> newList.add(
                                        PlayBarEntry(
                                            PlayBarEntry.ItemType.NOW_PLAYING,
                                            active,
                                            listOf(it)
                                        )
                                    )
                                }
                            }
                    }
                }

                is ValvoTro -> with(ODFeedRepo) {

                    // A null lookup result skips the loop and leaves the list empty, which the
                    // fallback below then fills.
                    getODItemsForId(
                        currentService.feature.id ?: "",
                        currentService.feed.id ?: ""
                    )?.let { items ->

                        items.forEach {
                            when {
                                it != currentService -> newList.add(
                                    PlayBarEntry(
                                        PlayBarEntry.ItemType.SERVICE,
                                        it,
                                        items
                                    )
                                )
                                else -> newList.add(
                                    PlayBarEntry(
                                        PlayBarEntry.ItemType.NOW_PLAYING,
                                        it,
                                        items
                                    )
                                )
                            }
                        }
                    }
                }

                is Episode -> with(ScheduleFeedRepo) {

                    // Unlike the on-demand branch, the result is used without a null check; an
                    // empty catchup list also ends in the fallback below.
                    getCatchupForSeries(
                        currentService.seriesId ?: ""
                    ).let { items ->

                        items.forEach {
                            when {
                                it != currentService -> newList.add(
                                    PlayBarEntry(
                                        PlayBarEntry.ItemType.SERVICE,
                                        it,
                                        items
                                    )
                                )
                                else -> newList.add(
                                    PlayBarEntry(
                                        PlayBarEntry.ItemType.NOW_PLAYING,
                                        it,
                                        items
                                    )
                                )
                            }
                        }
                    }
                }

                else -> currentService?.let { service ->
                    newList.add(
                        PlayBarEntry(
                            PlayBarEntry.ItemType.NOW_PLAYING,
                            service,
                            listOf(service)
                        )
                    )
                }
            }

            // Fallback for a non-null service that produced no entries, such as an empty
            // repository. The current item then shows alone as NOW_PLAYING. A null service leaves
            // the list empty.
            if (newList.isEmpty() && currentService != null)
                newList.add(
                    PlayBarEntry(
                        PlayBarEntry.ItemType.NOW_PLAYING,
                        currentService,
                        listOf(currentService)
                    )
                )

            // Assigning value uses MutableLiveData.setValue, which Android only allows on the main
            // thread, so buildItems and the listener callbacks that call it must run there.
            value = newList
        }

    /**
     * After this, later service changes no longer rebuild the list, but the last built list stays
     * in playBarItems.
     */
    fun clearDown() {

        player?.removeServiceChangeListener(this)
        player = null
    }

    /**
     * Finds the first entry whose service equals the player's current one and returns the entry
     * after it, wrapping to the start. For example, with 3 entries and a match at index 2, (2 + 1)
     * % 3 gives 0. The index is never negative here, so absoluteValue changes nothing. A single
     * entry returns itself.
     */
    fun getNextItem(): PlayBarEntry? =
        player?.getCurrentService()?.let { currentService ->
            playBarItems.value?.forEachIndexed { index, it ->
                if (currentService == it.service)
                    return playBarItems.value?.get(
                        index.inc().absoluteValue % (playBarItems.value?.size ?: 0)
                    )
            }
            // Reached when there are no entries or no entry matches the current service.
            null
        }

    /**
     * Uses the same wrap-around as getNextItem but for a caller-given item and without needing a
     * player. For example, a match at index 1 of 4 returns 2. It returns -1 when nothing matches.
     */
    fun getNextPosition(currentService: PlaybackItem): Int {
        playBarItems.value?.forEachIndexed { index, it ->
            if (currentService == it.service)
                return index.inc() % (playBarItems.value?.size ?: 0)
        }
        return -1
    }

    /**
     * Steps one entry back with wrap-around. For example, a match at index 0 of 3 gives index 2.
     * Unlike getNextItem, it checks the list size before looking up the player.
     */
    fun getPreviousItem(): PlayBarEntry? {
        val size = playBarItems.value?.size ?: 0

        if (size <= 1) return null // no need for previous item

        player?.getCurrentService()?.let { currentService ->
            playBarItems.value?.forEachIndexed { index, it ->
                if (currentService == it.service)
                    // Stepping back from index 0 gives -1, which wraps to the last entry at size -
                    // 1.
                    return when (val requiredIndex = index.dec()) {
                        -1 -> playBarItems.value?.get(size.dec())
                        else -> playBarItems.value?.get(requiredIndex)
                    }
            }
        }

        return null
    }

    /**
     * Mirrors getPreviousItem but returns an index for a caller-given item. -1 means the list has
     * fewer than two entries or no entry matches.
     */
    fun getPreviousPosition(currentService: PlaybackItem): Int {
        val size = playBarItems.value?.size ?: 0

        if (size <= 1) return -1 // no need for previous item

        playBarItems.value?.forEachIndexed { index, it ->
            if (currentService == it.service)
                return when (val requiredIndex = index.dec()) {
                    -1 -> size.dec()
                    else -> requiredIndex
                }
        }
        return -1
    }

    /**
     * The player is stored before the first build so the navigation helpers can use it as soon as
     * the list exists.
     */
    fun init(player: PlayerController2) {

        PlayBarManager.player = player

        // The current service is read first, then the listener is attached, then the list is built
        // once so the play bar is filled before any change arrives.
        buildItems(
            player.getCurrentService().also {
                player.addServiceChangeListener(this)
            }
        )
    }

    /**
     * Every service change rebuilds the whole list; a null service leaves it empty.
     */
    override fun onServiceChanged(service: PlaybackItem?) = buildItems(service)

    /**
     * Source changes are ignored because the list depends only on the service.
     */
    override fun onSourceChanged(source: MediaSource?) = Unit
}
