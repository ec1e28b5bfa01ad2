/*
 * Turns the player's audio events into analytics events sent through a Tracker. updateAnalytics is
 * the only public entry point: it routes each event type, and for playback events each state, to
 * the play, pause, stop, error, pre-roll or cast handlers. State is kept between calls in several
 * fields: the last main and pre-roll states, the item and source captured at play start, the play
 * start time, the summed listening seconds and the cast connection name. reportPlay captures the
 * item and source, and later pause, stop, error and most pre-roll reports read those captured
 * values. An offline source gives podcast events and a stream source gives stream events, while
 * MediaItemData items under an offline source get pre-roll events instead.
 */
package app.analytics

import android.os.Bundle
import analytics2.AnalyticsEvent2
import analytics2.Tracker
import app.player3.MediaItemData
import app.player3.PlaybackService
import media.playback.AudioEvent
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerService

class PlaybackAnalyticsReporter {

    /**
     * Remote connection name read when a cast device connects, reused in the session-end event and
     * cleared after that event is sent.
     */
    private var connectionName: String? = null

    /**
     * Saves the router's connection name and sends a session-start event; when the router returns
     * null, the event is sent without the name placeholder.
     */
    private fun onChromecastConnected(player: PlayerService<*>, analytics: Tracker) {

        // Kept in a field so the later session-end event carries the same name as the start event.
        connectionName = player.config.playerProviderRouter.getRemoteConnectionName()

        val evt = analytics.newEvent(
            AnalyticsEvent2.EventName.CHROMECAST_SESSION_START
        )
        connectionName?.let {
            evt.putValue(
                AnalyticsEvent2.PlaceHolderName.CHROMECAST_CONNECTION_NAME,
                it
            )
        }

        analytics.sendAnalyticEvent(evt)
    }

    /**
     * Sends a session-end event tagged with the name saved at connect; if no connect was handled
     * first, the event goes out without a name.
     */
    private fun onChromecastDisconnected(analytics: Tracker) {

        val evt = analytics.newEvent(
            AnalyticsEvent2.EventName.CHROMECAST_SESSION_END
        )
        connectionName?.let {
            evt.putValue(
                AnalyticsEvent2.PlaceHolderName.CHROMECAST_CONNECTION_NAME,
                it
            )
        }

        analytics.sendAnalyticEvent(evt)

        // Cleared so a second disconnect without a new connect does not repeat this name.
        connectionName = null
    }

    /**
     * Item captured by reportPlay; pause, stop, error, pre-roll start and pre-roll complete read
     * it instead of asking the player again.
     */
    private var currentService: PlaybackItem? = null
        set(service) {
            field = service
        }

    /**
     * Source captured together with currentService; its type (offline or stream) decides between
     * podcast and stream events.
     */
    private var currentSource: MediaSource? = null
        set(source) {
            field = source
        }

    /**
     * Wall-clock time in milliseconds of the last play start; -1 until the first play, and while
     * it is negative, pause and stop leave out the per-segment duration.
     */
    private var playStartMillis = -1L

    /**
     * Seconds summed over play segments since the last stop report, which resets it to 0. Example:
     * play 30 s, pause (total 30), play 45 s, stop (total 75 sent, then 0).
     */
    private var totalListeningSeconds = 0L

    /**
     * One of three flags with wasPaused and wasStopped; each play, pause and stop handler sets
     * exactly one of them true. While this is true, further PLAYING states send nothing.
     */
    var wasPlaying = false
        set(was) {
            field = was
        }

    /**
     * True after a pause, so the next play sends a resume event instead of a start event.
     */
    var wasPaused = false
        set(was) {
            field = was
        }

    /**
     * Starts true, so a STOPPED state that arrives before any play sends nothing.
     */
    var wasStopped = true
        set(was) {
            field = was
        }

    /**
     * Pre-roll counterpart of wasPlaying; while true, a repeated pre-roll started event sends no
     * second PRE_ROLL_START.
     */
    var preRollWasPlaying = false
        set(was) {
            field = was
        }

    var preRollWasPaused = false
        set(was) {
            field = was
        }

    var preRollWasStopped = true
        set(was) {
            field = was
        }

    /**
     * Target for every event type and playback state that produces no analytics; no state changes
     * either.
     */
    private fun ignore() {
        // Nothing is reported for this event.
    }

