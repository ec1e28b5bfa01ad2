/*
 * Plays the current station when an alarm fires and handles snooze and cancel for it. handleAlarm
 * looks the alarm up by id, runs app startup, and plays the station once startup reports the app
 * ready; any other outcome stops the service. The snoozing and canceled flags gate every play, and
 * onSnooze uses a ticker coroutine to resume playback after the alarm's snooze minutes, which
 * onDestroy cancels together with the ticker.
 */
package com.renvolia.templateapp.service

import alarms.BaseAlarmService
import app.resources.AppBootstrap
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.player.Player
import core.Core
import app.core.feeds.StationRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.PlaybackItem
import app.startup2.StartupHelper.StartupCallback
import app.startup2.StartupHelper.StartupCallback.StartupStatus
import java.util.concurrent.TimeUnit

class AlarmService : BaseAlarmService() {

    var snoozing: Boolean = false
    /**
     * Only ever set to true in this class, so after a cancel no later play happens in this service
     * instance.
     */
    var canceled: Boolean = false
    private var snoozeTicker: ReceiveChannel<Unit>? = null
    private var snoozeJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        snoozeJob?.cancel()
        snoozeTicker?.cancel()

    }

    override fun handleAlarm(alarmId: Int?) {
        Logger.d(this, "handleAlarm: $alarmId")

        // An id with no matching alarm does nothing.
        Alarm.alarms[alarmId]?.also { alarm ->
            AppBootstrap.instance?.startup(object : StartupCallback {
                override fun onCompleteWithStatus(status: StartupStatus) {
                    when (status) {
                        StartupStatus.ALREADY_INITIALISED -> {
                            Logger.i(
                                this,
                                "The app was already initialised starting alarm service"
                            )
                            StationRepo.getCurrentStation()?.also { currentStation ->
                                playAlarmSound(alarm.snoozeMin, currentStation)
                            }
                        }

                        StartupStatus.STATUS_INITIALISED -> {
                            Logger.i(
                                this,
                                "App initialisation successful starting alarm service"
                            )
                            StationRepo.getCurrentStation()?.also { currentStation ->
                                playAlarmSound(alarm.snoozeMin, currentStation)
                            }
                        }

                        else -> {
                            Logger.w(this, "There was a problem initialising the app")
                            stopSelf()
                        }

                    }

                }
            }, Core, Player)
        }


    }

    /**
     * A snoozeMin of zero or less means no snooze, so the service stops right after playback
     * starts; with 10 it stays alive to handle a snooze.
     */
    private fun playAlarmSound(snoozeMin: Int, station: PlaybackItem) {
        if (!snoozing && !canceled) {
            station.play()
            if (snoozeMin <= 0) {
                stopSelf()
            }
        }
    }

    override fun onCancel(alarmId: Int?) {
        canceled = true
        Player.stop()
        stopSelf()
    }

    override fun onSnooze(alarmId: Int?) {
        Alarm.alarms[alarmId]?.also { alarm ->
            val snoozeMin = alarm.snoozeMin
            Player.stop()
            snoozing = true
            // For snoozeMin 5 the ticker period is 300000 ms, and with no initial delay the first
            // tick arrives at once.
            val tickerChannel = ticker(
                delayMillis = TimeUnit.MINUTES.toMillis(snoozeMin.toLong()),
                initialDelayMillis = 0
            )
            snoozeTicker = tickerChannel
            // Runs on the main dispatcher in its own scope; the job is kept so onDestroy can
            // cancel it.
            snoozeJob = CoroutineScope(Dispatchers.Main).launch {
                // The first tick enters the loop at once, receive then waits one period, and
                // cancel ends the loop after this pass, so playback resumes once after the snooze.
                for (event in tickerChannel) {
                    tickerChannel.receive()
                    tickerChannel.cancel()
                    snoozing = false
                    StationRepo.getCurrentStation()?.also { currentStation ->
                        playAlarmSound(alarm.snoozeMin, currentStation)
                    }
                }
            }
        }
    }
}
