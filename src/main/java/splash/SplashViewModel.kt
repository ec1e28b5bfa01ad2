package splash

import app.advert.AdvertConfig
import app.advert.AdvertEvent
import app.advert2.AdvertController
import advertcontrol.AdvertListener
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdManager
import com.renvolia.framework.adverts.google.admob.AdMob
import com.renvolia.templateapp.core.startup.Startup
import app.resources6.Releasable
import app.core.feeds.StationRepo
import app.core.feeds.applyCurrentAreaParams
import app.viewmodel.BindableViewModel

class SplashViewModel : BindableViewModel<SplashViewModel.SplashView>() {

    private var disposer: Releasable? = null
    private var controller: AdvertController? = null

    var advertConfig: AdvertConfig? = null

    val version = MutableLiveData<String>()
    var showAdvert = MutableLiveData<Boolean>()

    var advertListener: AdvertListener =
        object : AdvertListener {
            override fun acquire(disposer: Releasable) {
                // Kept so onCleared can release it when this view model goes away.
                this@SplashViewModel.disposer = disposer
            }

            override fun onAdvertEvent(event: AdvertEvent) {
                when (event.event) {
                    AdvertEvent.EventType.FAILED -> view?.proceedToNextPage()
                    AdvertEvent.EventType.CLOSED -> view?.proceedToNextPage()
                    // A loaded advert is only flagged for display; the page moves on after it
                    // fails or is closed.
                    AdvertEvent.EventType.LOADED -> { showAdvert.value = true }
                    else -> {}
                }
            }

            override fun setController(controller: AdvertController?) {
                this@SplashViewModel.controller = controller
                // Loading starts as soon as a controller is handed over; a null controller loads
                // nothing.
                controller?.loadAdvert()
            }
        }

    fun init(versionName: String, timestamp: Long) {
        // For example, "1.2" and 42 give "v 1.2 : 42".
        this.version.value = "v $versionName : $timestamp"

        val type =  Startup.AdvertType.SPLASH_SCREEN

        // Only the first splash advert of the current station is used; with none, or with an
        // unsupported source, the splash moves on at once and no config is built.
        StationRepo.getCurrentStationAdvertByType(type).firstOrNull()?.also { adaptor ->
            when (adaptor.source) {
                Startup.AdvertSource.DFP -> dfpAdvertConfig(adaptor)
                Startup.AdvertSource.ADMOB -> adMobAdvertConfig(adaptor)
                Startup.AdvertSource.AIM_AD_SERVER -> adAimAdvertConfig(adaptor)
                else -> view?.proceedToNextPage()
            }
        } ?: run { view?.proceedToNextPage() }

        // Binding comes after the advert choice, so advertConfig is already set when the view is
        // bound.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        disposer?.dispose()
        disposer = null
    }

    private fun dfpAdvertConfig(adaptor: Startup.Advert) {
        advertConfig =  AdvertConfig(
            advertProvider = AdManager,
            format = AdManager.Format.INTERSTITIAL,
            adViews = emptyList(),
            params = hashMapOf("ad_unit_id" to adaptor.publisherId,
                "ad_params" to mutableListOf<AdManager.Param>().apply {
                    // A null parameter list gives an empty list; a null key or value becomes an
                    // empty string, and each value gets the current area params.
                    adaptor.customParameters?.forEach { param ->
                        add(AdManager.Param(param.key ?: "", (param.value ?: "").applyCurrentAreaParams()))
                    }
                })
        )
    }

    private fun adMobAdvertConfig(adaptor: Startup.Advert) {
        advertConfig =  AdvertConfig(
            advertProvider = AdMob,
            format = AdMob.Format.INTERSTITIAL,
            adViews = emptyList(),
            params = hashMapOf("ad_unit_id" to adaptor.publisherId,
                "ad_params" to mutableListOf<AdMob.Param>().apply {
                    adaptor.customParameters?.forEach { param ->
                        add(AdMob.Param(param.key ?: "", (param.value ?: "").applyCurrentAreaParams()))
                    }
                })
        )
    }

    private fun adAimAdvertConfig(adaptor: Startup.Advert) {
        advertConfig =  AdvertConfig(AdProviderAIM, AdProviderAIM.Placement.SPLASH)
    }

    interface SplashView : BindableViewModel.Binder2<SplashViewModel> {
        fun proceedToNextPage()
    }
}
