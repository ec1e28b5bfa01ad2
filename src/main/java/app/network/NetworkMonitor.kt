/*
 * Tracks whether the device has a cellular, Wi-Fi or Ethernet network and tells registered
 * callbacks when a connection is gained or lost. init registers a NetworkChangeCallback and seeds
 * the shared currentType and connected state. Each system event launches a main-thread coroutine
 * that waits about 5 seconds, re-checks, and notifies only on a real change, while an analytics
 * event goes out immediately.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import analytics2.AnalyticsEvent2.EventName
import app.core.AppGlobals
import app.datetime.fromSeconds
import app.datetime.toMillis
import logging.Logger
import connectivity.ConnectionType
import connectivity.ConnectivityCallback
import connectivity.ConnectivityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object NetworkMonitor : ConnectivityService<ConnectivityConfig>() {

    private lateinit var connectivityManager : ConnectivityManager
    override var config = ConnectivityConfig.defaultConfig
    /**
     * Only networks with one of these three transports reach NetworkChangeCallback.
     */
    private val networkRequest : NetworkRequest = NetworkRequest.Builder().apply {
        addTransportType(TRANSPORT_CELLULAR)
        addTransportType(TRANSPORT_WIFI)
        addTransportType(TRANSPORT_ETHERNET)
    }.build()
    /**
     * Copy-on-write, so notify loops iterate a snapshot even if callbacks are added or removed
     * meanwhile.
     */
    private val callbacks = CopyOnWriteArrayList<ConnectivityCallback>()

    /**
     * Last reported type; reset to UNKNOWN on loss so the next available network is always
     * reported.
     */
    private var currentType = ConnectionType.UNKNOWN

    /**
     * Blocks repeated loss notices: the lost check fires only while this is true, and a reported
     * connection sets it back.
     */
    private var connected = true


    /**
     * Checks Wi-Fi, then Ethernet, then cellular, so a device matching both Wi-Fi and cellular
     * reports WIFI.
     */
    fun detectConnectionType(context: Context) : ConnectionType {
        return when {
            context.isNetworkWifi() -> ConnectionType.WIFI
            context.isNetworkEthernet() -> ConnectionType.ETHERNET
            context.isNetworkCellular() -> ConnectionType.CELLULAR
                                                 else -> ConnectionType.UNKNOWN
        }
    }

    private fun handleNetworkAvailable() {
        // wait for 5 seconds for network details to update before checking the connection type
        val tickerChannel = ticker(toMillis(fromSeconds(5L)), initialDelayMillis = 0L)
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                // The loop's first tick arrives at once because the initial delay is 0; this
                // receive waits for the next tick, 5 seconds later, which gives the delay.
                tickerChannel.receive()
                AppGlobals.context.get()?.let { context ->
                    val type = detectConnectionType(context)
                    // Only a type change notifies: WIFI to WIFI stays silent, while UNKNOWN after
                    // a loss to CELLULAR fires onConnected(CELLULAR).
                    if (type != currentType) {
                        connected = true
                        Logger.d(context, "Network connection gained :- " + type.name)
                        notifyConnected(callbacks, type)
                    }
                    currentType = type
                }
                // Cancel the ticker and leave after one pass, so each system event runs one check,
                // even when the context is gone.
                tickerChannel.cancel()
                break
            }
        }
    }

    private fun handleNetworkLost() {
        // wait for 5 seconds to see if this is a connectivity change or a loss of connection
        val tickerChannel = ticker(toMillis(fromSeconds(5L)), initialDelayMillis = 0L)
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                tickerChannel.receive()
                AppGlobals.context.get()?.let { context ->
                    if (!context.isConnected && connected) {
                        Logger.d(context, "Network connection lost")
                        connected = false
                        notifyDisconnected(callbacks)
                        currentType = ConnectionType.UNKNOWN
                    }
                }
                tickerChannel.cancel()
                break
            }
        }
    }


    private fun notifyConnected(callbacks: List<ConnectivityCallback>, type: ConnectionType) {
        for (callback in callbacks) {
            callback.onConnected(type)
        }
    }

    private fun notifyDisconnected(callbacks: List<ConnectivityCallback>) {
        for (callback in callbacks) {
            callback.onDisconnected()
        }
    }

    private fun sendConnectivityEvent() {
        // Nothing is sent when analytics is null.
        config.analytics?.newEvent(EventName.NETWORK_CONNECTION_CHANGE)
    }


    override fun addConnectivityCallback(callback: ConnectivityCallback){
        // contains uses equals, so an equal callback is not added or notified twice.
        if (callbacks.contains(callback)) {
            // there is already a reference here so ignore
            return
        }
        // add the callback reference
        callbacks.add(callback)
    }

    override fun removeConnectivityCallback(callback: ConnectivityCallback){
        // remove the callback reference
        callbacks.remove(callback)
    }

    @SuppressLint("MissingPermission")
    fun init(context: WeakReference<Context>) {
        // The manager is set before registering; handlers then compare against the currentType and
        // connected values seeded below.
        connectivityManager = context.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, NetworkChangeCallback())
        context.get()?.let {
            currentType = detectConnectionType(it)
            connected = it.isConnected
        }
    }

    /**
     * Each event only schedules a delayed check, so callbacks hear of the change about 5 seconds
     * after the system reports it.
     */
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            handleNetworkAvailable()
            sendConnectivityEvent()
        }

        override fun onLost(network: Network) {
            handleNetworkLost()
            sendConnectivityEvent()
        }
    }
}
