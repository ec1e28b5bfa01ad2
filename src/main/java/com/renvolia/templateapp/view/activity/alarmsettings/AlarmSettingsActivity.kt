/*
 * Hosts the alarm repeat-days screen, with its Hilt-generated base class. onCreate returns early
 * when the core is not initialised. Otherwise it hands this activity to the view model as its view
 * and initialises the view model. The overrides supply what the view model and base class need:
 * the layout binding, the page indexer, media-route discovery, and navigation to the station
 * change screen.
 */
package com.renvolia.templateapp.view.activity.alarmsettings

import android.content.Intent
import android.os.Bundle
import app.alarm.settingsdays.AlarmSettingsDaysFragment
import app.alarm.settingsdays.PageIndexerProvider
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.databinding.AlarmSettingsActivityBinding
import app.navigation.PageNavigator2
import app.navigation.PageRouter2
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import app.startup3.BaseActivity
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM
import ui.mediarouter.mediaRouterButtonDrawable

/**
 * The alarm's repeat days screen, opened from the alarm settings page: a toolbar over the days
 * fragment.
 */
class AlarmSettingsActivity : Hilt_AlarmSettingsActivity(), AlarmSettingsActivityVM.AlarmSettingsView, PageIndexerProvider {

    /**
     * Inflated from the layout id on first use, through the property delegate.
     */
    private val binding by ActivityViewBindingProperty<AlarmSettingsActivityBinding>(LayoutIds.activity_alarm_settings)
    /**
     * Scoped to this activity and built with the activity's default factory.
     */
    private val viewModel: AlarmSettingsActivityVM by ActivityViewModelLazy(this, AlarmSettingsActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

    /**
     * A single navigation stack hosted in lytContent, whose root page is the days fragment.
     */
    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, ViewIds.lytContent) {
        AlarmSettingsDaysFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before the view model is touched, so none of the steps below run until the core
        // exists.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: AlarmSettingsActivityVM) {
        // Assigning the view model schedules a rebind, which refreshes the bound views.
        binding.viewModel = vm
    }

    override fun getPageIndexer(): PageNavigator2 = PageRouter2

    override fun initMediaRouter() {
        with(binding.toolbarActions.mediaRouterButton) {
            // Gives the toolbar's route button its drawable, registers it with the player and
            // starts route discovery. Skipping the drawable animations shows the button's current
            // state straight away.
            setRemoteIndicatorDrawable(mediaRouterButtonDrawable(this@AlarmSettingsActivity))
            Player.addMediaRouterButton(this)
            Player.startRemoteRouteDiscovery()
            jumpDrawablesToCurrentState()
        }
    }

    /**
     * A station chosen on a watch is changed on the station change screen.
     */
    override fun changeStation(station: Startup.Station) {
        station.stationId?.let {
            // A station without an id is ignored. The screen is started through the base class's
            // resultLauncher, which receives its result.
            resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, it))
        }
    }
}
