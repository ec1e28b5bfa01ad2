/*
 * Sets up the home drawer. It registers the side navigation view, can switch to full screen, and
 * lazily inflates a station switcher list that it binds from the drawer view model. It also
 * attaches a toolbar drawer toggle tinted with the station's primary colour. The switcher is bound
 * inside the ViewStub's inflate listener, so that listener is set before inflate is called, and
 * the binding happens synchronously during inflation.
 */
package app.ui.binding

import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.StationRepo
import app.databinding.StationSwitcherBinding
import app.resources.StringIds
import app.resources.ViewIds
import app.ui.style.getActivity
import app.util.color.toColor
import com.google.android.material.navigation.NavigationView
import com.renvolia.templateapp.view.view.HomeDrawerLayout
import com.renvolia.templateapp.viewmodel.view.DrawerVM
import stationswitcher.StationSwitcherAdapter

/**
 * Binds the inflated station switcher layout. It gives its list to the drawer layout, sets the
 * binding's lifecycle owner and view model, and installs a StationSwitcherAdapter fed by the same
 * station list. If the view has no data binding, nothing happens.
 */
private fun bindStationSwitcher(
    homeDrawerLayout: HomeDrawerLayout,
    lifecycleOwner: LifecycleOwner,
    drawerVM: DrawerVM,
    adapterLifecycleOwner: LifecycleOwner,
    stationSwitcherListener: StationSelectionCallback?,
    viewStub: ViewStub,
    view: View
) {
    DataBindingUtil.bind<StationSwitcherBinding>(view)?.let { binding ->
        val recyclerStationSwitcher = binding.recyclerStationSwitcher
        homeDrawerLayout.setStationSwitcherRecyclerView(recyclerStationSwitcher)
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = drawerVM.stationSwitcherVM
        val stations = drawerVM.stationSwitcherVM.stations
        // Scrolling is turned off for fewer than four stations. For example, three stations give a
        // static list, while four stations or a null list leave scrolling unchanged.
        if (stations != null && stations.size < 4)
            binding.recyclerStationSwitcher.setScrollingEnabled(false)
        val adapter = StationSwitcherAdapter(
            view.context, adapterLifecycleOwner,
            drawerVM.stationSwitcherVM.stations ?: emptyList(),
            stationSwitcherListener
        )
        binding.recyclerStationSwitcher.setStationSwitcherAdapter(adapter)
    }
}

fun HomeDrawerLayout.initialise(
    drawerVM: DrawerVM?,
    lifecycleOwner: LifecycleOwner?,
    stationSwitcherListener: StationSelectionCallback?,
    showStationSwitcher: Boolean?,
    fullScreen: Boolean?
) {
    findViewById<View>(ViewIds.side_nav_view).let { view ->
        setNavigationView(view as NavigationView)
    }
    // Only an explicit true enables full screen; null counts as false.
    if (fullScreen == true)
        setFullScreen()
    if (drawerVM != null) {
        if (showStationSwitcher == true) {
            // Without a lifecycle owner, the switcher stub is never inflated or bound, although
            // the navigation view and full-screen steps above have already run.
            if (lifecycleOwner == null)
                return
            // The switcher is inflated only if the view found under this id is still a ViewStub;
            // any other view, or no view, is left as is.
            findViewById<View?>(ViewIds.lytStationSwitcherWrapper)?.let { view ->
                if (view is ViewStub) {
                    view.setOnInflateListener { stub, inflated ->
                        bindStationSwitcher(
                            this,
                            lifecycleOwner,
                            drawerVM,
                            lifecycleOwner,
                            stationSwitcherListener,
                            stub,
                            inflated
                        )
                    }
                    view.inflate()
                }
            }
        }
    }
}

fun HomeDrawerLayout.setToolBar(toolbar: Toolbar, showDrawerIndicator: Boolean?) {
    val drawerToggle = ActionBarDrawerToggle(
        getActivity(),
        this,
        toolbar,
        StringIds.navigation_drawer_open,
        StringIds.navigation_drawer_close
    )
    addDrawerListener(drawerToggle)
    // The drawer indicator is shown unless it is explicitly disabled. Calling syncState after
    // adding the listener matches the icon to the drawer's current open state.
    drawerToggle.isDrawerIndicatorEnabled = showDrawerIndicator ?: true
    drawerToggle.syncState()
    // Falls back to opaque black when the station has no primary colour.
    drawerToggle.drawerArrowDrawable.color =
        StationRepo.getPrimaryColor()?.toColor() ?: 0xFF000000.toInt()
}