    /**
     * Reports an error against the item captured at the last play. It sends a podcast error for an
     * offline source with a non-MediaItemData item and a stream error for a stream source. Nothing
     * is sent for any other case, including no play yet. The description comes from the bundle's
     * "error_message" key and is added only when present.
     */
    private fun reportError(player: PlayerService<*>, data: Bundle?, analytics: Tracker, audioRoot: String) {

        val message = data?.getString("error_message")

        // id and title are read under both podcast and station names; the source type decides
        // which pair gets used.
        val podcastId = currentService?.id
        val podcastTitle = currentService?.title
        val stationId = currentService?.id
        val stationName = currentService?.title

        // Stays null when no branch builds an event, and the let below then sends nothing.
        var evt: AnalyticsEvent2? = null

        when (currentSource) {
            is PlaybackService.OfflineSource -> {
                if (currentService !is MediaItemData) {
                    evt = analytics.newEvent(
                        AnalyticsEvent2.EventName.PODCAST_ERROR
                    )
                    podcastId?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_ID, it) }
                    podcastTitle?.let {
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_TITLE,
                            it
                        )
                    }
                }
            }
            is PlaybackService.StreamSource -> {
                evt = analytics.newEvent(
                    AnalyticsEvent2.EventName.STREAM_ERROR
                )
                stationId?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_ID, it) }
                stationName?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_NAME, it) }
            }
        }

        evt?.let { event ->
            message?.let { event.putValue(AnalyticsEvent2.PlaceHolderName.ERROR_DESCRIPTION, it) }
            // Every error event that is sent carries the audio route passed by the caller.
            event.putValue(AnalyticsEvent2.PlaceHolderName.AUDIO_ROUTE, audioRoot)

            analytics.sendAnalyticEvent(event)
        }
    }

    /**
     * Maps a playback state onto the stop, play and pause reporters. UNKNOWN and BUFFERING change
     * no flags, so a PLAYING state after buffering is not reported again.
     */
    private fun onPlaybackState(playbackState: AudioEvent.PlaybackState, player: PlayerService<*>, analytics: Tracker, audioRoot: String) {
        when (playbackState) {
            AudioEvent.PlaybackState.UNKNOWN -> ignore()
            AudioEvent.PlaybackState.STOPPED -> reportStop(player, analytics, audioRoot)
            AudioEvent.PlaybackState.PLAYING -> reportPlay(player, analytics, audioRoot)
            AudioEvent.PlaybackState.BUFFERING -> ignore()
            AudioEvent.PlaybackState.PAUSED -> reportPause(player, analytics, audioRoot)
        }
    }

    /**
     * Sends PRE_ROLL_COMPLETE only when the item captured at the last play is MediaItemData under
     * an offline source. It uses that captured item rather than the player's current one.
     */
    private fun reportPreRollComplete(player: PlayerService<*>, analytics: Tracker) {

        val service = currentService
        val source = currentSource
        val podcastId = service?.id
        val podcastTitle = service?.title

        if (service is MediaItemData &&
            source is PlaybackService.OfflineSource) {

            val evt = analytics.newEvent(
                AnalyticsEvent2.EventName.PRE_ROLL_COMPLETE
            )

            val duration = service.duration

            podcastId?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_ID, it) }
            podcastTitle?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_TITLE, it) }
            // The duration is divided by 1000; when it is null, the Kotlin toString of the null
            // result puts the text "null" in AD_DURATION.
            evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_DURATION, duration?.let { it / 1000 }.toString())

            analytics.sendAnalyticEvent(evt)
        }
    }

    /**
     * Unlike the other pre-roll handlers, this asks the player for its current item at call time.
     * It reports only when that item exists and is not MediaItemData, tagging the event with its
     * id as the station id.
     */
    private fun reportPreRollNoFill(player: PlayerService<*>, analytics: Tracker) {

        val service = player.getCurrentService()
        val stationId = service?.id

        if (service !is MediaItemData &&
            service != null) {

            val evt = analytics.newEvent(
                AnalyticsEvent2.EventName.PRE_ROLL_NO_FILL
            )

            stationId?.let {
                evt.putValue(
                    AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_ID,
                    it
                )
            }

            analytics.sendAnalyticEvent(evt)
        }
    }

    /**
     * Only records the pre-roll state; no event is sent. Clearing preRollWasPlaying means a later
     * started event is reported again as a new start.
     */
    private fun onPreRollPaused(player: PlayerService<*>, analytics: Tracker) {
        preRollWasStopped = false
        preRollWasPaused = true
        preRollWasPlaying = false
    }

    /**
     * Sends PRE_ROLL_START when a pre-roll starts while not already marked playing. It uses the
     * item and source captured at the last main play, under the same MediaItemData-and-offline
     * condition as the complete report.
     */
    private fun onPreRollStarted(player: PlayerService<*>, analytics: Tracker) {

        if (!preRollWasPlaying) {

            val service = currentService
            val source = currentSource
            val podcastId = service?.id
            val podcastTitle = service?.title

            if (service is MediaItemData &&
                source is PlaybackService.OfflineSource) {

                val evt = analytics.newEvent(
                    AnalyticsEvent2.EventName.PRE_ROLL_START
                )

                val duration = service.duration

                podcastId?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_ID, it) }
                podcastTitle?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_TITLE, it) }
                // Same duration handling as the complete report: the value is divided by 1000, or
                // the text "null" is sent when the duration is null.
                evt.putValue(AnalyticsEvent2.PlaceHolderName.AD_DURATION, duration?.let { it / 1000 }.toString())

                analytics.sendAnalyticEvent(evt)
            }
        }

        // The flags are set whether or not an event was sent, so the guard above also holds when
        // the item or source did not qualify.
        preRollWasStopped = false
        preRollWasPaused = false
        preRollWasPlaying = true
    }

    private fun onPreRollStopped(player: PlayerService<*>, analytics: Tracker) {
        preRollWasStopped = true
        preRollWasPaused = false
        preRollWasPlaying = false
    }

    /**
     * On a move from paused or stopped into playing, this stamps the start time, captures the
     * player's item and source, and sends a start or resume event. The flags are updated even when
     * it was already playing.
     */
    private fun reportPlay(player: PlayerService<*>, analytics: Tracker, audioRoot: String) {

        if (!wasPlaying) {

            // Pause and stop subtract this time from the current time to get the segment length.
            playStartMillis = System.currentTimeMillis()

            // The captured values are refreshed only here, when leaving a non-playing state, so a
            // track change while playing keeps the old values.
            currentSource = player.getCurrentSource()
            currentService = player.getCurrentService()

            val podcastId = currentService?.id
            val podcastTitle = currentService?.title
            val stationId = currentService?.id
            val stationName = currentService?.title

            var evt: AnalyticsEvent2? = null

            when (currentSource) {
                is PlaybackService.OfflineSource -> {

                    // Pre-roll items are reported through the pre-roll events instead
                    if (currentService !is MediaItemData) {

                        // After a pause this sends a resume event; after a stop, or when nothing
                        // has been played yet, it sends a start event.
                        evt = if (wasPaused) {
                            analytics.newEvent(
                                AnalyticsEvent2.EventName.PODCAST_RESUME
                            )
                        } else {
                            analytics.newEvent(
                                AnalyticsEvent2.EventName.PODCAST_START
                            )
                        }
                        podcastId?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_ID,
                                it
                            )
                        }
                        podcastTitle?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_TITLE,
                                it
                            )
                        }
                        val currItem = currentService
                        if (currItem != null) {

                            // Position comes from the player's start position for the item divided
                            // by 1000; pause and stop fill it the same way.
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_POSITION,
                                (player.getStartPositionForService(currItem) / 1000).toString()
                            )
                            // When the item has no duration, the text "null" is sent, as in the
                            // pre-roll reports.
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_DURATION,
                                (currItem.duration?.let { it / 1000 }).toString()
                            )
                        }
                    }
                }
                is PlaybackService.StreamSource -> {

                    evt = if (wasPaused) {
                        analytics.newEvent(
                            AnalyticsEvent2.EventName.STREAM_RESUME
                        )
                    } else {
                        analytics.newEvent(
                            AnalyticsEvent2.EventName.STREAM_START
                        )
                    }
                    stationId?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_ID, it) }
                    stationName?.let { evt.putValue(AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_NAME, it) }
                }
            }

            // Runs only when a branch built an event; every play event sent carries the caller's
            // audio route.
            evt?.let {

                it.putValue(AnalyticsEvent2.PlaceHolderName.AUDIO_ROUTE, audioRoot)
                analytics.sendAnalyticEvent(it)
            }
        }

        // Updated even when no event was sent, so a second PLAYING in a row is never reported.
        wasStopped = false
        wasPlaying = true
        wasPaused = false
    }

    /**
     * Closes the current play segment: adds its seconds to the total and sends a pause event with
     * the segment and total durations. When not playing, it only sets the flags, so a repeated
     * pause or a pause after a stop adds no time and sends nothing.
     */
    private fun reportPause(player: PlayerService<*>, analytics: Tracker, audioRoot: String) {

        if (wasPlaying) {

            // Example: play stamped at 10000 ms, pause at 55900 ms, so d = 45900 / 1000 = 45 and
            // the total grows by 45. The result is -1 when no play has stamped a start.
            val listeningDuration = if (playStartMillis >= 0L) {
                val d = (System.currentTimeMillis() - playStartMillis) / 1000
                totalListeningSeconds += d
                d
            } else
                -1L

            val podcastId = currentService?.id
            val podcastTitle = currentService?.title
            val stationId = currentService?.id
            val stationName = currentService?.title

            var evt: AnalyticsEvent2? = null

            when (currentSource) {
                is PlaybackService.OfflineSource -> {

                    if (currentService !is MediaItemData) {

                        evt = analytics.newEvent(
                            AnalyticsEvent2.EventName.PODCAST_PAUSE
                        )
                        if (listeningDuration >= 0L) {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_LISTENING_DURATION,
                                listeningDuration.toString()
                            )
                        }
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.PODCAST_TOTAL_LISTENING_DURATION,
                            totalListeningSeconds.toString()
                        )
                        podcastId?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_ID,
                                it
                            )
                        }
                        podcastTitle?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_TITLE,
                                it
                            )
                        }
                        val currItem = currentService
                        if (currItem != null) {

                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_POSITION,
                                (player.getStartPositionForService(currItem) / 1000).toString()
                            )
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_DURATION,
                                (currItem.duration?.let { it / 1000 }).toString()
                            )
                        }
                    }
                }
                is PlaybackService.StreamSource -> {

                    evt = analytics.newEvent(
                        AnalyticsEvent2.EventName.STREAM_PAUSE
                    )
                    // Stream branch follows the podcast branch: the segment length is added only
                    // when known, and the total is always added.
                    if (listeningDuration >= 0)
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.STREAM_LISTENING_DURATION,
                            listeningDuration.toString()
                        )
                    evt.putValue(
                        AnalyticsEvent2.PlaceHolderName.STREAM_TOTAL_LISTENING_DURATION,
                        totalListeningSeconds.toString()
                    )
                    stationId?.let {
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_ID,
                            it
                        )
                    }
                    stationName?.let {
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_NAME,
                            it
                        )
                    }
                }
            }

            evt?.let {

                it.putValue(AnalyticsEvent2.PlaceHolderName.AUDIO_ROUTE, audioRoot)
                analytics.sendAnalyticEvent(it)
            }
        }

        wasStopped = false
        wasPlaying = false
        wasPaused = true
    }

    /**
     * Sends the final stop event with the last segment and the session total, then resets the
     * total. It is skipped when already stopped, so a session's time is reported and cleared only
     * once.
     */
    private fun reportStop(player: PlayerService<*>, analytics: Tracker, audioRoot: String) {

        if (!wasStopped) {

            // When stopping from a pause, the start time moves to now, so the paused time is not
            // counted. Example: pause, then stop 60 s later gives a segment of 0 and leaves the
            // total unchanged.
            if (wasPaused)
                playStartMillis = System.currentTimeMillis()

            val listeningDuration = if (playStartMillis >= 0L) {
                val d = (System.currentTimeMillis() - playStartMillis) / 1000
                totalListeningSeconds += d
                d
            } else
                -1L

            val podcastId = currentService?.id
            val podcastTitle = currentService?.title
            val stationId = currentService?.id
            val stationName = currentService?.title

            var evt: AnalyticsEvent2? = null

            when (currentSource) {
                is PlaybackService.OfflineSource -> {

                    if (currentService !is MediaItemData) {

                        evt = analytics.newEvent(
                            AnalyticsEvent2.EventName.PODCAST_STOP
                        )
                        if (listeningDuration >= 0L) {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_LISTENING_DURATION,
                                listeningDuration.toString()
                            )
                        }
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.PODCAST_TOTAL_LISTENING_DURATION,
                            totalListeningSeconds.toString()
                        )
                        podcastId?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_ID,
                                it
                            )
                        }
                        podcastTitle?.let {
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_PODCAST_TITLE,
                                it
                            )
                        }
                        val currItem = currentService
                        if (currItem != null) {

                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_POSITION,
                                (player.getStartPositionForService(currItem) / 1000).toString()
                            )
                            evt.putValue(
                                AnalyticsEvent2.PlaceHolderName.PODCAST_DURATION,
                                (currItem.duration?.let { it / 1000 }).toString()
                            )
                        }
                    }
                }
                is PlaybackService.StreamSource -> {

                    evt = analytics.newEvent(
                        AnalyticsEvent2.EventName.STREAM_STOP
                    )
                    if (listeningDuration >= 0L)
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.STREAM_LISTENING_DURATION,
                            listeningDuration.toString()
                        )
                    evt.putValue(
                        AnalyticsEvent2.PlaceHolderName.STREAM_TOTAL_LISTENING_DURATION,
                        totalListeningSeconds.toString()
                    )
                    stationId?.let {
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_ID,
                            it
                        )
                    }
                    stationName?.let {
                        evt.putValue(
                            AnalyticsEvent2.PlaceHolderName.NOW_PLAYING_STATION_NAME,
                            it
                        )
                    }
                }
            }

            evt?.let {

                it.putValue(AnalyticsEvent2.PlaceHolderName.AUDIO_ROUTE, audioRoot)
                analytics.sendAnalyticEvent(it)
            }

            // Reset after the event is built so the stop event carries the full total; this also
            // happens when no event was sent, such as for a MediaItemData item.
            totalListeningSeconds = 0L
        }

        wasStopped = true
        wasPaused = false
        wasPlaying = false
    }

    /**
     * Public entry: the caller passes the tracker, player and audio route on every call. Playback,
     * error, cast connect and disconnect, and five pre-roll event types are handled; every other
     * type is ignored. The audio route is attached only to play, pause, stop and error events.
     */
    fun updateAnalytics(evt: AudioEvent, analytics: Tracker, player: PlayerService<*>, audioRoot: String) {
        when (evt.event) {
            AudioEvent.EventType.UNKNOWN -> ignore()
            AudioEvent.EventType.PLAYBACK -> onPlaybackState(evt.playbackState, player, analytics, audioRoot)
            AudioEvent.EventType.PROGRESS -> ignore()
            AudioEvent.EventType.NEXT -> ignore()
            AudioEvent.EventType.PREVIOUS -> ignore()
            AudioEvent.EventType.COMPLETE -> ignore()
            AudioEvent.EventType.ERROR -> reportError(player, evt.data, analytics, audioRoot)
            AudioEvent.EventType.PRE_ROLL_LOADING -> ignore()
            AudioEvent.EventType.PRE_ROLL_PLAYING -> ignore()
            AudioEvent.EventType.PRE_ROLL_PAUSED -> onPreRollPaused(player, analytics)
            AudioEvent.EventType.PRE_ROLL_STARTED -> onPreRollStarted(player, analytics)
            AudioEvent.EventType.PRE_ROLL_STOPPED -> onPreRollStopped(player, analytics)
            AudioEvent.EventType.PRE_ROLL_COMPLETE -> reportPreRollComplete(player, analytics)
            AudioEvent.EventType.PRE_ROLL_NO_FILL -> reportPreRollNoFill(player, analytics)
            AudioEvent.EventType.PRE_ROLL_RESUMED -> ignore()
            AudioEvent.EventType.METADATA -> ignore()
            AudioEvent.EventType.MUTE -> ignore()
            AudioEvent.EventType.UNMUTE -> ignore()
            AudioEvent.EventType.CHROMECAST_HIJACK -> ignore()
            AudioEvent.EventType.CAST_DEVICES_PRESENT -> ignore()
            AudioEvent.EventType.NO_CAST_DEVICES_PRESENT -> ignore()
            AudioEvent.EventType.CAST_DEVICE_CONNECTED -> onChromecastConnected(player, analytics)
            AudioEvent.EventType.CAST_DEVICE_DISCONNECTED -> onChromecastDisconnected(analytics)
            AudioEvent.EventType.NEW_AUDIO_SESSION_ID -> ignore()
            AudioEvent.EventType.AD_STARTED -> ignore()
            AudioEvent.EventType.AD_COMPLETE -> ignore()
            AudioEvent.EventType.TERMINAL_ERROR -> ignore()
            AudioEvent.EventType.WEARABLE_NOW_PLAYING_UPDATED -> ignore()
            AudioEvent.EventType.FIRST_QUARTILE -> ignore()
            AudioEvent.EventType.SECOND_QUARTILE -> ignore()
            AudioEvent.EventType.THIRD_QUARTILE -> ignore()
            AudioEvent.EventType.SEEK -> ignore()
        }
    }
}
