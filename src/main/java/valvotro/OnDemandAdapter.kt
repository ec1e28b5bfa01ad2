package valvotro

import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder

/**
 * The on-demand episode list adapter that ValvoTroRecyclerView holds and releases through cleanUp.
 * Its Callback is what ValvoTroActionsListener takes on; no file calls a member of it.
 */
abstract class OnDemandAdapter : ViewModelAdapter<ViewModelHolder<*>>() {

    interface Callback

}
