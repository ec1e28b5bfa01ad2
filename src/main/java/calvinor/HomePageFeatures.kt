/*
 * Builds the list of home-page features from the current station's features. A feature is kept if
 * it is swipeable on the home page or of type HOME2, is not FAVOURITES, and allows the current
 * login state.
 */
package calvinor

import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.StationRepo
import app.login.LoginFacade

// home page features
object HomePageFeatures {

    fun getSwipeableHomePageTwoFeatures(): MutableList<Startup.Station.Feature> {

        val features = mutableListOf<Startup.Station.Feature>()

        for (feature in StationRepo.getCurrentStationFeatures()) {
            // FAVOURITES is dropped even when it is swipeable, and the login check runs again for
            // each feature.
            if ((feature.swipeableOnHomePage || feature.type == Startup.FeatureType.HOME2)
                && feature.type != Startup.FeatureType.FAVOURITES && feature.shouldShowForLoginState(LoginFacade.isLoggedIn())
            )
                features.add(feature)
        }

        return features
    }

}
