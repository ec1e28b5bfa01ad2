/*
 * Android service that hands transport commands to the Player singleton, whether they arrive by
 * binding or by a start command. Both onBind and onStartCommand pass their intent to handleAction,
 * which maps action strings built from this class's name to the matching override, and each
 * override forwards straight to Player.
 */
package com.renvolia.framework.player

import android.content.Intent
import android.os.IBinder
import logging.Logger
import app.player4.PlaybackService

class PlayerService : PlaybackService() {
    override fun onBind(intent: Intent?): IBinder? {
        Logger.d(this as Any, "onServiceBound()")
        // Player is told about this service before the intent's action runs, and Player itself is
        // returned as the binder.
        Player.onServiceBound(this)
        enterForeground2()
        handleAction(intent)
        return Player
    }

    private fun enterForeground2() {
        Logger.d(this as Any, "enterForeground()")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(this as Any, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleAction(intent)
        // If the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY
    }

    private fun handleAction(intent: Intent?) {
        if (intent == null) return
        val action = intent.action
        Logger.d(this as Any, "action: $action")
        // Actions not listed here, and intents with no action, are ignored.
        when (action) {
            "${PlayerService::class.java.name}.action.PLAY" -> play()
            "${PlayerService::class.java.name}.action.STOP" -> stop()
            "${PlayerService::class.java.name}.action.NEXT" -> skipForward()
            "${PlayerService::class.java.name}.action.PREVIOUS" -> skipBackward()
            "${PlayerService::class.java.name}.action.FORWARD" -> seekForward()
            "${PlayerService::class.java.name}.action.REWIND" -> seekBackward()
            "${PlayerService::class.java.name}.action.PAUSE" -> pause()
            "${PlayerService::class.java.name}.action.DISCONNECT" -> disconnectRemote()
        }
    }

    override fun play() = Player.play()

    override fun pause() = Player.pause()

    override fun stop() = Player.stop()

    override fun seekForward() = Player.seekForward()

    override fun seekBackward() = Player.seekBackward()

    override fun skipForward() = Player.skipForward()

    override fun skipBackward() = Player.skipBackward()

    override fun disconnectRemote() {
        Player.disconnectRemote()
    }
}
