/*
 * Chooses which player plays each stream and forwards playback commands to that route. The choices
 * are the cast providers, a wearable player, an IP streaming player, a local-file player and a
 * LocalRoute fallback. Play, pause, stop and speed calls go to currentRoute, which
 * getRouteForStream picks by bearer type and by cast and watch connection state. Cast provider
 * events and wearable node changes re-run that choice, notify RouterEventListener callbacks of the
 * route change and switch the media session between local and remote playback. init must run
 * first, because it fetches the MediaRouter and builds the route selector that discovery and the
 * route button need.
 */
package app.cast3

import android.content.Context
import android.os.Bundle

import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import logging.Logger

import app.player3.LocalRoute
import app.player3.RouteVolumeProvider
import app.resources.StringIds as Strings

import app.player4.DefaultStreamSelector
import app.player4.StreamSelector

import wearable.PlaybackRoute

import app.stream.getHQOrLQStream

import com.renvolia.framework.wearable.NodesChangedListener as WearableListener
import com.renvolia.framework.wearable.WearableManagerBase as WearableManager
import com.renvolia.framework.wearable.WearableConnection as WearableNode
import com.renvolia.framework.wearable.WearableProvider as WearableNodeKey

import com.renvolia.framework.player.Player

import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.BasePlayer
import media.playback.BasePlayer2
import media.playback.CastManager
import media.playback.Player as CastPlayerProviderType
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.OfflineStream
import media.playback.PlaybackItem
import media.playback.Player2
import media.playback.PlayerEventListener
import media.playback.RouterEventListener
import media.playback.StreamSource
import media.playback.StreamType

import mediasession.MediaSessionHandler

