package app.station2

import app.navigation.PageIndex
import app.navigation.PageNavigator
import app.navigation.fragment.StackNavigator
import app.startup3.BaseActivity
import fragmentnav.FragmentNavigator
import java.lang.reflect.Proxy

/**
 * Base of the station content screens, each of which hosts its pages on a fragment stack. A page
 * the screen does not show itself (it overrides the PageIndex members it shows) is shown by the
 * home navigator's page index; with none set, nothing opens.
 */
abstract class BaseStationActivity : BaseActivity(), PageIndex by homePageIndex {

    abstract override val multiStackNavigator: StackNavigator

    open val navigator: FragmentNavigator
        get() = multiStackNavigator
}

private val homePageIndex = Proxy.newProxyInstance(
    PageIndex::class.java.classLoader, arrayOf(PageIndex::class.java)
) { _, method, args ->
    PageNavigator.pageIndex?.let { method.invoke(it, *(args ?: emptyArray())) }
} as PageIndex
