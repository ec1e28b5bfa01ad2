/*
 * Builds and posts the media notification for the playback service, holding one NotificationDetail
 * as the current one and a NotificationPoster that init creates and cleanUp drops. The public post
 * methods either update the current detail in place or build a new one, and then all go through
 * showNotification. showNotification records the detail as current and posts it at once. When the
 * detail has an image URL but no bitmap, it also starts an image load, and the load's callback
 * reposts only if that same detail object is still current. Until init runs, and again after
 * cleanUp, posting is skipped quietly because the poster is null.
 */
package media.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.player4.PlaybackService
import app.player4.R
import logging.Logger
import image.ImageLoadListener
import image.ImageLoader
import image.ImageRequestFactory
import media.playback.AudioEvent.PlaybackState
import media.playback.MediaSource
import media.playback.NotificationButton
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerConfig
import media.playback.shouldShowPauseAction
import media.playback.shouldShowPlayAction
import media.playback.shouldShowStopAction

class MediaNotificationManager {
    var currentNotificationDetail: NotificationDetail? = null
    private var notificationPoster : NotificationPoster? = null

    /**
     * Each of these checks compares the action string for an exact, case-sensitive match, so an
     * action that carries a prefix before ".action.NEXT" does not match.
     */
    private fun isDisconnectButton(button: NotificationButton) = button.action.equals(".action.DISCONNECT", false)
    private fun isNextButton(button: NotificationButton) = button.action.equals(".action.NEXT", false)
    private fun isPauseButton(button: NotificationButton) = button.action.equals(".action.PAUSE", false)
    private fun isPlayButton(button: NotificationButton) = button.action.equals(".action.PLAY", false)
    private fun isPreviousButton(button: NotificationButton) = button.action.equals(".action.PREVIOUS", false)
    private fun isStopButton(button: NotificationButton) = button.action.equals(".action.STOP", false)

    /**
     * This must run before any post or cancel call has an effect, because every later use of the
     * poster goes through a null-safe call.
     */
    fun init(service: PlaybackService, config: PlayerConfig) : NotificationPoster {
        Logger.d(this, "setLogger")

        // The poster receives this manager as well as the service and config values.
        notificationPoster = NotificationPoster(NotificationSettings(
            context = service,
            serviceClass = service::class.java,
            pendingIntentClass = config.notifPendingIntentClass,
            color = config.notifColorStr,
            numNotificationButtons = config.notifMediaButtonConfig,
            dismissibleNotifications = config.dismissibleNotifications,
            lifecycleManager = config.lifecycleManager,
            manager = this))

        // The caller gets back the same instance that this manager keeps using for later posts,
        // cancel and cleanUp.
        return notificationPoster!!
    }

    /**
     * The current detail is left in place, so posts made after a later init go on updating it.
     */
    fun cleanUp() {
        notificationPoster?.cleanUp()
        notificationPoster = null
    }

    private fun createNotificationDetail (
        messageTitle: String?,
        messageText: String?,
        largeImageUrl: String?,
        largeImageErrorUrl: String?,
        largeImageErrorRes: Int?,
        playbackState: PlaybackState,
        canPause: Boolean = false,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        isRemoteConnection: Boolean = false,
        subText: String? = null,
        duration: Long = -1L) : NotificationDetail {

        // R.drawable.status is always used as the small icon resource, and messageTitle is passed
        // in two argument positions.
        return NotificationDetail(null, R.drawable.status, largeImageUrl, largeImageErrorUrl, largeImageErrorRes, null,
            messageTitle, subText, messageTitle, messageText, playbackState, canPause, hasNext, hasPrevious, isRemoteConnection,
            duration)
    }

    /**
     * A null item yields an empty title and text, no image URL or error values, and a duration of
     * -1.
     */
    fun generateDefaultNotificationDetail(
            currentService: PlaybackItem?,
        playbackState: PlaybackState,
        canPause: Boolean = false,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        isRemoteConnection: Boolean = false,
        subText: String? = null): NotificationDetail {

        return createNotificationDetail(
            currentService?.title ?: "",
            currentService?.description ?: "",
            currentService?.imageUrl,
            currentService?.imageErrorUrl,
            currentService?.imageErrorRes,
            playbackState,
            canPause,
            hasNext,
            hasPrevious,
            isRemoteConnection,
            subText,
            currentService?.duration ?: -1L)
    }

