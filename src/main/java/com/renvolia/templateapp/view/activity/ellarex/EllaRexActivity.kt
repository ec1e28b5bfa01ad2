/*
 * Shows a station-change screen coloured from the current station style, passes the intent's
 * station id and open-play-bar flag to EllaRexActivityVM, and changes station either at once or
 * when the shared-element enter transition ends. The view model gets this activity through setView
 * before init and calls back bindData and launchHome. launchHome opens HomeActivity and closes
 * this screen, and back presses are ignored, so that is the way out.
 */
package com.renvolia.templateapp.view.activity.ellarex

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Transition
import androidx.core.view.ViewCompat
import app.binding.ActivityViewBindingProperty
import app.util.color.ColorUtils
import com.renvolia.templateapp.core.styles.Styles
import app.databinding.EllaRexActivityBinding as ActivityEllaRexBinding
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM
import app.core.feeds.ActivityViewModelLazy
import app.core.feeds.PlaybackTransitionListener
import app.core.feeds.StationRepo
import resources.R.anim as AnimIds
import app.resources.LayoutIds
import app.util.statusbar.setStatusBarColor
import androidx.transition.Transition as SupportTransition

/**
 * Station change activity
 *
 */
open class EllaRexActivity : Hilt_EllaRexActivity(), EllaRexActivityVM.EllaRexActivityView {

    private val binding by ActivityViewBindingProperty<ActivityEllaRexBinding>(LayoutIds.activity_station_change)
    private val viewModel: EllaRexActivityVM by ActivityViewModelLazy(this, EllaRexActivityVM::class, null) { defaultViewModelProviderFactory }

    companion object {
        const val EXTRA_STATION_ID = "station_id"
        const val EXTRA_HAS_TRANSITION = "has_transition"
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"
        const val VIEW_NAME_STATION_IMAGE = "station_image"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style = StationRepo.getCurrentStationStyle()
        // Uses the style's primary background colour, or black when the style has none; the last
        // flag passed below is true only for a LIGHT style.
        val statusBarColor = style.primaryBackgroundColor?.let { primaryBackgroundColor ->
            ColorUtils.toColor(primaryBackgroundColor)
        } ?: Color.BLACK

        setStatusBarColor(
                this,
                statusBarColor,
                style.type == Styles.StyleType.LIGHT
        )

        // The status bar is coloured before this check, so it is set even when the screen returns
        // without binding views or starting the view model.
        if (isCoreUninitialised()) return

        // Bind activity transition target for given transition name
        ViewCompat.setTransitionName(binding.imgVwStation, VIEW_NAME_STATION_IMAGE)

        viewModel.setView(this)
        // A missing extras bundle yields a null station id and false for open-play-bar.
        viewModel.init(
                intent?.extras?.getString(EXTRA_STATION_ID),
                intent?.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) == true
        )

        // A missing extra or bundle reads as false, so the station then changes immediately.
        val hasTransition = intent?.extras?.getBoolean(EXTRA_HAS_TRANSITION) == true

        if (hasTransition) {
            // if there is transition, then change station on its end
            window.sharedElementEnterTransition.addListener(object : PlaybackTransitionListener {
                override fun onTransitionEnd(transition: Transition?) {
                    changeStationFromIntent()
                }

                override fun onTransitionCancel(transition: Transition?) {
                    changeStationFromIntent()
                }

                // Unlike the other overrides, this one runs the inherited implementation first.
                override fun onTransitionEnd(transition: SupportTransition) {
                    super.onTransitionEnd(transition)
                    changeStationFromIntent()
                }

                override fun onTransitionCancel(transition: SupportTransition) {
                    changeStationFromIntent()
                }
            })
        } else {
            // there is no transition specified, change station right away
            changeStationFromIntent()
        }
    }

    /**
     * Reads the station id from the intent each time it is called; null is passed when the extra
     * is absent.
     */
    private fun changeStationFromIntent() {
        viewModel.changeStation(intent?.extras?.getString(EXTRA_STATION_ID))
    }

    override fun bindData(vm: EllaRexActivityVM) {
        binding.viewModel = vm
    }

    /**
     * Reuses EXTRA_OPEN_PLAY_BAR as the key for HomeActivity, fades between screens, then finishes
     * this activity after any shared-element transition.
     */
    override fun launchHome(openPlayBar: Boolean) {
        startActivity(Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_OPEN_PLAY_BAR, openPlayBar)
        })
        overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out)
        finishAfterTransition()
    }

    /**
     * Omitting the super call leaves the back key with no effect.
     */
    override fun onBackPressed() {
        // disabled
    }
}
