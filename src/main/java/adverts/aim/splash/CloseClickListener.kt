/*
 * Forwards any click to the held view's closeAdvert until cleanUp clears it.
 */
package adverts.aim.splash

import android.view.View

class CloseClickListener(var view: SplashAdView?) : View.OnClickListener {

    fun cleanUp() {
        view = null
    }

    override fun onClick(view: View?) {
        this.view?.closeAdvert()
    }
}
