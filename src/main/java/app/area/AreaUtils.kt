/*
 * Changes the app's selected area, which StationRepo stores. It moves the notification topic
 * subscription from the old area to the new one. It also decides whether the area picker should
 * open at startup.
 */
package app.area

import app.core.feeds.StationRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.notification.NotificationRepo

object AreaUtils {

    fun setAppArea(area: Startup.Area) {
        with(StationRepo) {
            // The old topic is dropped when the id changes or an area has already been chosen.
            // Picking the same id again before any area was chosen keeps the subscription. A null
            // current area has no topic to drop.
            if (currentArea == null || (currentArea!!.id != area.id || hasAreaBeenChosen())) {
                // unsubscribe from the previous area's topic
                currentArea?.firebaseTopicId?.let { firebaseTopicId ->
                    NotificationRepo.unsubscribeFromTopic(firebaseTopicId, true)
                }
            }

            // subscribe to new topic
            area.firebaseTopicId?.let { firebaseTopicId ->
                NotificationRepo.subscribeToTopic(firebaseTopicId, true, object : NotificationRepo.CompleteListener {
                    override fun onComplete(success: Boolean) {
                        with(StationRepo) {
                            // This reads currentArea when the callback runs, not the area
                            // argument, and ignores the success flag.
                            NotificationRepo.initTopics(currentArea, allAppFeatures)
                        }
                    }
                })
            }

            // save new area
            currentArea = area
        }
    }

    fun clearCurrentArea(restoreLastCompletedJobParams: Boolean = false) {
        StationRepo.clearCurrentArea(restoreLastCompletedJobParams)
    }

    /**
     * This is true only when no area has been chosen yet and at least one area exists to pick
     * from.
     */
    fun shouldShowAreasPageAtStartup(): Boolean = with(StationRepo) { !hasAreaBeenChosen() && areas.isNotEmpty() }

}
