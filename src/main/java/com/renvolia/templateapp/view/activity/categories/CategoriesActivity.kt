/*
 * Hosts CategoriesFragment as the root of the navigator built by multiStackNavigationController
 * and is backed by CategoriesActivityVM. When asked for the next page, it moves the user on
 * through StartupNavigator. The on-boarding flag from the intent extras, false when absent, goes
 * both to the root fragment and to the view model's init. onCreate sets this activity as the view
 * model's view before init.
 */
package com.renvolia.templateapp.view.activity.categories

import app.startup3.BaseActivity
import android.os.Bundle
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.databinding.ActivityCategoriesBinding
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import app.startup2.StartupNavigator
import app.ui.categories.CategoriesFragment
import categories.NextPageListener
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM

class CategoriesActivity : Hilt_CategoriesActivity(), CategoriesActivityVM.CategoriesView, NextPageListener {
    private val binding by ActivityViewBindingProperty<ActivityCategoriesBinding>(LayoutIds.activity_categories)
    private val viewModel: CategoriesActivityVM by ActivityViewModelLazy(this, CategoriesActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

//<editor-fold desc="view">

    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, ViewIds.frameContainer) {
        CategoriesFragment.newInstance(intent.extras?.getBoolean(EXTRA_ON_BOARDING)?:false)
    }

//</editor-fold>

//<editor-fold desc="lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If isCoreUninitialised() is true, onCreate stops here, leaving the view model without a view
        // and uninitialised.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING)?:false)
    }
//</editor-fold>


    override fun showNextPage() {
        // This is the NextPageListener callback. StartupNavigator is handed this activity to move
        // on, and the view model is not involved.
        StartupNavigator.proceedToNextPage(this)
    }
    companion object{
        /**
         * Extras key under which a launcher stores a Boolean. Both the root fragment and init read
         * it.
         */
        const val EXTRA_ON_BOARDING = "on_boarding"
    }
    override fun bindData(vm: CategoriesActivityVM) {
        binding.viewModel = vm
    }
}
