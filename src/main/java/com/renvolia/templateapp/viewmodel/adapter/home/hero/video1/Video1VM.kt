/*
 * Backs a video hero slide: init stores the slide and publishes its url as the art to show, and
 * startVideoPlayback hands the stored slide to the bound View, doing nothing before init has run
 * or while no view is bound.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.video1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup

class Video1VM : BindableViewModel<Video1VM.View>() {

    interface View : BindableViewModel.Binder2<Video1VM> {

        override fun bindData(vm: Video1VM) {}

        fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide)
    }

    var slide: Startup.Station.Feature.HeroSlide? = null

    lateinit var strings: Languages.Language.Strings

    val heroArtUrl = MutableLiveData<String>()

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        this.heroArtUrl.value = slide.url
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun startVideoPlayback() {
        slide?.let { slide ->
            view?.startVideoPlayback(slide)
        }
    }
}
