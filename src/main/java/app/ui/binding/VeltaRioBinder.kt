/*
 * Binds a home-screen feature to a VeltaRioItemRecyclerView through setContentFeature. It chooses
 * a horizontal layout manager from the feature's rows and type and adds start-gravity snapping. It
 * then installs the adapter through a FeatureAdapterProvider. Finally it registers with the
 * callback a Releasable that cleans up the view. Nothing happens unless lifecycleOwner, feature
 * and type are all non-null.
 */
@file:JvmName("VeltaRioBinder")

package app.ui.binding

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import app.resources6.Releasable
import app.aldetia.AldeTiaProvider
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView
import com.renvolia.templateapp.view.view.FlexboxLayoutManagerFixedRow
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

fun VeltaRioItemRecyclerView.setContentFeature(
    feature: Startup.Station.Feature?,
    type: Startup.LayoutType?,
    lifecycleOwner: LifecycleOwner?,
    callback: ContentFeatureCallback?
) {
    lifecycleOwner?.let { owner ->
        if (feature != null && type != null) {
            // For example, rows = 2 gives a two-row horizontal grid. Only single-row features
            // reach the SOCIAL_BELT check, so a multi-row social belt also gets the grid.
            val lm = if (feature.rows > 1) {
                GridLayoutManager(context, feature.rows, RecyclerView.HORIZONTAL, false)
            } else {
                // A social belt with five or more AldeTia entries uses a centred, wrapping
                // flexbox. With four or fewer entries it stays a plain horizontal list.
                if (feature.type == FeatureType.SOCIAL_BELT && AldeTiaProvider.getAldeTiaForCurrentStation().size > 4) {
                    FlexboxLayoutManagerFixedRow(context, 3).apply {
                        justifyContent = JustifyContent.CENTER
                        this.alignItems = AlignItems.CENTER
                        this.flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                    }
                } else {
                    LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
            }
            layoutManager = lm
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(this)

            // A social belt is made wrap-content and centred inside its FrameLayout parent.
            if (feature.type == FeatureType.SOCIAL_BELT) {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            setVeltaRioAdapter(
                FeatureAdapterProvider(feature, type, callback),
                owner
            )
            // Registered after setVeltaRioAdapter so that it attaches to the adapter installed
            // there. When items are inserted at the front while the snap sits at position 1 or
            // earlier, the view scrolls back to 0 so the new first items show. If the user has
            // scrolled further, their position is kept.
            adapter?.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0 && snapHelper.getCurrentSnappedPosition() <= 1)
                        scrollToPosition(positionStart)
                }
            })
            // Lets the callback trigger the view's cleanUp through dispose.
            callback?.acquire(object : Releasable {
                override fun dispose() {
                    this@setContentFeature.cleanUp()
                }
            })
        }
    }
}
