/*
 * Binds a list of action items to the bottom-sheet recycler, building its adapter from the current
 * station's style and primary colour.
 */
package app.ui.binding

import actionsheet3.ActionSheetAdapter
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.StationRepo
import app.util.color.toColor
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView
import ui.banner.ActionItem

fun ActionBottomSheetRecyclerView.setActions(actions: List<ActionItem>?, owner: LifecycleOwner?, listener: ActionSheetAdapter.ActionListener?) {
    // Without an owner nothing is set; a null list passes a null adapter.
    if (owner != null) setVeltaRioAdapter(
        actions?.let {
            ActionSheetAdapter(
                StationRepo.getCurrentStationStyle(), owner, StationRepo.primaryColor?.toColor(),
                actions, listener
            )
        }
    )
}
