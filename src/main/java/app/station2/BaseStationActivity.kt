package app.station2

import app.navigation.fragment.StackNavigator
import app.startup3.BaseActivity
import fragmentnav.FragmentNavigator

/**
 * Base of the station content screens, each of which hosts its pages on a fragment stack.
 */
abstract class BaseStationActivity : BaseActivity() {

    abstract override val multiStackNavigator: StackNavigator

    open val navigator: FragmentNavigator
        get() = multiStackNavigator
}