    /**
     * The current detail is set before anything is posted, so an image load still running for an
     * older detail fails its identity check and does not repost. A null detail clears the current
     * one and posts nothing.
     */
    private fun showNotification(context: Context, notificationDetail: NotificationDetail?, imageRequestFactory: ImageRequestFactory?, forcePushForeground: Boolean = false) {
        currentNotificationDetail = notificationDetail
        notificationDetail?.let { nd->
            if (nd.largeImage != null) {
                // forcePushForeground picks pushToForeground over postNotification; this is the
                // same choice as in the branch below.
                if (forcePushForeground)
                    notificationPoster?.pushToForeground(nd)
                else
                    notificationPoster?.postNotification(nd)
            } else {
                // With no URL the detail is posted without an image. Otherwise it is posted now
                // without the bitmap and reposted when the load finishes.
                nd.largeImageUrl?.let { url->
                    loadNotificationImage(context, nd, url, imageRequestFactory)
                }
                if (forcePushForeground)
                    notificationPoster?.pushToForeground(nd)
                else
                    notificationPoster?.postNotification(nd)
            }
        }
    }

    private fun loadNotificationImage(context: Context, notificationDetail : NotificationDetail, imageUrl: String, imageRequestFactory: ImageRequestFactory?, forcePushForeground: Boolean = false) {
        Logger.d(this, "updateNotificationWithImageUrl")
        // Without a factory no load starts, so the notification keeps no large image.
        imageRequestFactory ?: return

        // Missing error values become an empty URL and the resource -1. The image is capped at
        // NOTIFICATION_IMAGE_SIZE in both width and height.
        ImageLoader.loadImage(imageUrl, imageRequestFactory)
                .setErrorImageUrl(notificationDetail.largeImageErrorUrl ?: "")
                .setErrorImageRes(notificationDetail.largeImageErrorRes ?: -1)
                .setMaxHeight(NOTIFICATION_IMAGE_SIZE)
                .setMaxWidth(NOTIFICATION_IMAGE_SIZE)
                .load(context, object : ImageLoadListener {
                    override fun onResourceReady(drawable: Drawable): Boolean {
                        Logger.d(this@MediaNotificationManager, "Notification image resource ready")
                        // Other drawable types leave largeImage null, so no repost happens.
                        if (drawable is BitmapDrawable) {
                            notificationDetail.largeImage = drawable.bitmap
                            // This reposts the same detail object only while it is still the
                            // current one. showNotification
                            // never passes forcePushForeground in, so this repost always goes
                            // through postNotification.
                            if (currentNotificationDetail === notificationDetail) showNotification(context, notificationDetail, imageRequestFactory, forcePushForeground)
                        } else {
                            Logger.w(this@MediaNotificationManager, "Could not apply image, image is not of type BitmapDrawable")
                        }
                        return true
                    }

                    override fun onException(e: Exception): Boolean {
                        Logger.w(this@MediaNotificationManager, e, "Problem loading image for notification " + notificationDetail.largeImageUrl)
                        return true
                    }

                })
    }
    
    /**
     * Exactly one of pause, stop or play is chosen, in that order of priority, and disconnect is
     * added after it for remote connections. The list therefore has one or two entries.
     */
    fun getDefaultMediaButtons(context: Context, detail: NotificationDetail): List<NotificationButton> {
        val buttons = ArrayList<NotificationButton>()

        buttons += when {
            detail.playbackState.shouldShowPauseAction(detail.canPause) -> DefaultMediaButton(context.getString(R.string.talkback_pause_button), ".action.PAUSE", R.drawable.pause_button)
            detail.playbackState.shouldShowStopAction(detail.canPause) -> DefaultMediaButton(context.getString(R.string.talkback_stop_button), ".action.STOP", R.drawable.stop_button)
            else -> DefaultMediaButton(context.getString(R.string.talkback_play_button), ".action.PLAY", R.drawable.play_button)
        }

        if (detail.isRemoteConnection) {
            buttons += DefaultMediaButton(context.getString(R.string.talkback_disconnect), ".action.DISCONNECT", R.drawable.disconnect)
        }

        return buttons
    }

    /**
     * Next, previous and disconnect follow their detail flags. Stop, play and pause are kept only
     * when the playback state allows that action. Any other action returns true; for example
     * ".action.PAUSE" returns false when shouldShowPauseAction is false.
     */
    fun shouldAddActionForButton(button: NotificationButton, detail: NotificationDetail): Boolean {
        val isNext = isNextButton(button)
        val isPrev = isPreviousButton(button)

        return when {
            isNext -> {
                detail.hasNext
            }
            isPrev -> {
                detail.hasPrevious
            }
            isDisconnectButton(button) -> {
                detail.isRemoteConnection
            }
            else -> {
                val isStop = isStopButton(button)
                val isPlay = isPlayButton(button)
                val isPause = isPauseButton(button)

                val isPlayerButton = isStop || isPlay || isPause
                val canAddPlayPauseAction = (isStop && detail.playbackState.shouldShowStopAction(detail.canPause)) ||
                                                    (isPause && detail.playbackState.shouldShowPauseAction(detail.canPause)) ||
                                                    (isPlay && detail.playbackState.shouldShowPlayAction())

                // This is the same as returning !isPlayerButton || canAddPlayPauseAction.
                !(isPlayerButton && !canAddPlayPauseAction)
            }
        }
    }