class MultiRoutePlayer(
    ipStreamingPlayerProvider: BasePlayer2<*, MediaStream>? = null,
    localStreamingPlayerProvider: BasePlayer2<*, OfflineStream>? = null,
    ipRensaViaBehaviour: StreamSelector = DefaultStreamSelector(),
    castStreamingPlayerProviders: List<BasePlayer<*, MediaStream>>? = null,
    wearablePlayerProvider: BasePlayer2<*, MediaStream>? = null,
    wearableManager: WearableManager<*>? = null
) : CastManager,
    PlayerEventListener,
    WearableListener {

    /**
     * Set by init; while it is null, discovery does nothing and availability checks report false.
     */
    private var mediaRouter: MediaRouter? = null
    private var routeSelector: MediaRouteSelector? = null
    /**
     * Cached result of isRouteAvailable, read by isRemoteRouteAvailable; it is refreshed by route
     * callbacks and before each selector rebuild.
     */
    private var remoteRouteAvailable: Boolean = false
    /**
     * Set when MediaRouter reports a selection and cleared on unselection; it supplies the cast
     * name and the remote volume provider.
     */
    private var selectedRemoteRoute: MediaRouter.RouteInfo? = null

    /**
     * Watch connection state seen at the last check, so onConnectedNodesChanged can tell a connect
     * from a disconnect.
     */
    private var wasWearableConnected: Boolean = false

    private fun hasConnectedProvider(): Boolean {
        return getConnectedCastProvider() != null
    }

    /**
     * Wraps the arguments in an AudioEvent with this as source and StreamType.IP, and sends it to
     * router listeners only, not to player listeners.
     */
    private fun notifyPlayerEvent(
        event: EventType,
        playbackState: PlaybackState,
        payload: Bundle?,
    ) {
        val audioEvent = AudioEvent(
            source = this,
            event = event,
            playbackState = playbackState,
            sourceType = StreamType.IP,
            data = payload,
        )
        routerEventCallbacks.forEach { it.playerEventReceived(audioEvent) }
    }

    /**
     * Returns the first cast provider in list order that reports a connection, so with two
     * connected providers the earlier one wins.
     */
    private fun getConnectedCastProvider(): BasePlayer<*, MediaStream>? {
        return castPlayerProviders?.firstOrNull { it.isConnected() }
    }

    private var ipPlayerProvider = ipStreamingPlayerProvider

    private var localPlayerProvider = localStreamingPlayerProvider

    private var rensaViaBehaviour = ipRensaViaBehaviour

    private var castPlayerProviders = castStreamingPlayerProviders

    private var wearablePlayerProvider = wearablePlayerProvider

    private var wearableManager = wearableManager

    /**
     * With a cast provider connected, offline streams go to the LocalRoute fallback rather than
     * the local player; otherwise they go to the local player, or to the fallback when no local
     * player is set.
     */
    private fun getLocalRoute(stream: OfflineStream): Player2<*> =
        if (hasConnectedProvider()) defaultRoute else localPlayerProvider ?: defaultRoute

    //Cast> Wear> Mob
    private fun getIpRoute(stream: MediaStream): Player2<*> {
        // Example: no cast connection, watch present and connected, preference LOCAL: the wear
        // branch fails, so the IP player is used.
        return when {
            //If cast device is connected play on cast device
            hasConnectedProvider() -> getConnectedCastProvider() ?: defaultRoute
            //If wear device is connected and user had preferred watch to be the route for media play media on that route
            isWearDevicePresent() && isWearNodeConnected()
                    && preferredWearableRoute == PlaybackRoute.REMOTE -> wearablePlayerProvider
                ?: defaultRoute
            //If wear device is not paired or not preferred play stream over local device
            else -> ipPlayerProvider ?: defaultRoute
        }
    }

    /**
     * Only a StreamSource yields a bearer; any other source gives null. With a cast provider
     * connected, the HQ or LQ network stream is always chosen as rensaViaBehaviour decides.
     * Otherwise an offline stream whose exists() is true wins over the network stream.
     */
    override fun getBearerForSource(
        context: Context,
        service: PlaybackItem,
        source: MediaSource
    ): FailableBearer? {
        if (source is StreamSource) {
            return if (hasConnectedProvider()) {
                getHQOrLQStream(
                    source,
                    rensaViaBehaviour.shouldSelectHQStream(
                        context,
                        service,
                        source,
                        Player
                    )
                )
            } else {
                val offlineStream = source.offlineStream
                if (offlineStream != null && offlineStream.exists()) offlineStream else getHQOrLQStream(
                    source,
                    rensaViaBehaviour.shouldSelectHQStream(
                        context,
                        service,
                        source,
                        Player
                    )
                )
            }
        }
        return null
    }

    override fun getCurrentRoute(): Player2<*> = currentRoute

    /**
     * MediaStream goes to the IP chain and OfflineStream to the local chain; null or any other
     * type goes to the LocalRoute fallback.
     */
    override fun getRouteForStream(stream: FailableBearer?): Player2<*> {
        return when (stream) {
            is MediaStream -> getIpRoute(stream)
            is OfflineStream -> getLocalRoute(stream)
            else -> defaultRoute
        }
    }

    private fun getSelectedRemoteRoute(): MediaRouter.RouteInfo? {
        return selectedRemoteRoute
    }

    /**
     * Re-routes the bearer already loaded on the current route after a cast connect or disconnect.
     * bearCast is true only for a connect while the old route is playing or buffering. Listeners
     * are told before currentRoute changes so they still receive the old route, and
     * updatePlaybackTarget runs last so the media session follows the new one.
     */
    private fun onCastDeviceEvent(evt: AudioEvent) {
        val newRoute = getRouteForStream(currentRoute.getBearer())
        val oldRoute = currentRoute
        val isPlayingOnCurrentRouter = oldRoute.getPlaybackState() == PlaybackState.PLAYING
                || oldRoute.getPlaybackState() == PlaybackState.BUFFERING
        val bearCast =
            evt.event == EventType.CAST_DEVICE_CONNECTED && isPlayingOnCurrentRouter

        notifyRouteChange(
            newRoute = newRoute,
            oldRoute = oldRoute,
            bearCast = bearCast
        )
        //Keep record the current route
        currentRoute = newRoute
        updatePlaybackTarget()
    }

    /**
     * On the first call from init, routeSelector is still null, so remoteRouteAvailable starts
     * false until a route callback refreshes it.
     */
    private fun rebuildRouteSelector() {
        // Availability is checked against the previous selector before it is rebuilt
        remoteRouteAvailable = mediaRouter?.let { isRouteAvailable(it) } ?: false

        val builder = MediaRouteSelector.Builder()

        // Categories come from the cast providers, so an empty or null provider list gives a
        // selector with no categories.
        val categories = getRouteControlCategories()
        for (tag in categories) {
            builder.addControlCategory(tag)
        }

        routeSelector = builder.build()
        // The new selector is pushed to every cast provider, and discovery is restarted with it.
        routeSelector?.also {
            applySelectorToProviders(it)
            startCastDiscovery()
        }
    }

    /**
     * The return inside let exits the function directly; the elvis gives false only when no
     * selector is built. The flags require a route matching the selector and ignore the default
     * route, so the device itself never counts as remote.
     */
    private fun isRouteAvailable(router: MediaRouter): Boolean {
        return routeSelector?.let { selector ->
            return router.isRouteAvailable(
                selector,
                MediaRouter.AVAILABILITY_FLAG_REQUIRE_MATCH or MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE
            )
        } ?: false
    }

    /**
     * Both wearable checks treat a null wearableManager as false.
     */
    private fun isWearDevicePresent(): Boolean = wearableManager?.isWearDevice() == true

    private fun isWearNodeConnected(): Boolean = wearableManager?.isNodeConnected() == true

    private fun notifyPlayerEventCallbacks(evt: AudioEvent) {
        playerEventCallbacks.forEach { it.playerEventReceived(evt) }
    }

    /**
     * Updates the [remoteRouteAvailable] for the [router] and tells the registered router
     * listeners whether cast devices are present.
     */
    private fun updateRouteAvailability(router: MediaRouter) {
        val isRouteAvailable = isRouteAvailable(router)

        if (isRouteAvailable != remoteRouteAvailable) {
            remoteRouteAvailable = isRouteAvailable
        }

        // Listeners are notified on every call, even when the value did not change, so repeated
        // route callbacks send repeated events.
        if (remoteRouteAvailable) {
            Logger.d(this, "Notify route available")
            notifyPlayerEvent(
                event = EventType.CAST_DEVICES_PRESENT,
                playbackState = PlaybackState.UNKNOWN,
                payload = null,
            )
        } else {
            Logger.d(this, "Notify route not available")
            notifyPlayerEvent(
                event = EventType.NO_CAST_DEVICES_PRESENT,
                playbackState = PlaybackState.UNKNOWN,
                payload = null,
            )
        }
    }

    /**
     * bearCast is passed through unchanged; only onCastDeviceEvent can set it to true.
     */
    private fun notifyRouteChange(
        newRoute: Player2<*>,
        oldRoute: Player2<*>?,
        bearCast: Boolean
    ) {
        Logger.i(this, "notifyRouteChange newRoute:$newRoute oldRoute:$oldRoute")
        routerEventCallbacks.forEach {
            it.onRouteChange(
                newRoute = newRoute,
                oldRoute = oldRoute,
                bearCast = bearCast
            )
        }
    }

    private fun notifyRouteShouldPause(route: Player2<*>) {
        routerEventCallbacks.forEach { it.routeShouldPause(route) }
    }

    private fun notifyRouteShouldStop(route: Player2<*>) {
        routerEventCallbacks.forEach { it.routeShouldStop(route) }
    }

    /**
     * Registered by startCastDiscovery and removed in cleanUp.
     */
    private val mediaRouterCallback = object : MediaRouter.Callback() {
        /**
         * Updates the [remoteRouteAvailable]
         */
        override fun onRouteAdded(
            router: MediaRouter,
            route: MediaRouter.RouteInfo
        ) {
            super.onRouteAdded(router, route)
            Logger.d(this, "onRouteAdded :- ${route.name}")
            if (router.defaultRoute == route) {
                //The default route is the local device, nothing to update
            } else {
                updateRouteAvailability(router)
            }
        }

        /**
         * Updates the [remoteRouteAvailable]
         */
        override fun onRouteChanged(
            router: MediaRouter,
            route: MediaRouter.RouteInfo
        ) {
            super.onRouteChanged(router, route)
            Logger.d(this, "onRouteChanged :- ${route.name}")
            updateRouteAvailability(router)
        }

        /**
         * Updates the [remoteRouteAvailable] and keeps the selected route
         */
        override fun onRouteSelected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteSelected(router, route, reason)
            Logger.d(this, "onRouteSelected :- ${router.selectedRoute.name}")
            updateRouteAvailability(router)
            // Stores router.selectedRoute rather than the route argument.
            selectedRemoteRoute = router.selectedRoute
        }

        /**
         * Clears the [selectedRemoteRoute]
         */
        override fun onRouteUnselected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteUnselected(router, route, reason)
            Logger.d(this, "onRouteUnSelected :- ${route?.name}")
            selectedRemoteRoute = null
        }
    }

    private fun applySelectorToProviders(selector: MediaRouteSelector) {
        castPlayerProviders?.forEach { it.setMediaRouteSelector(selector) }
    }

    /**
     * Starts the discovery of the devices that match the current route selector
     */
    override fun startCastDiscovery() {
        Logger.i(this@MultiRoutePlayer, "startCastDiscovery")
        routeSelector?.also {
            mediaRouter?.addCallback(
                it,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )
        }
    }

    /**
     * With a cast provider connected, the session switches to remote playback only if a selected
     * route is known; if none is known, the session target is left unchanged. Without a
     * connection, the session goes back to local playback.
     */
    private fun updatePlaybackTarget() {
        if (hasConnectedProvider()) {
            val remoteRouteInfo = getSelectedRemoteRoute()
            remoteRouteInfo?.also {
                MediaSessionHandler.setPlaybackToRemote(RouteVolumeProvider(it))
            }
        } else {
            MediaSessionHandler.setPlaybackToLocal()
        }
    }

    /**
     * Acts only while casting, and then disconnects every cast provider, not just the current one.
     */
    override fun disconnectRemote() {
        if (castPlayerProviders?.contains(currentRoute) == true) {
            castPlayerProviders?.forEach { it.disconnect() }
        }
    }

    /**
     * @see CastManager.init
     */
    override fun init(context: Context) {
        // The MediaRouter must exist before rebuildRouteSelector so that discovery can register
        // its callback.
        mediaRouter = MediaRouter.getInstance(context)
        rebuildRouteSelector()

        // If a watch is already connected at startup, it becomes the current route regardless of
        // preferredWearableRoute.
        if (isWearDevicePresent() && isWearNodeConnected()) {
            wasWearableConnected = true
            currentRoute = wearablePlayerProvider ?: defaultRoute
        }
    }

    /**
     * @See [CastManager.addMediaRouterButton]
     */
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        // Does nothing before init, because routeSelector is still null.
        routeSelector?.also { selector ->
            Logger.d(this@MultiRoutePlayer, "addMediaRouterButton")
            castPlayerProviders?.forEach { it.addMediaRouterButton(mediaRouterButton) }
            mediaRouterButton.setRouteSelector(selector)
            startCastDiscovery()
        }
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        currentRoute.setPlaybackSpeed(playbackSpeed)
    }

    override fun getPlaybackSpeed(): Float {
        return currentRoute.getPlaybackSpeed()
    }

    //-----------Event Callback management-----------------------------------------------------------
    private val routerEventCallbacks = ArrayList<RouterEventListener>()

    /**
     * Adding a listener that is already present is ignored, so each listener is notified once per
     * event.
     */
    override fun addRouterEventCallback(callback: RouterEventListener) {
        if (routerEventCallbacks.contains(callback)) return
        routerEventCallbacks.add(callback)
    }

    override fun removeRouterCallback(callback: RouterEventListener) {
        routerEventCallbacks.remove(callback)
    }

    private val playerEventCallbacks = ArrayList<PlayerEventListener>()

    /**
     * Listens to events from the registered player providers
     */
    override fun playerEventReceived(evt: AudioEvent) {
        // Cast connect and disconnect events trigger re-routing and are not forwarded; all other
        // events pass to the player listeners.
        when (evt.event) {
            EventType.CAST_DEVICE_CONNECTED, EventType.CAST_DEVICE_DISCONNECTED -> {
                onCastDeviceEvent(evt)
            }

            else -> {
                notifyPlayerEventCallbacks(evt)
            }
        }
    }

    override fun addPlayerEventCallback(callback: PlayerEventListener) {
        if (playerEventCallbacks.contains(callback)) return
        playerEventCallbacks.add(callback)
    }

    override fun removeAudioEvenCallback(callback: PlayerEventListener) {
        playerEventCallbacks.remove(callback)
    }

    /**
     * The order of steps matters. The new route is found and gets this listener, and the old route
     * is stopped if it differs. currentRoute is then updated before the play call, so events from
     * the new player already see it. The player is chosen by comparing the route object with each
     * provider and checking the bearer type; the else branch covers cast providers.
     */
    override fun play(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, position: Long) {
        val playingRoute = getRouteForStream(bearer).also {
            it.addPlayerEventListener(this)
        }

        //Stop the current route when playback moves to another one
        if (currentRoute != playingRoute) {
            currentRoute.stop()
        }

        // IP sources are always marked as neither pausable nor seekable before playback starts.
        if (source.sourceType == StreamType.IP) {
            source.setCanPause(false)
            source.setCanSeek(false)
        }
        currentRoute = playingRoute
        when {
            playingRoute == wearablePlayerProvider && bearer is MediaStream -> {
                wearablePlayerProvider?.play(bearer, source, service, position)
            }

            playingRoute == ipPlayerProvider && bearer is MediaStream -> {
                ipPlayerProvider?.play(bearer, source, service, position)
            }

            playingRoute == localPlayerProvider && bearer is OfflineStream -> {
                localPlayerProvider?.play(bearer, source, service, position)
            }

            else -> {
                if (bearer is MediaStream) {
                    castPlayerProviders?.find { it == playingRoute }
                        ?.play(bearer, source, service, position)
                }
            }
        }
    }

    /**
     * The route is paused directly, and router listeners are also told that it should pause.
     */
    override fun pause() {
        currentRoute.pause()
        notifyRouteShouldPause(currentRoute)
    }

    /**
     * Cast routes are paused rather than stopped, so listeners get routeShouldPause instead of
     * routeShouldStop.
     */
    override fun stop() {
        if (castPlayerProviders?.contains(currentRoute) == true) {
            pause()
        } else {
            currentRoute.stop()
            notifyRouteShouldStop(currentRoute)
        }
    }

    /**
     * Releases every player and unregisters the MediaRouter callback and the wearable listener;
     * router listeners are dropped, while player listeners are kept.
     */
    override fun cleanUp() {
        routerEventCallbacks.clear()
        mediaRouter?.removeCallback(mediaRouterCallback)
        ipPlayerProvider?.cleanUp()
        wearablePlayerProvider?.cleanUp()
        castPlayerProviders?.forEach { it.cleanUp() }
        localPlayerProvider?.cleanUp()
        defaultRoute.cleanUp()
        wearableManager?.removeListener(this@MultiRoutePlayer)
    }

    override fun isCurrentProviderRemoteConnection(): Boolean =
        castPlayerProviders?.contains(currentRoute) == true

    override fun isRemoteRouteAvailable(): Boolean = remoteRouteAvailable

    /**
     * The type conversion relies on currentRoute being one of castPlayerProviders, which is
     * checked just before.
     */
    override fun isRemoteProviderConnected(): Boolean =
        if (isCurrentProviderRemoteConnection()) {
            (currentRoute as CastPlayerProviderType<*>).isConnected()
        } else {
            false
        }

    override fun isWearableProviderConnected(): Boolean = isWearNodeConnected()

    /**
     * Returns an empty string when not casting or when no remote route is selected.
     */
    override fun getRemoteConnectionName(): String {
        return if (castPlayerProviders?.contains(currentRoute) == true) {
            getSelectedRemoteRoute()?.name ?: ""
        } else {
            ""
        }
    }

    override fun getRemoteRouteInfo(): MediaRouter.RouteInfo? =
        if (castPlayerProviders?.contains(currentRoute) == true) getSelectedRemoteRoute() else null

    /**
     * Example: casting to a route named Kitchen gives the casting_to string, a space, then
     * Kitchen.
     */
    override fun getNotificationSubTextForCurrentProvider(context: Context): String {
        return if (castPlayerProviders?.contains(currentRoute) == true) {
            getSelectedRemoteRoute()?.let { "${context.getString(Strings.casting_to)} ${it.name}" } ?: ""
        } else if (currentRoute == ipPlayerProvider) {
            context.getString(Strings.internet_stream)
        } else if (currentRoute == localPlayerProvider) {
            context.getString(Strings.local_file)
        } else {
            ""
        }
    }

    override fun setIpStreamingPlayerProvider(ipPlayer: BasePlayer2<*, MediaStream>) {
        ipPlayerProvider = ipPlayer
    }

    override fun setLocalStreamingPlayerProvider(localPlayer: BasePlayer2<*, OfflineStream>) {
        localPlayerProvider = localPlayer
    }

    /**
     * Old providers lose this listener before the new ones get it, so events from dropped
     * providers stop. The selector is rebuilt because its categories come from the providers.
     */
    override fun setCastStreamingPlayerProviders(castPlayers: List<BasePlayer<*, MediaStream>>) {
        castPlayerProviders?.forEach { it.removePlayerEventListener(this@MultiRoutePlayer) }
        castPlayerProviders = castPlayers
        castPlayerProviders?.forEach {
            it.addPlayerEventListener(this@MultiRoutePlayer)
        }
        rebuildRouteSelector()
        updatePlaybackTarget()
    }

    /**
     * Categories are concatenated in provider order; duplicates across providers are kept.
     */
    override fun getRouteControlCategories(): MutableList<String> {
        val categories = mutableListOf<String>()
        castPlayerProviders?.forEach {
            val providerCategory = it.getRouteControlCategories()
            categories.addAll(providerCategory)
        }

        return categories
    }

    /**
     * Acts only when a wear device is present. Example: the watch was connected and now is not, so
     * the route moves to the IP player. If the watch was not connected and now is, with preference
     * REMOTE, the route moves to the wearable player. A watch connecting with preference LOCAL
     * changes only wasWearableConnected.
     */
    override fun onConnectedNodesChanged(
        nodes: Map<WearableNodeKey<*>, List<WearableNode>>,
    ) {
        if (wearableManager?.isWearDevice() == true) {
            val noWearConnectedAndRemotePlaybackRequested =
                (wasWearableConnected && !isWearNodeConnected()) || (!wasWearableConnected && isWearNodeConnected() && preferredWearableRoute == PlaybackRoute.REMOTE)
            if (noWearConnectedAndRemotePlaybackRequested) {
                val newRoute = if (!wasWearableConnected) {
                    wearablePlayerProvider ?: defaultRoute
                } else {
                    ipPlayerProvider ?: defaultRoute
                }

                // The new route gets this listener before listeners are told, so its events are
                // handled once it becomes current.
                newRoute.addPlayerEventListener(this@MultiRoutePlayer)

                notifyRouteChange(
                    newRoute = newRoute,
                    oldRoute = currentRoute,
                    bearCast = false
                )

                //Keep record the current route
                currentRoute = newRoute

                updatePlaybackTarget()
            }
            //Always remember the watch connection state for the next change
            wasWearableConnected = isWearNodeConnected()
        }
    }


    /**
     * If a wear device is present, switches playback to the watch or the phone according to [route],
     * then stores [route] as the preferred playback route for the wearable
     */
    override fun setPlaybackRouteForWearable(route: PlaybackRoute) {
        // A REMOTE request with no connected watch falls back to the IP player.
        val targetRoutePlayer = if (route == PlaybackRoute.REMOTE && isWearNodeConnected()) {
            // Show playback on Watch
            wearablePlayerProvider ?: defaultRoute
        } else {
            // Show playback on Phone
            ipPlayerProvider ?: defaultRoute
        }

        // Without a wear device, only the preference is stored and the current route is kept.
        if (isWearDevicePresent()) {
            //Switch playback to the selected route
            targetRoutePlayer.addPlayerEventListener(this@MultiRoutePlayer)

            notifyRouteChange(
                newRoute = targetRoutePlayer,
                oldRoute = currentRoute,
                bearCast = false
            )

            //Keep record the current route
            currentRoute = targetRoutePlayer
            updatePlaybackTarget()
            wasWearableConnected = isWearNodeConnected()
        }

        setPreferedPlaybackRouteForWearable(route)
    }

    override fun setPreferedPlaybackRouteForWearable(route: PlaybackRoute) {
        preferredWearableRoute = route
    }

    /**
     * Defaults to REMOTE, so a connecting watch takes playback until the preference is changed.
     */
    private var preferredWearableRoute: PlaybackRoute = PlaybackRoute.REMOTE

    /**
     * Fallback used whenever a needed provider is null; it is also the starting currentRoute.
     */
    private val defaultRoute = LocalRoute()
    private var currentRoute: Player2<*> = defaultRoute

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after every field above, including the callback lists and defaultRoute, before the
     * providers and the wearable manager get this listener.
     */
    init {
        castPlayerProviders?.forEach { it.addPlayerEventListener(this@MultiRoutePlayer) }
        wearableManager?.addListener(this@MultiRoutePlayer)
    }
}
