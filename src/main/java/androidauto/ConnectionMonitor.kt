/*
 * Tracks whether the app is shown in a car and tells registered ConnectionCallback objects when
 * that state flips. It combines the car UI mode with the connection type reported by
 * CarConnection's LiveData, which only records the latest type in connectionType. The
 * notifications come from a 250 ms ticker started by startMonitoringConnection, whose
 * main-dispatcher coroutine calls checkForConnectionChange to compare against lastConnected.
 * stopMonitoringConnection cancels the ticker and detaches the observer, and the next start
 * reattaches it. The observer and the ticker loop both run on the main thread and share this
 * singleton's fields.
 */
package androidauto

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.car.app.connection.CarConnection
import androidx.lifecycle.Observer
import app.core.AppGlobals
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import playback.ConnectionCallback

object ConnectionMonitor {

    /**
     * Copy-on-write lets a callback add or remove itself inside onConnected or onDisconnected
     * without disturbing the iteration in progress.
     */
    private val callbacks = CopyOnWriteArrayList<ConnectionCallback>()
    /**
     * Starts at false, so a first check that finds no connection sends nothing;
     * stopMonitoringConnection resets it to null, which makes the first check after a restart
     * notify either way.
     */
    private var lastConnected: Boolean? = false
    /**
     * Last type delivered by CarConnection, null until the first update; it keeps its value while
     * the observer is detached.
     */
    private var connectionType: Int? = null
    private var monitorTicker: ReceiveChannel<Unit>? = null
    private var carConnection: CarConnection? = null
    private val connectionObserver = Observer<Int> { onConnectionStateUpdated(it) }
    /**
     * Set by stopMonitoringConnection so that startMonitoringConnection knows it must reattach the
     * observer.
     */
    private var observerRemoved = false

    private fun notifyCallbacks(connected: Boolean) =
        when {
            connected -> callbacks.forEach { l -> l.onConnected() }
            else -> callbacks.forEach { l -> l.onDisconnected() }
        }

    private fun isInCarUiMode(context: Context): Boolean =
        context.getSystemService(Context.UI_MODE_SERVICE)
            .run { (this as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_CAR }

    /**
     * Only records the type and logs a label for it; callbacks are not told here, so a change
     * reaches them on the next ticker poll while monitoring runs.
     */
    @SuppressLint("WrongConstant")
    private fun onConnectionStateUpdated(connectionType: Int) {

        // The annotated local gives the value the ConnectionType IntDef for lint, and the
        // suppression above covers assigning a plain Int to it.
        @CarConnection.ConnectionType val connectType = connectionType

        this.connectionType = connectionType
        when (connectType) {
            CarConnection.CONNECTION_TYPE_NOT_CONNECTED -> "Not connected to a head unit"
            CarConnection.CONNECTION_TYPE_NATIVE -> "Connected to Android Automotive OS"
            CarConnection.CONNECTION_TYPE_PROJECTION -> "Connected to Android Auto"
            else -> "Unknown car connection type"
        }.let { Logger.i(this, "onConnectionStateUpdated : $it") }
    }

    /**
     * Used only for observe forever.
     */
    init {
        // Runs once, when the object is first used; if AppGlobals has no context then,
        // carConnection stays null, no type is ever observed, and the Android 12 branch of
        // isAndroidAutoConnected can only return false.
        AppGlobals.context.get()?.let {
            CarConnection(it) }
            ?.let { carConnection = it; it.type.observeForever(connectionObserver)
        }
    }

    fun addConnectionCallback(callback: ConnectionCallback) {
        // Duplicate registrations are ignored, so each callback is notified once per change.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    fun checkForConnectionChange(context: Context) {
        val isConnected = isAndroidAutoConnected(context)
        // Example: after a stop lastConnected is null, so a first poll that finds false still
        // differs, sends onDisconnected and stores false.
        if (isConnected != lastConnected) {
            Logger.i(this, "Connection changed : $lastConnected is connected : $isConnected")
            notifyCallbacks(isConnected)
            lastConnected = isConnected
        }
    }

    fun isAndroidAutoConnected(context: Context): Boolean =
        when {
            // Car UI mode counts as connected regardless of API level or connection type.
            isInCarUiMode(context) -> true
            // From Android 12 only a projection connection counts; a native Automotive OS type or
            // a null type gives false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> connectionType?.let { type ->
                @CarConnection.ConnectionType val bt = type
                bt == CarConnection.CONNECTION_TYPE_PROJECTION
            } ?: false
            else -> false
        }

    fun removeConnectionCallback(callback: ConnectionCallback) {
        callbacks.remove(callback)
    }

    fun startMonitoringConnection(contextWr: WeakReference<Context>) {
        // Does nothing if the context is already gone, and a second call while the ticker is still
        // open does not start another poller.
        if (contextWr.get() == null) return
        if (monitorTicker != null && !monitorTicker!!.isClosedForReceive) return
        if (observerRemoved) {
            carConnection?.type?.observeForever(connectionObserver)
            observerRemoved = false
        }

        // Poll the connection state every 250 ms, starting immediately
        val channel = ticker(250L, 0L)
        monitorTicker = channel

        // The scope is not stored; the loop ends only when stopMonitoringConnection cancels the
        // channel.
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                // A tick is skipped once the context has been collected, but the ticker keeps
                // running until it is stopped.
                contextWr.get()?.let(::checkForConnectionChange)
            }
        }
    }

    fun stopMonitoringConnection() {
        // Cancelling closes the channel, which ends the for loop in the launched coroutine.
        monitorTicker?.cancel()
        monitorTicker = null
        lastConnected = null
        // If carConnection was never created, observerRemoved stays false and the next start has
        // nothing to reattach.
        carConnection?.let {
            it.type.removeObserver(connectionObserver)
            observerRemoved = true
        }
    }
}
