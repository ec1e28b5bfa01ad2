/*
 * Hosts DefaultStationSelectionFragment as the root of the navigator built by
 * multiStackNavigationController and forwards loading changes to
 * DefaultStationSelectionActivityVM. As a LoadingListener, the activity receives loading callbacks
 * and passes each one straight to setLoading. Loading state therefore lives in the view model,
 * which bindData puts into the layout binding. The on-boarding flag from the intent extras, false
 * when missing, feeds both the root fragment and init, with setView called first.
 */
package com.renvolia.templateapp.view.activity.defaultstationselection

import app.startup3.BaseActivity
import android.os.Bundle
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.databinding.ActivityDefaultStationSelectionBinding
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import app.stationselection.DefaultStationSelectionFragment
import app.stationselection.LoadingListener
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM

class DefaultStationSelectionActivity :
        Hilt_DefaultStationSelectionActivity(),
        DefaultStationSelectionActivityVM.DefaultStationSelectionView,
        LoadingListener {

    private val binding by ActivityViewBindingProperty<ActivityDefaultStationSelectionBinding>(LayoutIds.activity_default_station_selection)
    private val viewModel: DefaultStationSelectionActivityVM by ActivityViewModelLazy(this, DefaultStationSelectionActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

//<editor-fold desc="view">

    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, ViewIds.frameContainer) {
        // Null extras or an absent key both give false here, matching the value passed to init in
        // onCreate.
        DefaultStationSelectionFragment.newInstance(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

//</editor-fold>

//<editor-fold desc="lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If isCoreUninitialised() is true, onCreate returns early. setView and init are then skipped,
        // and loading() may reach a view model with no view set.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }
//</editor-fold>


    override fun loading(isLoading: Boolean) {
        // The activity keeps no loading state of its own; each callback is forwarded unchanged.
        viewModel.setLoading(isLoading)
    }

    companion object {
        const val EXTRA_ON_BOARDING = "on_boarding"
    }

    override fun bindData(vm: DefaultStationSelectionActivityVM) {
        binding.viewModel = vm
    }
}
