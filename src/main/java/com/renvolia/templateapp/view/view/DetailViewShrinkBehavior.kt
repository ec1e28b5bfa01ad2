/*
 * Coordinator layout behavior that shrinks its child as an AppBarLayout collapses. The first app
 * bar bottom it sees becomes the reference. Each later change scales the child by the fifth power
 * of the fraction still shown, snaps scales below 0.25 to 0, and moves the child up by half the
 * collapsed distance.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class DetailViewShrinkBehavior<T : View> : CoordinatorLayout.Behavior<T> {
    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This is the app bar's bottom the first time a change is reported. It is never reset, so
     * every later position is measured against it.
     */
    private var initialBottom: Int? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            if (initialBottom == null) initialBottom = dependency.bottom
            val initialBottom = initialBottom?.toFloat() ?: 1f
            val currentBottom = dependency.bottom
            val diff = initialBottom - currentBottom
            val progress = diff / initialBottom
            val scaleProgress = 1 - progress
            var scale = Math.pow(scaleProgress.toDouble(), 5.0).toFloat()
            if (scale > 1) scale = 1f
            // Worked example: initial bottom 400 and current bottom 200 give progress 0.5 and
            // scale 0.5^5 ≈ 0.031. That is below 0.25, so the scale becomes 0, and the translation
            // is -100.
            if (scale < .25) scale = 0f
            child.scaleX = scale
            child.scaleY = scale
            child.translationY = -(diff / 2)
        }
        return false
    }
}