    fun cancel() {
        notificationPoster?.cancel(12345678)
    }

    /**
     * An existing detail is changed in place, keeping its title, text and image, and because it
     * stays the current object a pending image load can still repost it. Only when no detail
     * exists are currentService and the item's duration used; the duration argument is then
     * ignored.
     */
    fun postPlayerStateNotification(context: Context, playbackState: PlaybackState, imageRequestFactory: ImageRequestFactory?, currentService: PlaybackItem?, currentMediaSource: MediaSource?, hasNext: Boolean, hasPrevious: Boolean, isRemoteConnection: Boolean, subText: String, duration: Long = -1L) {
        currentNotificationDetail?.apply {
            this.playbackState = playbackState
            // A null media source counts as not pausable.
            this.canPause = currentMediaSource?.canPause() ?: false
            this.hasNext = hasNext
            this.hasPrevious = hasPrevious
            this.isRemoteConnection = isRemoteConnection
            this.subText = subText
            this.duration = duration

            showNotification(context, this, imageRequestFactory)
        } ?: let {
            showNotification(context, generateDefaultNotificationDetail(
                currentService,
                playbackState,
                currentMediaSource?.canPause() ?: false,
                hasNext,
                hasPrevious,
                isRemoteConnection,
                subText
            ), imageRequestFactory)
        }
    }

    /**
     * Only non-null arguments overwrite fields, either on the current detail or on a new default
     * one. For example, calling with only messageText changes the text and reposts everything else
     * unchanged.
     */
    fun postServiceInfoNotification(context: Context, messageTitle: String?, messageText: String?, largeImage: Bitmap?, largeImageUrl: String?, largeImageErrorUrl: String?, largeImageErrorRes: Int?, imageRequestFactory: ImageRequestFactory?) {
        val nd = currentNotificationDetail ?: NotificationDetail()

        messageTitle?.let { nd.messageTitle = it }
        messageText?.let { nd.messageText = it }
        largeImage?.let { nd.largeImage = it }
        largeImageUrl?.let {
            // A new URL drops the old bitmap so that showNotification loads the new image, unless
            // a bitmap was passed with it. An unchanged URL keeps the loaded bitmap.
            if (largeImageUrl != nd.largeImageUrl) { nd.largeImage = largeImage }

            nd.largeImageUrl = it
            // When a URL is given, the error URL and resource are replaced even if they are null.
            nd.largeImageErrorUrl = largeImageErrorUrl
            nd.largeImageErrorRes = largeImageErrorRes
        }

        showNotification(context, nd, imageRequestFactory)
    }

    /**
     * A fresh detail with canPause false replaces the current one, so a load still running for the
     * old detail is dropped on arrival.
     */
    fun postDefaultNotification(context: Context, messageTitle: String?, messageText: String?, largeImageUrl: String?, largeImageErrorUrl: String?, largeImageErrorRes: Int?, playbackState: PlaybackState, imageRequestFactory: ImageRequestFactory?, hasNext: Boolean, hasPrevious: Boolean, isRemoteConnection: Boolean, subText: String, forcePushForeground: Boolean = false, duration: Long = -1L) {
        showNotification(context,
            createNotificationDetail(messageTitle, messageText, largeImageUrl, largeImageErrorUrl, largeImageErrorRes, playbackState, false, hasNext, hasPrevious, isRemoteConnection, subText, duration),
            imageRequestFactory, forcePushForeground)
    }

    /**
     * This overload takes its title, text, image and duration from the item, with the defaults
     * that generateDefaultNotificationDetail applies for null.
     */
    fun postDefaultNotification(
        context: Context,
        currentService: PlaybackItem?,
        playbackState: PlaybackState,
        imageRequestFactory: ImageRequestFactory?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String,
        forcePushForeground: Boolean = false) {
        showNotification(context,
            generateDefaultNotificationDetail(currentService, playbackState, false, hasNext, hasPrevious, isRemoteConnection, subText),
            imageRequestFactory, forcePushForeground)
    }

    /**
     * Only PAUSED and STOPPED count as dismissible.
     */
    fun isNotificationDismissibleForState(playbackState: PlaybackState): Boolean {
        return playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED
    }

    companion object {
        /**
         * The size notification images should be loaded at in pixels.
         */
        const val NOTIFICATION_IMAGE_SIZE = 512
    }
}
