package app.core.feeds

import android.content.Context
import com.renvolia.templateapp.core.startup.Startup

/**
 * The values that feed and advert urls carry (see UrlParams). StationRepo fills them.
 */
object AppSettings {
    var context: Context? = null
    var googleAdvertisingId: String? = null

    val consentString: String? get() = StationRepo.getConsentString()
    val loggedInUserId: String? get() = StationRepo.getLoggedInUserId()
    val currentArea: Startup.Area? get() = StationRepo.currentArea
    val currentStation: Startup.Station? get() = StationRepo.currentStation
}
