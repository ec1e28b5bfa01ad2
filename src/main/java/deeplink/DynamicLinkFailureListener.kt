/*
 * Logs a failed Firebase link lookup and reports false to the callback, if one was given.
 */
package deeplink

import logging.Logger

class DynamicLinkFailureListener(private val callback: DeepLinkManager.DeepLinkCompleteCallback?) {

    fun onFailure(e: Exception) {
        Logger.w(this, e, "getDynamicLink:onFailure")
        callback?.onComplete(false)
    }
}
