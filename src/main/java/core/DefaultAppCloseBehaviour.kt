/*
 * Both exit paths reset Core through clearDown. A back press also finishes the activity and
 * returns true.
 */
package core

import android.app.Activity
import app.config.ExitHandler
import logging.Logger

class DefaultAppCloseBehaviour : ExitHandler {

	override fun handleExitFromBackPress(activity: Activity): Boolean {
		Logger.d(this, "Exit from back press.")
		Core.clearDown()
		activity.finish()
		return true
	}

	override fun handleExitFromTaskRemove() {
		Logger.d(this, "Exit from task removed.")
		Core.clearDown()
	}

}
