package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.resources6.Releasable
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView
import valvotro.OnDemandAdapter

/**
 * Shows on-demand episodes in the list: a new adapter for the items, whose rows report to
 * [callback]; the callback acquires the list's release.
 */
fun ValvoTroRecyclerView.setEpisodes(list: List<ValvoTro>?, lifecycleOwner: LifecycleOwner?, callback: ValvoTroActionsListener?) {
    lifecycleOwner ?: return
    setAdapter(OnDemandAdapter(lifecycleOwner, list ?: emptyList(), callback))
    callback?.acquire(object : Releasable {
        override fun dispose() {
            this@setEpisodes.cleanUp()
        }
    })
}
