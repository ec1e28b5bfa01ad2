package com.renvolia.templateapp.viewmodel.view.advert

import app.advert.AdvertConfig
import app.advert.AdvertEvent
import app.advert.AdvertSize
import app.advert2.AdvertController
import advertcontrol.AdvertListener
import com.renvolia.framework.adverts.google.admanager.AdManagerAdvertService
import com.renvolia.framework.adverts.google.admob.AdMobAdvertService
import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.applyCurrentAreaParams
import app.resources6.Releasable
import app.viewmodel.BindableViewModel

class MPUAdvertVM : BindableViewModel<Any>() {

    private var disposable: Releasable? = null

    var advertConfig: AdvertConfig? = null
    var advertListener: AdvertListener = object : AdvertListener {

        // Keeps the disposer so onViewCleared can release it.
        override fun acquire(disposer: Releasable) {
            this@MPUAdvertVM.disposable = disposer
        }

        override fun setController(controller: AdvertController?) {
            // Loading starts as soon as a non-null controller is handed over.
            controller?.loadAdvert()
        }

        override fun onAdvertEvent(event: AdvertEvent) {
            // Advert events are not handled here.
        }
    }

    /**
     * Sources other than DFP and ADMOB leave advertConfig as it was, so it stays null if never
     * set.
     */
    fun init(advert: Startup.Advert, index: Int) {
        // Integer division, e.g. index 7 with interval 3 gives 2. An interval of zero or less
        // falls back to 1, which also avoids dividing by zero.
        val adListIndex = (if (advert.placementInterval > 0) index / advert.placementInterval else 1)
        when (advert.source) {
            Startup.AdvertSource.DFP -> {
                advertConfig = AdvertConfig(
                    AdManagerAdvertService, AdManagerAdvertService.AdFormat.BANNER,
                    listOf(
                        AdManagerAdvertService.AdSize.BANNER,
                        AdManagerAdvertService.AdSize.MEDIUM_RECTANGLE,
                        AdManagerAdvertService.AdSize.LARGE_BANNER,
                        AdManagerHalfPageSize(),
                        AdManagerMediumRectangleSize()
                    ),
                    hashMapOf(
                        "ad_unit_id" to advert.publisherId,
                        "ad_params" to (advert.customParameters?.map {
                            // Null keys and values become empty strings. The list index is
                            // substituted before area params are applied. Null customParameters
                            // gives an empty param list.
                            AdManagerAdvertService.AdParam(
                                it.key ?: "",
                                (it.value ?: "").replace("#LIST_AD_INDEX#", "$adListIndex").applyCurrentAreaParams()
                            )
                        } ?: arrayListOf())
                    )
                )
            }
            Startup.AdvertSource.ADMOB -> {
                advertConfig = AdvertConfig(
                    AdMobAdvertService, AdMobAdvertService.AdFormat.BANNER,
                    listOf(
                        AdMobAdvertService.AdSize.BANNER,
                        AdMobAdvertService.AdSize.MEDIUM_RECTANGLE,
                        AdMobAdvertService.AdSize.LARGE_BANNER,
                        AdMobHalfPageSize(),
                        AdMobMediumRectangleSize()
                    ),
                    hashMapOf(
                        "ad_unit_id" to advert.publisherId,
                        "ad_params" to (advert.customParameters?.map {
                            AdMobAdvertService.AdParam(
                                it.key ?: "",
                                (it.value ?: "").replace("#LIST_AD_INDEX#", "$adListIndex").applyCurrentAreaParams()
                            )
                        } ?: arrayListOf())
                    )
                )
            }
            else -> {}
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Nulled after disposing so a repeated clear does not dispose twice.
        disposable = null
    }

    /**
     *  For additional Ad Sizes
     */
    class AdManagerHalfPageSize : AdvertSize {
        /**
         * Half-page size of 300 by 600, offered alongside the service's own sizes.
         */
        override val x: Int
            get() = 300
        override val y: Int
            get() = 600
    }

    /**
     * Medium rectangle size of 300 by 250.
     */
    class AdManagerMediumRectangleSize : AdvertSize {
        override val x: Int
            get() = 300
        override val y: Int
            get() = 250
    }

    /**
     * AdMob counterpart of the 300 by 600 half-page size.
     */
    class AdMobHalfPageSize : AdvertSize {
        override val x: Int
            get() = 300
        override val y: Int
            get() = 600
    }

    class AdMobMediumRectangleSize : AdvertSize {
        override val x: Int
            get() = 300
        override val y: Int
            get() = 250
    }
}
