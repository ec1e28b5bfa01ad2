package animation

import android.view.View

/**
 * Scales a view up while it has focus and back to its own size when it loses it.
 */
class FocusAnimator(view: View) {

    private val initialScaleX = view.scaleX
    private val initialScaleY = view.scaleY

    fun animateOnFocus(view: View, gainFocus: Boolean) {
        val factor = if (gainFocus) FOCUS_SCALE else 1f
        // Starts from the current scale, so a focus change mid-animation reverses smoothly.
        view.animate()
            .scaleX(initialScaleX * factor)
            .scaleY(initialScaleY * factor)
            .setDuration(DURATION)
            .start()
    }

    companion object {
        private const val FOCUS_SCALE = 1.1f
        private const val DURATION = 175L
    }
}
