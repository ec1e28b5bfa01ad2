package app.startup3

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.navigation.PageNavigator
import app.navigation.PageNavigator2.Page
import app.navigation.fragment.StackNavigator
import com.renvolia.templateapp.core.startup.Startup
import core.Core

/**
 * Base of the screens that need the core. When the process was restarted on such a screen the core
 * is not set up: the screen then starts the app's launcher (which sets it up) and finishes, and
 * subclasses stop their own setup when isCoreUninitialised() is true.
 */
open class BaseActivity : NoInitCheckActivity() {

    /**
     * The screen's fragment stacks, for screens that host fragments.
     */
    open val multiStackNavigator: StackNavigator? = null

    /**
     * Starts other screens of the app; their results are not read.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCoreUninitialised()) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            finish()
            return
        }
        registerBackPressHandler()
    }

    fun isCoreUninitialised(): Boolean = !Core.initialised

    /**
     * A station change asked for on this screen (by the watch, through the screen's view model)
     * opens the station-change page of the home navigator.
     */
    open fun changeStation(station: Startup.Station) {
        station.stationId?.let { PageNavigator.showPageFor(Page.STATION_CHANGE, null, null, it) }
    }

    /**
     * By default back pops the fragment stack and closes the screen when nothing is left to pop.
     */
    open fun registerBackPressHandler() {
        val navigator = multiStackNavigator ?: return
        onBackPressedDispatcher.addCallback(this) {
            if (!navigator.pop()) finish()
        }
    }
}
