/*
 * Shows AreasFragment as the root of the navigator built by multiStackNavigationController and
 * ties the screen to AreasActivityVM. The on-boarding flag is read from the launching intent's
 * extras twice: once for the root fragment and once for the view model's init, so both see the
 * same value. onCreate gives the view model this activity as its view before calling init.
 */
package com.renvolia.templateapp.view.activity.areas

import app.startup3.BaseActivity
import android.os.Bundle
import app.areas.AreasFragment
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.databinding.AreasActivityBaseBinding as ActivityAreasBinding
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM

class AreasActivity : Hilt_AreasActivity(), AreasActivityVM.AreasView {

    private val binding by ActivityViewBindingProperty<ActivityAreasBinding>(LayoutIds.activity_areas)
    private val viewModel: AreasActivityVM by ActivityViewModelLazy(this, AreasActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

//<editor-fold desc="view">

    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, ViewIds.frameContainer) {
        // A missing extras bundle gives false through the elvis, and a bundle without the key also
        // yields false.
        AreasFragment.newInstance(intent.extras?.getBoolean(EXTRA_ON_BOARDING)?:false)
    }

//</editor-fold>

//<editor-fold desc="lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If isCoreUninitialised() is true, onCreate stops here, so the view model never gets this view
        // or its init call.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING)?:false)
    }
//</editor-fold>

    companion object{
        const val EXTRA_ON_BOARDING = "on_boarding"
    }

    override fun bindData(vm: AreasActivityVM) {
        // Puts the view model into the layout binding so the activity_areas layout can bind to it.
        binding.viewModel = vm
    }
}
