/*
 * Extension that loads a StateListAnimator from an optional resource id onto the app bar.
 */
package app.ui

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.res.Resources

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout

import logging.Logger

fun AIMAppBarLayout.setStateListAnimator(resId : Int?) {
    var stateListAnimator : StateListAnimator? = null
    try {
        resId?.let {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, resId)
        }
    }
    catch (e: Resources.NotFoundException) {
        Logger.w(this, "Could not apply StateListAnimator, resource not found")
    }
    // Assigned even when null, so a null id or a missing resource clears any animator set before.
    this.stateListAnimator = stateListAnimator
}
