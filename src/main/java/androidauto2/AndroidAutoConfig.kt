/*
 * Bundles the player, session handler, image factory, tracker and lifecycle manager into a
 * PlaybackConfig for Android Auto. Every constructor value is passed unchanged to the superclass.
 * Unless given, lockAppWhenRunning is true and the lock screen class is
 * AndroidAutoLockScreenActivity.
 */
package androidauto2

import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import image.ImageRequestFactory
import analytics2.Tracker
import app.lifecycle.AppLifecycleManager
import media.playback.PlaybackSessionCallback
import media.playback.PlayerService
import playback.PlaybackConfig

class AndroidAutoConfig(
  override val player: PlayerService<*>?,
  override val mediaSessionHandler: PlaybackSessionCallback?,
  override var imageRequestFactory: ImageRequestFactory?,
  override var analytics: Tracker? = null,
  override val lifecycleManager: AppLifecycleManager?,
  override val lockAppWhenRunning: Boolean = true,
  override val lockscreenActivityClass: Class<*> = AndroidAutoLockScreenActivity::class.java
) : PlaybackConfig(
  player,
  mediaSessionHandler,
  imageRequestFactory,
  analytics,
  lifecycleManager,
  lockAppWhenRunning,
  lockscreenActivityClass
) {
  companion object {
    /**
     * Passes null for all five service and helper arguments, so this instance takes the defaults
     * for locking and the lock screen class.
     */
    val defaultConfig = AndroidAutoConfig(null, null, null, null, null)
  }
}
